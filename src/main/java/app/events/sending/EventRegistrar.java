/*
 * Accepts events, passes each through the enrichers and, while the config is enabled, saves it to
 * the event store on the io scheduler. For immediate events it also emits the stored id. The
 * constructor follows the config's enabled flag: each true value subscribes the save pipeline to
 * the event subject, and each false value drops that subscription and clears every stored event.
 * registerEvent only pushes into the subject. Saves run through flatMapCompletable, so several can
 * overlap, and a failed save is logged and dropped without ending the pipeline.
 */
package app.events.sending;

import java.util.List;

import sdk.analytics.ets.config.EtsConfigProvider;
import event.dispatch.EtsEvent;
import event.dispatch.EventStore;
import ets.enrichment.EventEnricher;
import app.sdk.log.Logger2;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.disposables.SerialDisposable;

import org.jetbrains.annotations.NotNull;

/**
 * Receives events and saves them to DB.
 * When an immediate event is saved to DB, its id is emitted.
 */
public final class EventRegistrar implements RegisterEventController {

    public final EtsConfigProvider configManager;
    public final EventStore repository;
    public final List<? extends EventEnricher> eventParamsAppenders;
    public final Logger2 logger;

    /**
     * Holds the one active save subscription. Setting a new one disposes the previous one, so two
     * enabled values in a row still save each event once.
     */
    public final SerialDisposable disposable;

    /**
     * Registered events source
     */
    public final PublishSubject<EtsEvent> eventSubject;

    /**
     * IDs of saved immediate events
     */
    public final Subject<Long> idSubject;

    public EventRegistrar(@NotNull final EtsConfigProvider configManager,
                          @NotNull final EventStore registerEventRepository,
                          @NotNull final List<? extends EventEnricher> eventParamsAppenders,
                          @NotNull final Logger2 logger) {
        this.configManager = configManager;
        this.repository = registerEventRepository;
        this.eventParamsAppenders = eventParamsAppenders;
        this.logger = logger;
        disposable = new SerialDisposable();
        eventSubject = PublishSubject.create();
        // Serialized because ids are emitted from the io threads of saves that may finish at the
        // same moment.
        idSubject = PublishSubject.<Long>create().toSerialized();
        // Runs start or stop for every value the config emits, so the pipeline state follows the
        // latest flag.
        configManager.observeEnabled()
                .doOnNext(isEnabled -> {
                    if (isEnabled) {
                        startRegistering();
                    } else {
                        stopRegistering();
                    }
                })
                .subscribe();
    }


    @NotNull
    @Override
    public Observable<Long> observeEventIds() {
        return idSubject;
    }


    @Override
    public void registerEvent(@NotNull final EtsEvent event) {
        // Events are dropped here, before enrichment, whenever the current config reads disabled.
        // They are logged, not queued.
        if (!configManager.getConfig().isEnabled()) {
            logger.info("[REG] Event rejected: config disabled. Event name: " + event.getName());
            return;
        }

        // Each enricher gets the same event object in list order, and what enrich returns is not
        // used.
        for (EventEnricher appender : eventParamsAppenders) {
            appender.enrich(event);
        }
        // PublishSubject keeps no history, so an event emitted while no save subscription is
        // active is not saved.
        eventSubject.onNext(event);
    }

    public final Completable saveEventCompletable(final EtsEvent event) {
        // fromCallable defers the save until subscription, and subscribeOn moves that subscription
        // to an io thread.
        return Single.fromCallable(() -> repository.saveEvent(event))
                .doOnSuccess(id -> {
                    logger.info("[REG] Event registered, id: " + id + ", event: " + event);
                    // Only immediate events announce their id; non-immediate ones are saved
                    // without a signal.
                    if (event.isImmediate()) {
                        idSubject.onNext(id);
                    }
                })
                .doOnError(error -> logger.error("[REG] Event registration error, name: " + event.getName(), error))
                .ignoreElement()
                .onErrorComplete()
                .subscribeOn(Schedulers.io());
    }

    /**
     * Will save events to DB
     */
    public final void startRegistering() {
        logger.info("[REG] Start registering events");
        // flatMapCompletable subscribes to each save as its event arrives without waiting for
        // earlier ones, so saves can finish out of order.
        final Disposable subscription = eventSubject.flatMapCompletable(this::saveEventCompletable).subscribe();
        disposable.set(subscription);
    }

    /**
     * Stops saving events to DB and removes all events from it
     */
    public final void stopRegistering() {
        logger.info("[REG] Stop registering events, deleting events from db");
        // set(null) disposes the current save subscription without installing another.
        disposable.set(null);
        // Clearing runs on an io thread and does not block the caller. A failure is logged and
        // swallowed.
        Completable.fromAction(repository::clearAllEvents)
                .subscribeOn(Schedulers.io())
                .doOnComplete(() -> logger.info("[REG] All events are removed successfully"))
                .doOnError(e -> logger.error("[REG] Error on delete all events: " + e.getMessage(), e))
                .onErrorComplete()
                .subscribe();
    }
}

package h.e.c.serverevents;

import android.content.Context;

import app.adid.AdIdManager;
import app.analytics.EventListener;
import analytics.event.Event;
import h.e.c.logging.AnalyticsModule;
import app.serverevents.config.ServerEventsConfig;
import app.serverevents.load.ServerEventsRepository;
import app.consentinfo.ConnectionManager;
import app.consent2.ConsentManager;
import app.lifecycle.session.SessionManager;

import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Manager for loading server side events and send them via {@link EventListener}.
 *
 * <pre>
 * The behavior wait for next object:
 * - Observe current installed Ad Id (see {@link AdIdManager})
 * - Observe new session started (see {@link SessionManager})
 * - Observe for new config received (see {@link ServerEventsConfig})
 * and only after receiving all of them, request server side events data.
 * </pre>
 */
public final class ServerEventsManager {

    public final SessionManager sessionTracker;
    public final AdIdManager identification;
    public final EventListener analytics;
    public final ServerEventsRepository requestManager;
    public final io.reactivex.subjects.BehaviorSubject<ServerEventsConfig> configSubject;

    /**
     * @param context           {@link Context}
     * @param connectionManager {@link ConnectionManager}
     * @param consent           {@link ConsentManager}
     * @param sessionTracker    {@link SessionManager}
     * @param identification    {@link AdIdManager}
     * @param analytics         {@link EventListener}
     * @param requestManager    {@link ServerEventsRepository}
     */
    public ServerEventsManager(@NotNull Context context, @NotNull ConnectionManager connectionManager, @NotNull ConsentManager consent,
                               @NotNull SessionManager sessionTracker, @NotNull AdIdManager identification, @NotNull EventListener analytics,
                               @NotNull ServerEventsRepository requestManager) {
        this.sessionTracker = sessionTracker;
        this.identification = identification;
        this.analytics = analytics;
        this.requestManager = requestManager;
        // Holds configs pushed through onConfigReceived. loadServerEvents reads from it.
        this.configSubject = io.reactivex.subjects.BehaviorSubject.create();
        // Only a true consent value passes ConsentFilter, and only then is loadServerEvents
        // called.
        consent.observeAdsConsent().filter(ConsentFilter.INSTANCE).firstOrError().doOnSuccess(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean hasConsent) {
                loadServerEvents();
            }
        }).subscribe();
    }

    /**
     * This method will be called internally when {@link ServerEventsConfig} is received.
     */
    public final void onConfigReceived(@NotNull ServerEventsConfig config) {
        this.configSubject.onNext(config);
    }

    /**
     * Waits for the ad id, an active session and an enabled config, then loads the server events
     * and passes each of them to {@link EventListener}.
     */
    public final void loadServerEvents() {
        // Each stage is logged: ad id loaded, session active, config received. False session
        // values and disabled configs are dropped by their filters, so nothing loads for them.
        identification.getAdvertisingId()
                .ignoreElement()
                .doOnComplete(IdentificationLoadedLogger.INSTANCE)
                .andThen(sessionTracker.observeActive())
                .filter(ActiveSessionFilter.INSTANCE)
                .doOnNext(SessionStartedLogger.INSTANCE)
                .flatMapSingle(new io.reactivex.functions.Function<Boolean, SingleSource<? extends ServerEventsConfig>>() {
                    @Override
                    public final SingleSource<? extends ServerEventsConfig> apply(@NotNull Boolean it) {
                        return configSubject.firstOrError();
                    }
                })
                .doOnNext(ConfigReceivedLogger.INSTANCE)
                .filter(ConfigEnabledFilter.INSTANCE)
                .doOnNext(new Consumer<ServerEventsConfig>() {
                    @Override
                    public final void accept(ServerEventsConfig config) {
                        AnalyticsModule.instance.info("[ServerEvents] start loading server side events");
                        // EmptyEventsFallback turns any load error into an empty list, so a failed
                        // load is logged and sends no events.
                        requestManager.loadServerEvents()
                                .doOnError(LoadErrorLogger.INSTANCE)
                                .onErrorReturn(EmptyEventsFallback.INSTANCE)
                                .doOnSuccess(new Consumer<List<? extends Event>>() {
                                    @Override
                                    public final void accept(List<? extends Event> events) {
                                        AnalyticsModule.instance.info("[ServerEvents] events received (count: " + events.size() + ", start sending");
                                        EventListener it = analytics;

                                        // Events go to the listener one at a time, in list order.
                                        for (Event event : events) {
                                            it.onEvent(event);
                                        }

                                    }
                                })
                                .subscribe();
                    }
                }).subscribe(new Consumer<ServerEventsConfig>() {
                    @Override
                    public final void accept(ServerEventsConfig config) {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable error) {
                        AnalyticsModule.instance.info("[ServerEvents] failed to load server side events: " + error);
                    }
                });

    }

}

package app.analytics;

import analytics.event.CustomEvent;
import analytics.event.Event;
import analytics.event.EventInfo;
import analytics.event.RevenueEvent;
import h.e.c.logging.AnalyticsModule;
import app.sdk.log.Logger2;

import io.reactivex.subjects.CompletableSubject;
import io.reactivex.subjects.UnicastSubject;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

/**
 * Routes the event to the specific system
 */
public abstract class EventSubscriber {

    /**
     * Routing destination
     */
    @NotNull
    private final String name;

    /**
     * Unicast subject that only supports single observer
     */
    private final UnicastSubject<CustomEvent> customEventSubject;

    /**
     * Handles when subscriber finished working
     */
    @NotNull
    private final CompletableSubject completable;

    /**
     * The completion chain is attached here, so completing the completable triggers a flush and
     * failing it logs the error and closes the event stream.
     */
    public EventSubscriber(@NotNull String name) {
        this.name = name;
        customEventSubject = UnicastSubject.create();
        completable = CompletableSubject.create();
        completable
                .doOnComplete(this::flushEvents)
                .doOnError(throwable -> {
                    Logger2 logger = AnalyticsModule.instance;
                    String message = throwable.getMessage();
                    logger.error(message == null ? "" : message, throwable);
                    // Once completed, the subject ignores further posts, so events posted after a
                    // failure are dropped.
                    customEventSubject.onComplete();
                })
                .subscribe();
    }

    @NotNull
    public final CompletableSubject getCompletable() {
        return completable;
    }

    @NotNull
    public final String getName() {
        return name;
    }

    /**
     * Registers the CustomEvent to be sent when the subscriber completes.
     */
    public final void post(@NotNull CustomEvent event) {
        // Events are buffered until flushEvents subscribes. The unicast subject allows that single
        // subscription only, so a second flush would fail.
        customEventSubject.onNext(event);
    }

    /**
     * Sends each queued event that passes {@link #accepts} through
     * {@link #sendConnectionEvent} or {@link #sendEvent}
     */
    private void flushEvents() {
        // Events failing accepts are skipped without being sent.
        customEventSubject
                .filter(this::accepts)
                .doOnNext(customEvent -> {
                    AnalyticsModule.instance.verbose("Sending event " + customEvent.getName() + " to " + getName());
                    // Revenue events go to sendConnectionEvent, and every other event goes to
                    // sendEvent.
                    if (customEvent.getEvent() instanceof RevenueEvent) {
                        try {
                            sendConnectionEvent((RevenueEvent) customEvent.getEvent(), customEvent.getEventInfo());
                        } catch (Exception e) {
                            String message = e.getMessage();
                            AnalyticsModule.instance.error(message == null ? "" : message, e);
                        }
                    } else {
                        sendEvent(customEvent.getEvent(), customEvent.getEventInfo());
                    }
                })
                .subscribe();
    }

    /**
     * Filter event before sending
     */
    public boolean accepts(@NotNull CustomEvent event) {
        return true;
    }

    /**
     * Sends the event to the destination
     */
    public abstract void sendEvent(@NotNull Event event, @NotNull EventInfo info);

    /**
     * Sends the event to the destination
     */
    public abstract void sendConnectionEvent(@NotNull RevenueEvent event, @NotNull EventInfo info)
            throws JSONException;

}

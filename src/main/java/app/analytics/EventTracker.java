/*
 * Collects analytics events for the whole process: onEvent stamps each event's data with the
 * stored session parameters, a rising sequence number and the current session id, then pushes the
 * event into a replay stream that keeps the latest 50 events. put and remove edit those session
 * parameters, and subscribe attaches listeners that first get the buffered events and then new
 * ones on the computation scheduler. The replay subject is also the lock for the parameter bundle
 * and for emission.
 */
package app.analytics;

import android.os.Bundle;

import analytics.event.Event;
import h.e.c.logging.AnalyticsModule;
import activity.tracker.ActivityTracker;
import app.lifecycle.session.SessionManager;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.ReplaySubject;

import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Internal analytics tracker, keeps the last events in memory
 * and forwards them to subscribers.
 */
public final class EventTracker implements EventListener, EventBundle {

    @NotNull
    public static final EventTracker INSTANCE = new EventTracker();

    private static final SessionManager sessionTracker = ActivityTracker.companion.getActivityInfo();
    private static final ReplaySubject<Event> eventSubject;
    private static final Bundle sessionBundle;
    private static final AtomicInteger sequenceNumber;

    static {
        // A listener that subscribes late still receives up to the 50 most recent events; anything
        // older has already dropped out of the buffer.
        eventSubject = ReplaySubject.createWithSize(50);
        sessionBundle = new Bundle();
        sequenceNumber = new AtomicInteger();
    }

    @NotNull
    public static final EventTracker getInstance() {
        return INSTANCE;
    }

    @Override
    public void remove(@NotNull String key) {
        // Locking on the replay subject stops bundle edits from interleaving with onEvent, which
        // copies the bundle under the same lock.
        synchronized (eventSubject) {
            sessionBundle.remove(key);
        }
    }

    @Override
    public void put(@NotNull String key, @Nullable Object value) {
        synchronized (eventSubject) {
            // Every value is stored as its string form, so null becomes the text null and numbers
            // lose their type.
            sessionBundle.putString(key, String.valueOf(value));
        }
    }

    /**
     * Common event processing.
     * Adds additional parameters that interested by analytics
     */
    @Override
    public void onEvent(@NotNull Event event) {
        synchronized (eventSubject) {
            Bundle data = event.getData();
            // Session parameters are copied over the event's own data, so on a shared key the
            // session value wins; the two keys written next then override both.
            data.putAll(sessionBundle);
            // The counter starts at zero, so the first event gets 1, the next 2, counting all
            // events of the process together.
            data.putInt("seq_num", sequenceNumber.incrementAndGet());
            data.putInt("session", sessionTracker.getSession().getId());
            AnalyticsModule.instance.verbose("Register event " + event);
            // Emitting while the lock is held keeps onNext calls serialized, as Rx subjects
            // require, and keeps sequence numbers in emission order.
            eventSubject.onNext(event);
        }
    }

    public void subscribe(@NotNull EventListener consumer) {
        // Each call creates a separate subscription: the listener first gets the replayed buffer,
        // then live events, on a computation thread instead of the caller's, and stream errors go
        // to ErrorLogger.
        eventSubject
                .observeOn(Schedulers.computation())
                .doOnNext(new EventForwarder<>(consumer))
                .doOnError(ErrorLogger.INSTANCE)
                .subscribe();
    }
}

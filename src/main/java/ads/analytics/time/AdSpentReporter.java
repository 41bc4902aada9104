/*
 * Turns each in-session time mark into an analytics event, named ad_spent30mins or ad_spent60mins,
 * and sends it to the injected EventListener.
 */
package ads.analytics.time;

import analytics.event.Event;
import app.analytics.EventListener;

import org.jetbrains.annotations.NotNull;

/**
 * Implementation for {@link AdSpentListener}. Reports in-session time marks to analytics.
 */
public final class AdSpentReporter implements AdSpentListener {

    public final EventListener analytics;

    public AdSpentReporter(@NotNull EventListener analytics) {
        this.analytics = analytics;
    }

    @Override
    public void onAdSpent30Mins() {
        // Both marks build their events with the same arguments; only the event name differs.
        new Event.EventBuilder("ad_spent30mins", null, 2, null).toEvent().send(analytics);
    }

    @Override
    public void onAdSpent60Mins() {
        new Event.EventBuilder("ad_spent60mins", null, 2, null).toEvent().send(analytics);
    }

}

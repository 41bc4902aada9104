/*
 * Sends rate analytics events, attaching the persisted request count, the config version as id and
 * the view count, all read from RateSettings at the time of the call.
 */
package app.rate.event;

import app.analytics.EventTracker;
import analytics.event.Event;
import app.rate.settings.RateSettings;

import org.jetbrains.annotations.NotNull;

public final class EventLogger {
    public final RateSettings settings;
    public final EventTracker analytics;

    public EventLogger(@NotNull RateSettings settings, @NotNull EventTracker analytics) {
        this.settings = settings;
        this.analytics = analytics;
    }

    public EventLogger(@NotNull RateSettings settings) {
        this(settings, EventTracker.getInstance());
    }

    /**
     * Counts are read while the event is built, so because showRateDialog calls this after raising
     * viewCount, the event carries the new view count.
     */
    public final void logEvent(@NotNull RateEvent eventName, @NotNull String version) {
        Event.EventBuilder builder = new Event.EventBuilder(eventName.toString(), null, 2, null);
        builder.put(RateParam.count, settings.getRateCount());
        builder.put(RateParam.id, version);
        builder.put(RateParam.viewCount, settings.getViewCount());
        builder.toEvent().send(analytics);
    }
}

/*
 * Sends one ad_screen_time analytics event per call, carrying the screen name and its already
 * formatted duration.
 */
package ads.screentime;

import app.analytics.EventListener;
import analytics.event.Event;

import org.jetbrains.annotations.NotNull;

public final class ScreenTimeLogger {

    public final EventListener analytics;

    public ScreenTimeLogger(@NotNull EventListener analytics) {
        this.analytics = analytics;
    }

    public final void logScreenTime(@NotNull String screen, @NotNull String formattedScreenTime) {
        Event.EventBuilder eventBuilder = new Event.EventBuilder("ad_screen_time", null, 2, null);
        eventBuilder.putStringByName("screen", screen);
        // The caller formats the duration; it is stored here unchanged under time_1s.
        eventBuilder.putStringByName("time_1s", formattedScreenTime);
        eventBuilder.toEvent().send(analytics);
    }
}

/*
 * Counts banner ad clicks. Once register() subscribes the shared listener to the EventTracker
 * singleton, each event named ad_banner_click calls SessionStats.trackNAdClicksInXDays, and every
 * other event is ignored.
 */
package app.analytics2;

import app.analytics.EventListener;
import app.analytics.EventTracker;
import analytics.event.Event;

public class AdClickTracker {
    public static volatile boolean registered = false;

    public static final EventListener clickListener = new EventListener() {
        @Override
        public void onEvent(Event event) {
            switch (event.getName()) {
                case "ad_banner_click":
                    SessionStats.trackNAdClicksInXDays();
                    break;
            }
        }
    };

    public static synchronized void register() {
        // The flag stops a second call from subscribing the same listener twice.
        if (registered) {
            return;
        }
        EventTracker.getInstance().subscribe(clickListener);
        registered = true;
    }
}

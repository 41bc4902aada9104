/*
 * Reports each detected screenshot as an ad_screenshot_taken analytics event with no extra
 * parameters, sent through the given listener.
 */
package ads.screenshot;

import app.analytics.EventListener;
import analytics.event.Event;

import org.jetbrains.annotations.NotNull;

public final class ScreenshotAnalytics implements ScreenshotListener {

    public final EventListener analytics;

    public ScreenshotAnalytics(@NotNull EventListener analytics) {
        this.analytics = analytics;
    }

    @Override
    public void reportScreenshot() {
        // A new event is built and sent on every call.
        new Event.EventBuilder("ad_screenshot_taken", null, 2, null).toEvent().send(analytics);
    }
}

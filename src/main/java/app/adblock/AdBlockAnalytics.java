/*
 * Reports each ad block detection as a parameterless "ad_block_detected" analytics event, sent
 * through the given EventListener.
 */
package app.adblock;

import app.analytics.EventListener;
import analytics.event.Event;

import org.jetbrains.annotations.NotNull;

public final class AdBlockAnalytics implements AdBlockListener {

    public final EventListener analytics;

    public AdBlockAnalytics(@NotNull EventListener analytics) {
        this.analytics = analytics;
    }

    @Override
    public void onAdBlockDetected() {
        new Event.EventBuilder("ad_block_detected").toEvent().send(analytics);
    }

}

/*
 * Each call to log builds one analytics event and sends it. The orientation enricher fills the
 * builder first, then the ad's safety info does. The event is then sent through the listener given
 * at construction. The three collaborators are set once and never replaced, so one logger can send
 * any number of events.
 */
package ad.click.tracking.clickthrough;

import analytics.event.Event;

import app.analytics.EventListener;
import app.safety.info.SafetyInfo;

import h.e.c.providers.EventEnricher;

import org.jetbrains.annotations.NotNull;

/**
 * Sends "ad_click_through_ignored" when a click on the ad led nowhere, with the orientation and the ad's safety info.
 */
public final class ClickThroughIgnoredLogger {
    public final EventListener analytics;
    public final EventEnricher orientationInfoProvider;
    public final SafetyInfo safetyInfo;

    public ClickThroughIgnoredLogger(@NotNull EventListener analytics, @NotNull EventEnricher orientationInfoProvider, @NotNull SafetyInfo safetyInfo) {
        this.analytics = analytics;
        this.orientationInfoProvider = orientationInfoProvider;
        this.safetyInfo = safetyInfo;
    }

    /**
     * Nothing here filters repeats, so every call sends its own event.
     */
    public final void log() {
        Event.EventBuilder eventBuilder = new Event.EventBuilder("ad_click_through_ignored", null, 2, null);
        this.orientationInfoProvider.enrich(eventBuilder);
        this.safetyInfo.enrich(eventBuilder);
        eventBuilder.toEvent().send(this.analytics);
    }
}

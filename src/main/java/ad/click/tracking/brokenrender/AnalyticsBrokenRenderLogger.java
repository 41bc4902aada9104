/*
 * Reports a broken ad render as an analytics event named ad_broken_render. log builds the event,
 * lets the orientation provider and the safety info add their data to the builder, then turns the
 * builder into an event and sends it through the injected listener.
 */
package ad.click.tracking.brokenrender;

import app.analytics.EventListener;

import analytics.event.Event;

import h.e.c.providers.EventEnricher;

import app.safety.info.SafetyInfo;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsBrokenRenderLogger implements BrokenRenderLogger {
    public final EventListener analytics;
    public final EventEnricher orientationInfoProvider;
    public final SafetyInfo safetyInfo;

    public AnalyticsBrokenRenderLogger(@NotNull EventListener analytics, @NotNull EventEnricher orientationInfoProvider, @NotNull SafetyInfo safetyInfo) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(orientationInfoProvider, "orientationInfoProvider");
        Intrinsics.checkNotNullParameter(safetyInfo, "safetyInfo");
        this.analytics = analytics;
        this.orientationInfoProvider = orientationInfoProvider;
        this.safetyInfo = safetyInfo;
    }

    @Override
    public void log() {
        Event.Companion companion = Event.defaultConsumer;
        Event.EventBuilder eventBuilder = new Event.EventBuilder("ad_broken_render", null, 2, null);
        // Both enrich calls act on the builder, so they must come before toEvent turns it into the
        // event that is sent.
        this.orientationInfoProvider.enrich(eventBuilder);
        this.safetyInfo.enrich(eventBuilder);
        eventBuilder.toEvent().send(this.analytics);
    }
}

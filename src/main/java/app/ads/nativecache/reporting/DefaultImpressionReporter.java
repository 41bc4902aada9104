/*
 * Turns load-cycle milestones into analytics events. Each event is built by name, enriched with
 * the shared common info and with the impression id or ad data, then sent to the analytics
 * listener. The request time taken in onAdRequested is kept so that onAdCached can report how long
 * the load took.
 */
package app.ads.nativecache.reporting;

import app.ads.model.AdInfo;
import app.ads.model.Identifiable;
import app.ads.nativecache.reporting.di.ReportingDependencies;
import app.analytics.EventListener;
import analytics.event.Event;
import h.e.c.providers.EventEnricher;
import h.e.c.timestep.TimeFormatter;
import h.e.c.timestep.TimeStep;
import app.time.Calendar2;
import org.jetbrains.annotations.NotNull;

public final class DefaultImpressionReporter implements ImpressionReporter {

    /**
     * Shared between calls: onAdCached measures from the latest onAdRequested, so a second request
     * before the ad is cached moves the start time.
     */
    public long requestTimeMillis;
    public final EventListener analytics;
    public final EventEnricher commonInfo;
    public final Calendar2 calendar;

    public DefaultImpressionReporter(@NotNull ReportingDependencies di) {
        analytics = di.getAnalytics();
        commonInfo = di.getCommonInfo();
        calendar = di.getCalendar();
    }

    @Override
    public void onAdRequested(@NotNull Identifiable impressionId) {
        requestTimeMillis = calendar.getCurrentTimeMillis();
        Event.EventBuilder event = new Event.EventBuilder("ad_native_request");
        commonInfo.enrich(event);
        impressionId.enrich(event);
        event.toEvent().send(analytics);
    }

    @Override
    public void onAdCached(@NotNull AdInfo impressionData) {
        Event.EventBuilder event = new Event.EventBuilder("ad_native_cached");
        commonInfo.enrich(event);
        impressionData.enrich(event);
        // time_1s spans from the request time to now, formatted with the one-second TimeStep.
        event.put("time_1s", TimeFormatter.formatRange(requestTimeMillis, calendar.getCurrentTimeMillis(), TimeStep.STEP_1S));
        event.toEvent().send(analytics);
    }

    @Override
    public void onAdFailed(@NotNull Identifiable impressionId) {
        Event.EventBuilder event = new Event.EventBuilder("ad_native_failed");
        commonInfo.enrich(event);
        impressionId.enrich(event);
        event.toEvent().send(analytics);
    }
}

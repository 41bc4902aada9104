/*
 * Sends impression and click analytics events for one loaded ad, each enriched with common info,
 * the ad's data and the placement name. onImpression records its own time, which onClick then uses
 * as the start of its time range. Clicks are therefore timed from the impression, so onImpression
 * is expected to run first.
 */
package app.ads.nativecache.reporting;

import app.ads.model.AdInfo;
import app.ads.nativecache.reporting.di.ReportingDependencies;
import app.analytics.EventListener;
import analytics.event.Event;
import h.e.c.providers.EventEnricher;
import h.e.c.timestep.TimeFormatter;
import h.e.c.timestep.TimeStep;
import app.time.Calendar2;
import org.jetbrains.annotations.NotNull;

public final class DefaultPlacementReporter implements PlacementReporter {

    /**
     * Written only by onImpression and read by onClick, which ties one instance to one impression.
     */
    public long impressionTimeMillis;
    public final AdInfo data;
    public final EventListener analytics;
    public final Calendar2 calendar;
    public final EventEnricher commonInfo;

    public DefaultPlacementReporter(@NotNull AdInfo data, @NotNull ReportingDependencies di) {
        this.data = data;
        analytics = di.getAnalytics();
        calendar = di.getCalendar();
        commonInfo = di.getCommonInfo();
    }

    @Override
    public void onImpression(@NotNull String placement) {
        impressionTimeMillis = calendar.getCurrentTimeMillis();
        Event.EventBuilder event = new Event.EventBuilder("ad_native_impression");
        commonInfo.enrich(event);
        data.enrich(event);
        event.put("placement", placement);
        // time_1s runs from the ad's load time to this impression.
        event.put("time_1s", TimeFormatter.formatRange(data.getLoadTime(), impressionTimeMillis, TimeStep.STEP_1S));
        event.put("time_request_1s", TimeFormatter.formatRange(data.getShowTime(), data.getLoadTime(), TimeStep.STEP_1S));
        event.toEvent().send(analytics);
    }

    @Override
    public void onClick(@NotNull String placement) {
        Event.EventBuilder event = new Event.EventBuilder("ad_native_click");
        commonInfo.enrich(event);
        data.enrich(event);
        event.put("placement", placement);
        // Time from the recorded impression to this click.
        event.put("time_1s", TimeFormatter.formatRange(impressionTimeMillis, calendar.getCurrentTimeMillis(), TimeStep.STEP_1S));
        event.toEvent().send(analytics);
    }
}

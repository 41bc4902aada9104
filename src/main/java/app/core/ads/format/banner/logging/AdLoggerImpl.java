/*
 * Builds and sends the analytics events for one banner's impression and click. Each event starts
 * from createEvent, which puts the common app info, the ad's own info, the placement and the
 * position's string value on a new builder; the caller then adds a time span and sends the event
 * to the analytics listener. Both calls also raise a stored counter. The click's span needs
 * logImpression to have run first, since it reads the timestamp that call stores.
 */
package app.core.ads.format.banner.logging;

import analytics.event.Event;
import app.ads.model.AdInfo;
import app.analytics.EventListener;
import app.banner.dependencies.BannerDependencies;
import app.core.ads.display.banner.BannerPosition;
import app.safety.storage.AdCounters;
import app.time.Calendar2;
import h.e.c.providers.EventEnricher;
import h.e.c.timestep.TimeFormatter;
import h.e.c.timestep.TimeStep;

import org.jetbrains.annotations.NotNull;

/**
 * Sends the impression and click events of one loaded banner with its placement and position, and
 * counts them in the banner counters.
 */
public final class AdLoggerImpl implements AdLogger {
    /**
     * Set by the impression; a click measures from it, or from 0 if no impression came first.
     */
    public long impressionTimestamp;
    @NotNull
    public final AdInfo impressionData;
    @NotNull
    public final BannerPosition position;
    @NotNull
    public final String placement;
    @NotNull
    public final Calendar2 calendar;
    @NotNull
    public final EventListener analytics;
    @NotNull
    public final EventEnricher commonInfo;
    @NotNull
    public final AdCounters counters;

    /**
     * All four collaborators are taken from BannerDependencies once, here; its settings object
     * serves as the banner counters.
     */
    public AdLoggerImpl(@NotNull AdInfo impressionData, @NotNull BannerPosition position, @NotNull String placement, @NotNull BannerDependencies di) {
        this.impressionData = impressionData;
        this.position = position;
        this.placement = placement;
        this.calendar = di.getCalendar();
        this.analytics = di.getAnalytics();
        this.commonInfo = di.getCommonInfo();
        this.counters = di.getSettings();
    }

    /**
     * Shared by both events, so an impression and a click carry the same context fields and differ
     * only in name and timing keys.
     */
    @NotNull
    public final Event.EventBuilder createEvent(@NotNull String name) {
        Event.EventBuilder builder = new Event.EventBuilder(name);
        commonInfo.enrich(builder);
        impressionData.enrich(builder);
        builder.put("placement", placement);
        builder.put("position", position.getValue());
        return builder;
    }

    /**
     * time_1s runs from load to show, time_request_1s from request to load.
     */
    @Override
    public void logImpression() {
        impressionTimestamp = calendar.now();
        // A read-then-write increment of the stored total, e.g. 4 becomes 5.
        counters.setBannerImpressions(counters.getBannerImpressions() + 1);
        Event.EventBuilder builder = createEvent("ad_banner_impression");
        // Runs from the ad's load time to the timestamp just stored, in STEP_1S steps.
        builder.put("time_1s", TimeFormatter.formatRange(impressionData.getLoadTime(), impressionTimestamp, TimeStep.STEP_1S));
        builder.put("time_request_1s", TimeFormatter.formatRange(impressionData.getShowTime(), impressionData.getLoadTime(), TimeStep.STEP_1S));
        builder.toEvent().send(analytics);
    }

    /**
     * Measured from the impression.
     */
    @Override
    public void logClick() {
        // Counted even when no impression came before the click.
        counters.setBannerClicks(counters.getBannerClicks() + 1);
        Event.EventBuilder builder = createEvent("ad_banner_click");
        // impressionTimestamp is still 0 when no impression was logged, so the span then starts at
        // 0 rather than at the show.
        builder.put("time_1s", TimeFormatter.formatRange(impressionTimestamp, calendar.now(), TimeStep.STEP_1S));
        builder.toEvent().send(analytics);
    }
}

/*
 * Logs the banner load side. logBannerNeeded marks demand for a placement, and each load cycle
 * sends a request event followed by either a cached or a failed event. The request call stores the
 * time that the cached call measures against, so a cycle's calls must come in that order. Every
 * event is built inline and gets the common info before its own fields, while controller attempt
 * logs go to the shared wrapper instead.
 */
package com.sdk.ads.format.banner.logger;

import analytics.event.Event;
import app.ads.model.AdInfo;
import app.ads.model.Identifiable;
import app.analytics.EventListener;
import app.banner.dependencies.BannerDependencies;
import app.sdk.ads.controller.analytics.events.attempt.ControllerAttemptLog;
import app.time.Calendar2;
import com.sdk.ads.controller.analytics.common.AnalyticsWrapper;
import h.e.c.providers.EventEnricher;
import h.e.c.timestep.TimeFormatter;
import h.e.c.timestep.TimeStep;

import org.jetbrains.annotations.NotNull;

/**
 * Each call sends one event enriched with common info; attempt logs go to the attempt logger.
 */
public final class BannerLoggerImpl implements BannerLogger {
    /**
     * Set by logLoadCycleStarted; the cached event measures the load time from it.
     */
    public long requestTimestamp;
    @NotNull
    public final AnalyticsWrapper attemptLogger;
    @NotNull
    public final Calendar2 calendar;
    @NotNull
    public final EventListener analytics;
    @NotNull
    public final EventEnricher commonInfo;

    /**
     * Calendar, listener and common info come from the banner dependencies. The attempt logger is
     * passed separately, so it can be the same wrapper that the interstitial analytics use.
     */
    public BannerLoggerImpl(@NotNull AnalyticsWrapper attemptLogger, @NotNull BannerDependencies di) {
        this.attemptLogger = attemptLogger;
        this.calendar = di.getCalendar();
        this.analytics = di.getAnalytics();
        this.commonInfo = di.getCommonInfo();
    }

    @Override
    public void logBannerNeeded(@NotNull String placement) {
        Event.EventBuilder builder = new Event.EventBuilder("ad_banner_needed");
        commonInfo.enrich(builder);
        builder.put("placement", placement);
        builder.toEvent().send(analytics);
    }

    @Override
    public void logLoadCycleStarted(@NotNull Identifiable impressionId) {
        // Only one timestamp is kept, so a new cycle started before the previous one is cached
        // replaces its start time.
        requestTimestamp = calendar.now();
        Event.EventBuilder builder = new Event.EventBuilder("ad_banner_request");
        commonInfo.enrich(builder);
        impressionId.enrich(builder);
        builder.toEvent().send(analytics);
    }

    @Override
    public void logLoadCycleSucceeded(@NotNull AdInfo adInfo) {
        Event.EventBuilder builder = new Event.EventBuilder("ad_banner_cached");
        commonInfo.enrich(builder);
        adInfo.enrich(builder);
        // Load time from the last request to now, in 1-second steps. A cached event with no
        // earlier request measures from the field's initial value.
        builder.put("time_1s", TimeFormatter.formatRange(requestTimestamp, calendar.now(), TimeStep.STEP_1S));
        builder.toEvent().send(analytics);
    }

    @Override
    public void logLoadCycleFailed(@NotNull Identifiable impressionId) {
        Event.EventBuilder builder = new Event.EventBuilder("ad_banner_failed");
        commonInfo.enrich(builder);
        impressionId.enrich(builder);
        builder.toEvent().send(analytics);
    }

    @Override
    public void logControllerAttempt(@NotNull ControllerAttemptLog attemptLog) {
        attemptLogger.logAttempt(attemptLog);
    }
}

/*
 * Turns each interstitial controller callback into one named analytics event. createEvent starts
 * every event with the common info, the callback adds its own fields, and the event goes to the
 * listener taken from the dependencies. onLoadStarted and onLoadSucceeded share requestTimestamp,
 * so a load's start must be reported before its success for the cached time to be right. Attempt
 * logs skip this path and go straight to the wrapper.
 */
package com.sdk.ads.controller.interstitial.analytics;

import analytics.event.Event;
import app.ads.model.AdInfo;
import app.ads.model.Identifiable;
import app.analytics.EventListener;
import app.sdk.ads.controller.analytics.events.attempt.ControllerAttemptLog;
import app.time.Calendar2;
import com.app.ads.common.logger.provider.di.LoggerDi;
import com.sdk.ads.controller.analytics.common.AnalyticsWrapper;
import h.e.c.providers.EventEnricher;
import h.e.c.timestep.TimeFormatter;
import h.e.c.timestep.TimeStep;

import org.jetbrains.annotations.NotNull;

/**
 * Sends the interstitial controller events, each enriched with the common info; attempt logs go
 * to the wrapper.
 */
public final class AdAnalyticsImpl implements AdAnalytics {
    /**
     * Set by onLoadStarted; the cached event measures the load from it.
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
     * Only the calendar, listener and enricher are taken from the dependencies. The ad counters
     * that LoggerDi also offers are not used here.
     */
    public AdAnalyticsImpl(@NotNull AnalyticsWrapper attemptLogger, @NotNull LoggerDi di) {
        this.attemptLogger = attemptLogger;
        this.calendar = di.getCalendar();
        this.analytics = di.getEventListener();
        this.commonInfo = di.getEventEnricher();
    }

    /**
     * Every event of this class starts here, so the common info is always added before the
     * caller's own fields.
     */
    @NotNull
    public final Event.EventBuilder createEvent(@NotNull String name) {
        Event.EventBuilder builder = new Event.EventBuilder(name);
        commonInfo.enrich(builder);
        return builder;
    }

    @Override
    public void onLoadStarted(@NotNull Identifiable impressionId) {
        // The time is stored before the request event is sent. With overlapping load cycles the
        // latest start wins, since only one timestamp is kept.
        requestTimestamp = calendar.now();
        Event.EventBuilder builder = createEvent("ad_interstitial_request");
        impressionId.enrich(builder);
        builder.toEvent().send(analytics);
    }

    @Override
    public void onLoadSucceeded(@NotNull AdInfo adInfo) {
        Event.EventBuilder builder = createEvent("ad_interstitial_cached");
        adInfo.enrich(builder);
        // Formats the span from the last request to now in 1-second steps. If no load was started,
        // the start is the field's initial value.
        builder.put("time_1s", TimeFormatter.formatRange(requestTimestamp, calendar.now(), TimeStep.STEP_1S));
        builder.toEvent().send(analytics);
    }

    @Override
    public void onLoadFailed(@NotNull Identifiable impressionId) {
        Event.EventBuilder builder = createEvent("ad_interstitial_failed");
        impressionId.enrich(builder);
        builder.toEvent().send(analytics);
    }

    @Override
    public void onLimited(@NotNull String placement, @NotNull String limit, long delay) {
        Event.EventBuilder builder = createEvent("ad_interstitial_limited");
        builder.put("placement", placement);
        builder.put("limit", limit);
        builder.putLongByName("delay", delay);
        builder.toEvent().send(analytics);
    }

    @Override
    public void onShowRequested(@NotNull String placement) {
        Event.EventBuilder builder = createEvent("ad_interstitial_needed");
        builder.put("placement", placement);
        builder.toEvent().send(analytics);
    }

    @Override
    public void onShowFailed(@NotNull String placement, @NotNull String reason) {
        Event.EventBuilder builder = createEvent("ad_interstitial_show_failed");
        builder.put("placement", placement);
        builder.put("reason", reason);
        builder.toEvent().send(analytics);
    }

    @Override
    public void logAttempt(@NotNull ControllerAttemptLog attemptLog) {
        // Passed through unchanged, so attempt logs do not get the common info that createEvent
        // adds.
        attemptLogger.logAttempt(attemptLog);
    }
}

/*
 * Sends rewarded-ad loading events to an EventListener. Each method builds a named event, enriches
 * it with common info and then with the ad or identifier, and sends it. logRequest stamps the
 * request time in a shared field that logCached later turns into the time_1s range, so for a given
 * load logRequest must come before logCached. Attempt logs are passed straight to the injected
 * LogAttemptUseCase. The clock, sink and enricher are taken from RewardedDependencies once, at
 * construction.
 */
package ads.rewarded.logging;

import com.app.ads.controller.analytics.attempt.LogAttemptUseCase;
import app.sdk.ads.controller.analytics.events.attempt.ControllerAttemptLog;
import ads.rewarded.logging.deps.RewardedDependencies;
import app.ads.model.AdInfo;
import app.ads.model.Identifiable;
import app.analytics.EventListener;
import analytics.event.Event;
import h.e.c.providers.EventEnricher;
import h.e.c.timestep.TimeFormatter;
import h.e.c.timestep.TimeStep;
import app.time.Calendar2;

import org.jetbrains.annotations.NotNull;

public final class RewardedAnalyticsImpl
    implements RewardedAnalytics, LogAttemptUseCase {
  /**
   * Written only by logRequest and read only by logCached. It is 0 until the first request, and
   * each new request overwrites it, so overlapping loads share one value.
   */
  public long requestTimestamp;
  public final LogAttemptUseCase attemptLogger;
  public final Calendar2 calendar;
  public final EventListener analytics;
  public final EventEnricher commonInfo;

  @Override
  public void logCachedLanviTec(@NotNull final AdInfo adInfo) {
    Event.Companion consumer = Event.defaultConsumer;
    // Unlike logCached, this event carries no time range.
    Event.EventBuilder ds = new Event.EventBuilder("ad_rewarded_cached_lanvitec", null, 2, null);
    // Common info is added before the ad-specific info in every event here.
    commonInfo.enrich(ds);
    adInfo.enrich(ds);
    ds.toEvent().send(this.analytics);
  }

  public RewardedAnalyticsImpl(@NotNull final LogAttemptUseCase attemptLogger, @NotNull final RewardedDependencies di) {
    this.attemptLogger = attemptLogger;
    this.calendar = di.getCalendar();
    this.analytics = di.getAnalytics();
    this.commonInfo = di.getCommonInfo();
  }

  @Override
  public void logCached(@NotNull final AdInfo adInfo) {
    Event.Companion consumer = Event.defaultConsumer;

    Event.EventBuilder ds = new Event.EventBuilder(
        "ad_rewarded_cached",
        null, 2, null);
    commonInfo.enrich(ds);
    adInfo.enrich(ds);
    // Measures from the last logRequest stamp to now, formatted in one-second steps.
    ds.put("time_1s", TimeFormatter.formatRange(RewardedAnalyticsImpl.this.requestTimestamp, RewardedAnalyticsImpl.this.calendar.now(), TimeStep.STEP_1S));
    ds.toEvent().send(analytics);
  }

  @Override
  public void logFailed(@NotNull final Identifiable id) {
    Event.Companion consumer = Event.defaultConsumer;
    Event.EventBuilder ds = new Event.EventBuilder("ad_rewarded_failed", null, 2, null);
    commonInfo.enrich(ds);
    id.enrich(ds);
    ds.toEvent().send(this.analytics);
  }

  @Override
  public void logRequest(@NotNull final Identifiable id) {
    // The stamp is taken before the event is built, so it marks the start of the request that
    // logCached later measures from.
    requestTimestamp = calendar.now();
    Event.Companion consumer = Event.defaultConsumer;
    Event.EventBuilder ds = new Event.EventBuilder(
        "ad_rewarded_request",
        null, 2, null);
    commonInfo.enrich(ds);
    id.enrich(ds);
    ds.toEvent().send(analytics);
  }

  @Override
  public void logNeeded(@NotNull final String placement) {
    Event.Companion consumer = Event.defaultConsumer;
    Event.EventBuilder ds = new Event.EventBuilder(
        "ad_rewarded_needed",
        null, 2, null);
    commonInfo.enrich(ds);
    // Carries only the placement and no ad info, since no ad is involved at this point.
    ds.put("placement", placement);
    ds.toEvent().send(analytics);
  }

  @Override
  public void logAttempt(@NotNull final ControllerAttemptLog data) {
    // A plain pass-through, so attempt events keep the format of the injected logger.
    attemptLogger.logAttempt(data);
  }
}

/*
 * Logs the show-phase events for one loaded rewarded ad, whose AdInfo is fixed at construction.
 * logImpression stamps impressionTimestamp. Click, close and finish measure time_1s from that
 * stamp to now, while view failure and expiry measure from the ad's load time and do not depend on
 * an impression. Clicks also increment a stored click counter in AdCounters. Every event carries
 * common info, the ad's info and, except expiry, the placement.
 */
package ads.rewarded.logging;

import ads.rewarded.logging.deps.RewardedDependencies;
import app.ads.model.AdInfo;
import app.analytics.EventListener;
import analytics.event.Event;
import h.e.c.providers.EventEnricher;
import h.e.c.timestep.TimeFormatter;
import h.e.c.timestep.TimeStep;
import app.time.Calendar2;
import app.safety.storage.AdCounters;

import org.jetbrains.annotations.NotNull;

public final class RewardedPlacementLogger
    implements RewardedPlacementEvents {
  /**
   * This stays 0 until logImpression runs, so a click, close or finish logged before any
   * impression measures its range from 0.
   */
  public long impressionTimestamp;
  public final AdInfo impressionData;
  public final Calendar2 calendar;
  public final EventListener analytics;
  public final EventEnricher commonInfo;
  public final AdCounters counters;

  public RewardedPlacementLogger(@NotNull final AdInfo data, @NotNull final RewardedDependencies di) {
    this.impressionData = data;
    this.calendar = di.getCalendar();
    this.analytics = di.getAnalytics();
    this.commonInfo = di.getCommonInfo();
    this.counters = di.getAdCounters();
  }

  @Override
  public void logClick(@NotNull final String placement) {
    // A read, add one, write sequence, run once per call before the event is built. Duplicate
    // click callbacks therefore count twice.
    counters.setRewardedAdClickCount(counters.getRewardedAdClickCount() + 1);
    final String eventName = "ad_rewarded_click";
    Event.Companion consumer = Event.defaultConsumer;
    Event.EventBuilder ds = new Event.EventBuilder(eventName, null, 2, null);
    commonInfo.enrich(ds);
    impressionData.enrich(ds);
    ds.put("placement", placement);
    ds.put("time_1s", TimeFormatter.formatRange(RewardedPlacementLogger.this.impressionTimestamp, RewardedPlacementLogger.this.calendar.now(), TimeStep.STEP_1S));
    ds.toEvent().send(analytics);
  }

  @Override
  public void logImpression(@NotNull final String placement) {
    // Stamped first, so time_1s below spans from the ad's load time to this impression, and later
    // events measure from the same value.
    impressionTimestamp = this.calendar.now();
    Event.Companion consumer = Event.defaultConsumer;
    Event.EventBuilder ds = new Event.EventBuilder(
        "ad_rewarded_impression",
        null, 2, null);
    commonInfo.enrich(ds);
    impressionData.enrich(ds);
    ds.put("placement", placement);
    ds.put("time_1s", TimeFormatter.formatRange(RewardedPlacementLogger.this.impressionData.getLoadTime(), RewardedPlacementLogger.this.impressionTimestamp, TimeStep.STEP_1S));
    // time_request_1s uses only AdInfo values, from getShowTime() to getLoadTime(), and does not
    // use this logger's clock.
    ds.put("time_request_1s", TimeFormatter.formatRange(RewardedPlacementLogger.this.impressionData.getShowTime(), RewardedPlacementLogger.this.impressionData.getLoadTime(), TimeStep.STEP_1S));
    ds.toEvent().send(analytics);
  }

  @Override
  public void logViewFailed(@NotNull final String placement) {
    final String eventName = "ad_rewarded_viewFailed";
    Event.Companion consumer = Event.defaultConsumer;
    Event.EventBuilder ds = new Event.EventBuilder(eventName, null, 2, null);
    commonInfo.enrich(ds);
    impressionData.enrich(ds);
    ds.put("placement", placement);
    // Measured from the load time rather than the impression stamp, so it is meaningful even if no
    // impression was logged.
    ds.put("time_1s", TimeFormatter.formatRange(RewardedPlacementLogger.this.impressionData.getLoadTime(), RewardedPlacementLogger.this.calendar.now(), TimeStep.STEP_1S));
    ds.toEvent().send(analytics);
  }

  @Override
  public void logExpired() {
    final String eventName = "ad_rewarded_expired";
    Event.Companion consumer = Event.defaultConsumer;
    Event.EventBuilder ds = new Event.EventBuilder(eventName, null, 2, null);
    this.commonInfo.enrich(ds);
    this.impressionData.enrich(ds);
    // The expiry event has no placement parameter, so only common and ad info plus the load-to-now
    // range are sent.
    ds.put("time_1s", TimeFormatter.formatRange(this.impressionData.getLoadTime(), this.calendar.now(), TimeStep.STEP_1S));
    ds.toEvent().send(this.analytics);
  }

  @Override
  public void logClosed(@NotNull final String placement) {
    final String eventName = "ad_rewarded_closed";
    Event.Companion consumer = Event.defaultConsumer;
    Event.EventBuilder ds = new Event.EventBuilder(eventName, null, 2, null);
    commonInfo.enrich(ds);
    impressionData.enrich(ds);
    ds.put("placement", placement);
    // Measured from the impression stamp, giving the time the ad was on screen before closing.
    ds.put("time_1s", TimeFormatter.formatRange(RewardedPlacementLogger.this.impressionTimestamp, RewardedPlacementLogger.this.calendar.now(), TimeStep.STEP_1S));
    ds.toEvent().send(analytics);
  }

  @Override
  public void logFinished(@NotNull final String placement) {
    final String eventName = "ad_rewarded_finished";
    Event.Companion consumer = Event.defaultConsumer;
    Event.EventBuilder ds = new Event.EventBuilder(eventName, null, 2, null);
    commonInfo.enrich(ds);
    impressionData.enrich(ds);
    ds.put("placement", placement);
    // Uses the same impression-to-now range as closed, so the two can be compared directly.
    ds.put("time_1s", TimeFormatter.formatRange(RewardedPlacementLogger.this.impressionTimestamp, RewardedPlacementLogger.this.calendar.now(), TimeStep.STEP_1S));
    ds.toEvent().send(analytics);
  }
}

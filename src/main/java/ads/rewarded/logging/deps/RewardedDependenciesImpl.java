/*
 * Implements RewardedDependencies by returning the four constructor arguments unchanged. Every
 * getter hands back the same instance on each call, so all loggers built from one holder share the
 * same counters, clock, enricher and sink.
 */
package ads.rewarded.logging.deps;

import app.safety.storage.AdCounters;
import app.analytics.EventListener;
import h.e.c.providers.EventEnricher;
import app.time.Calendar2;

import org.jetbrains.annotations.NotNull;

public final class RewardedDependenciesImpl
    implements RewardedDependencies {

  @Override
  @NotNull public EventListener getAnalytics() {
    return analytics;
  }

  @Override
  @NotNull public EventEnricher getCommonInfo() {
    return commonInfo;
  }

  /**
   * The counters are stored as settings but exposed only through getAdCounters(), so renaming this
   * field does not affect callers of the interface.
   */
  @NotNull public final AdCounters settings;
  @NotNull public final Calendar2 calendar;
  @NotNull public final EventListener analytics;
  @NotNull
  public final EventEnricher commonInfo;

  /**
   * The argument order is settings, calendar, analytics, commonInfo. Two of these types differ
   * from the getter names, so the order matters at call sites.
   */
  public RewardedDependenciesImpl(@NotNull final AdCounters settings, @NotNull final Calendar2 calendar, @NotNull final EventListener analytics, @NotNull final EventEnricher commonInfo) {
    this.settings = settings;
    this.calendar = calendar;
    this.analytics = analytics;
    this.commonInfo = commonInfo;
  }

  @Override
  @NotNull
  public Calendar2 getCalendar() {
    return this.calendar;
  }

  @Override
  @NotNull
  public AdCounters getAdCounters() {
    return this.settings;
  }
}

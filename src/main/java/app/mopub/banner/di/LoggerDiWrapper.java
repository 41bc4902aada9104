/*
 * Adapts a BannerDependencies into a LoggerDiHolder. getLoggerDi returns the wrapped instance
 * itself, and each getter here forwards to that instance. As a result, the wrapper and its logger
 * dependencies supply the same calendar, enricher, analytics and counters.
 */
package app.mopub.banner.di;

import app.analytics.EventListener;
import app.banner.dependencies.BannerDependencies;
import app.safety.storage.AdCounters;
import h.e.c.providers.EventEnricher;
import app.time.Calendar2;

import org.jetbrains.annotations.NotNull;

public
final class LoggerDiWrapper implements LoggerDiHolder,
                                            BannerDependencies {

  @NotNull
  public final BannerDependencies loggerDi;

  @Override
  @NotNull
  public BannerDependencies getLoggerDi() {
    return this.loggerDi;
  }

  /**
   * Implements {@link BannerDependencies}
   */
  @Override
  public
  Calendar2 getCalendar() {
    return this.loggerDi.getCalendar();
  }

  @Override
  public
  EventEnricher getCommonInfo() {
    return this.loggerDi.getCommonInfo();
  }

  @Override
  public
  EventListener getAnalytics() {
    return this.loggerDi.getAnalytics();
  }

  @Override
  public
  AdCounters getSettings() {
    return this.loggerDi.getSettings();
  }

  public
  LoggerDiWrapper(@NotNull final BannerDependencies loggerDi) {
    super();
    // The wrapped instance is stored as given and never replaced, so every forwarded call reaches
    // the same object.
    this.loggerDi = loggerDi;
  }
}

/*
 * Deletes stored events older than the configured lifetime. The constructor merges two signals,
 * state 101 from any session and every config emission, and runs cleanUpOutdatedEvents for each.
 * That method checks the enabled flag, computes a cutoff from the current time and the lifetime in
 * days, and runs deleteOlderThan on the io scheduler, logging the deleted count or the error.
 */
package app.events.sending;

import sdk.analytics.ets.config.EtsConfig;
import sdk.analytics.ets.config.EtsConfigProvider;
import event.dispatch.EventCleaner;
import app.lifecycle.session.SessionManager;
import app.sdk.log.Logger2;
import app.time.Calendar2;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public final class OutdatedEventsCleaner {
  public OutdatedEventsCleaner(@NotNull final EtsConfigProvider configManager,
      @NotNull final SessionManager sessionTracker,
      @NotNull final EventCleaner cleanUpOutdatedEventRepository,
      @NotNull final Calendar2 calendarProvider,
      @NotNull final Logger2 logger) {
    this.configManager = configManager;
    this.cleanUpOutdatedEventRepository = cleanUpOutdatedEventRepository;
    this.calendarProvider = calendarProvider;
    this.logger = logger;
    // Each signal starts its own clean-up run without waiting for earlier runs to finish.
    Observable.merge(
        sessionTracker.observeSession()
            .flatMap(CleanUpSessionMapper.INSTANCE)
            .filter(CleanUpStartedPredicate.INSTANCE)
            .doOnNext(new Consumer<Integer>() {
              @Override
              public final void accept(final Integer it) {
                logger.info("[CLEAN] New started session received");
              }
            }),
        configManager.observeConfig()
            .doOnNext(new Consumer<EtsConfig>() {
              @Override
              public final void accept(final EtsConfig it) {
                logger.info("[CLEAN] New config received");
              }
            })
    )
        .doOnNext(new Consumer<Object>() {
          @Override
          public final void accept(final Object o) {
            cleanUpOutdatedEvents();
          }
        })
        .subscribe();
  }

  public final void cleanUpOutdatedEvents() {
    // The enabled flag is read from getConfig at each call; when false no deletion runs.
    if (!this.configManager.getConfig().isEnabled()) {
      this.logger.info("[CLEAN] Clean up outdated events skipped: config is disabled");
      return;
    }
    this.logger.info("[CLEAN] Start clean up outdated events");
    final TimeUnit days = TimeUnit.DAYS;
    // Cutoff is now minus the lifetime in milliseconds, e.g. a lifetime of 7 days subtracts
    // 604,800,000 ms, so with now at 1,000,000,000,000 the cutoff is 999,395,200,000.
    final long cutoffMillis = this.calendarProvider.getNowMillis() - days.toMillis(this.configManager.getConfig().getEventLifetimeDays());
    Single
        .fromCallable(
            new Callable<Integer>() {
              @Override
              public final Integer call() {
                return cleanUpOutdatedEventRepository.deleteOlderThan(cutoffMillis);
              }
            }
        )
        .doOnSuccess(new Consumer<Integer>() {
          @Override
          public final void accept(final Integer n) {
            logger.info("[CLEAN] Outdated events clean up finished, deleted: " + n);
          }
        })
        .doOnError(new Consumer<Throwable>() {
          // The error is logged here and then replaced by 0 further down, so the fire-and-forget
          // subscribe never receives an error.
          @Override
          public final void accept(final Throwable e) {
            logger.error("[CLEAN] Outdated events clean up error: " + e.getMessage(), e);
          }
        })
        .onErrorReturnItem(0)
        .subscribeOn(Schedulers.io())
        .subscribe();
  }

  public final EtsConfigProvider configManager;
  public final EventCleaner cleanUpOutdatedEventRepository;
  public final Calendar2 calendarProvider;
  public final Logger2 logger;
}

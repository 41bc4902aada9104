/*
 * Sends each registered event id immediately, one send per id, while config is enabled. The
 * constructor first clears already-sent events, then follows the config flag: true subscribes to
 * registerEventController's id stream, false disposes that subscription. Each id is sent on the io
 * scheduler and its result code is logged; failures are logged and replaced by -1 so the id stream
 * keeps running.
 */
package app.events.sending;

import sdk.analytics.ets.config.EtsConfigProvider;
import event.dispatch.EventSender;
import app.sdk.log.Logger2;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.disposables.SerialDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

public final class ImmediateEventSender {
  public ImmediateEventSender(
      @NotNull final EtsConfigProvider configManager,
      @NotNull final RegisterEventController registerEventController,
      @NotNull final EventSender immediateSendEventRepository,
      @NotNull final Logger2 logger
  ) {
    this.registerEventController = registerEventController;
    this.immediateSendEventRepository = immediateSendEventRepository;
    this.logger = logger;
    // Created before the config subscription, because a config source that emits during subscribe
    // calls startSending, which stores into it.
    this.compositeDisposable = new SerialDisposable();
    this.cleanUpOnInit();
    configManager
        .observeEnabled()
        .doOnNext(new Consumer<Boolean>() {
          @Override
          public final void accept(final Boolean isEnabled) {
            if (isEnabled) {
              startSending();
            } else {
              stopSending();
            }
          }
        })
        .subscribe();
  }

  /**
   * Any Throwable from clearing is logged as a warning and swallowed, so construction continues
   * and sending can still start.
   */
  public final void cleanUpOnInit() {
    try {
      this.immediateSendEventRepository.clearSentEvents();
    } catch (Throwable error) {
      logger.warning("[IMM] error on init, can't clean up immediate events");
    }
  }

  public final void startSending() {
    logger.info("[IMM] Start immediate events sending");
    // flatMapSingle subscribes to each id's send without waiting for earlier ones, so sends for
    // several ids can run at the same time on io threads.
    Disposable disposable = registerEventController.observeEventIds()
        .flatMapSingle(new Function<Long, SingleSource<? extends Integer>>() {
          @Override
          @NotNull
          public final SingleSource<? extends Integer> apply(@NotNull final Long eventId) {
            return Single.fromCallable(
                new Callable<Integer>() {
                  @Override
                  public final Integer call() {
                    return immediateSendEventRepository.sendImmediate(eventId);
                  }
                }
            )
                .subscribeOn(Schedulers.io())
                .onErrorReturn(new Function<Throwable, Integer>() {
                  // The error is caught inside the per-id Single, so one failed send does not
                  // terminate the outer id stream; -1 then matches no branch below.
                  @Override
                  public final Integer apply(@NotNull final Throwable error) {
                    logger.error("[IMM] Error on send immediate event, id: " + eventId, error);
                    return -1;
                  }
                })
                .doOnSuccess(new Consumer<Integer>() {
                  @Override
                  public final void accept(final Integer result) {
                    if (result == null) {
                      return;
                    }
                    // Only codes 0, 1, 2 and 4 are logged; any other value passes silently.
                    final int n = result;
                    if (n == 0) {
                      logger.info("[IMM] Immediate event sent successfully, id: " + eventId);
                    } else if (n == 1) {
                      logger.info("[IMM] Immediate event send skipped, no Ad ID, id: " + eventId);
                    } else if (n == 2) {
                      logger.info("[IMM] Immediate event send skipped, no connection, id: " + eventId);
                    } else if (n == 4) {
                      logger.info("[IMM] Immediate event send skipped, server not available, " + eventId);
                    }
                  }
                });
          }
        })
        .subscribe();
    // Setting a new handle disposes the previous one, so two enabled emissions in a row leave only
    // the newer id subscription active.
    this.compositeDisposable.set(disposable);
  }

  public final void stopSending() {
    logger.info("[IMM] Stop immediate events sending");
    // set(null) disposes the current id subscription and leaves the holder empty until the next
    // startSending.
    this.compositeDisposable.set(null);
  }

  public final RegisterEventController registerEventController;
  public final EventSender immediateSendEventRepository;
  public final Logger2 logger;
  public final SerialDisposable compositeDisposable;
}

/*
 * Runs a repeating batch-send loop for either ad or product events, chosen by isAdMode. The
 * constructor subscribes to session, config, identity and connection streams: session states keep
 * sessionInactive current, a disabled config stops the loop, and a combined readiness flag calls
 * startBatchSend. Each pass races a background, timer and event-count trigger, sends one batch on
 * the io scheduler, and uses the returned code to decide whether to start the next pass at once or
 * wait for the next readiness signal. batchSendRunning guards against a second pass starting while
 * one is pending, and compositeDisposable holds the handle of the current pass.
 */
package app.events.sending;

import app.adid.IdentityProvider;
import sdk.analytics.ets.config.EtsConfigProvider;
import ets.connection.ConnectionState;
import event.dispatch.EventSource;
import ets.enrichment.SchedulerSource;
import app.lifecycle.session.SessionManager;
import app.lifecycle.session.SessionState;
import app.sdk.log.Logger2;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.disposables.SerialDisposable;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

public final class BatchSendController {

  /**
   * Fields are assigned before any subscription, because a source that emits during subscribe
   * would call back into startBatchSend or stopBatchSendRunning, which read them.
   */
  public BatchSendController(
      final @NotNull EtsConfigProvider configManager,
      final @NotNull EventSource batchSendEventRepository,
      final @NotNull SessionManager sessionTracker,
      final @NotNull ConnectionState connectionStateManager,
      final @NotNull IdentityProvider identificationApi,
      final boolean isAdMode,
      final @NotNull Logger2 logger,
      final @NotNull SchedulerSource schedulersProvider
  ) {
    this.configManager = configManager;
    this.batchSendEventRepository = batchSendEventRepository;
    this.sessionTracker = sessionTracker;
    this.connectionStateManager = connectionStateManager;
    this.isAdMode = isAdMode;
    this.logger = logger;
    this.schedulersProvider = schedulersProvider;
    this.compositeDisposable = new SerialDisposable();
    // Prefixes every log line so ad and product instances can be told apart.
    this.logPrefix = (isAdMode ? "[AD]" : "[PRODUCT]");
    // Starts true, so the readiness subscription cannot start a pass until a session has reported
    // a state that IsSessionActiveMapper maps to true.
    this.sessionInactive = new AtomicBoolean(true);
    // Claimed by startBatchSend's guard and cleared when a pass produces its result or is stopped.
    this.batchSendRunning = new AtomicBoolean(false);
    // Flattens every session's states into one stream; distinctUntilChanged means the log and flag
    // write happen only when the active result flips, e.g. states 101, 103, 104 map to true, true,
    // false and log twice.
    sessionTracker.observeSession()
        .flatMap(new KotlinFunctionAdapter(SessionToObservable.INSTANCE))
        .map(IsSessionActiveMapper.INSTANCE)
        .distinctUntilChanged()
        .doOnNext(new Consumer<Boolean>() {
          @Override
          public final void accept(final Boolean isActive) {
            BatchSendController.this.logger.info(BatchSendController.this.logPrefix
                + " Session active state changed, isActive: " + isActive);
            BatchSendController.this.sessionInactive.set(!isActive);
          }
        })
        .subscribe();
    // Only the disabled case is handled here; re-enabling restarts the loop through the readiness
    // combination below, where the config flag is one of the inputs.
    configManager.observeEnabled()
        .doOnNext(new Consumer<Boolean>() {
          @Override
          public final void accept(final Boolean isEnabled) {
            if (!isEnabled) {
              BatchSendController.this.stopBatchSendRunning();
            }
          }
        })
        .subscribe();
    // Starts sending once an ID is known and config, connection and server are all available
    Observable.combineLatest(
        identificationApi
            .observeId()
            .toObservable()
            .doOnNext(new Consumer<String>() {
              @Override
              public final void accept(final String id) {
                logger.info(logPrefix + " Adjust ID received");
              }
            }),
        sessionTracker
            .observeSession()
            .flatMap(BatchSessionStateMapper.INSTANCE)
            .filter(SessionStatePredicate.INSTANCE)
            .doOnNext(new Consumer<Integer>() {
              @Override
              public final void accept(final Integer it) {
                logger.info(logPrefix + " New session state received: " + SessionState.names.nameOf(it));
              }
            }),
        configManager
            .observeEnabled()
            .doOnNext(new Consumer<Boolean>() {
              @Override
              public final void accept(final Boolean isEnabled) {
                logger.info(logPrefix + " Config state change received, isEnabled: " + isEnabled);
              }
            }),
        connectionStateManager
            .observeConnectionChanges()
            .doOnNext(new Consumer<Boolean>() {
              @Override
              public final void accept(final Boolean isAvailable) {
                logger.info(logPrefix + " Connection state change received, isAvailable: " + isAvailable);
              }
            }),
        connectionStateManager
            .observeServerAvailability()
            .doOnNext(new Consumer<Boolean>() {
              @Override
              public final void accept(final Boolean isAvailable) {
                logger.info(logPrefix + " Server availability change received, isAvailable " + isAvailable);
              }
            }),
        ReadinessCombiner.INSTANCE
    )
        .doOnNext(new Consumer<Boolean>() {
          @Override
          public final void accept(final Boolean isReady) {
            // combineLatest emits only after all five sources have emitted once, then on each
            // change; a ready emission is ignored while the session is inactive, and one arriving
            // during a pending pass is dropped by startBatchSend's guard.
            if (isReady
                && !sessionInactive.get()) {
              startBatchSend();
            }
          }
        })
        .subscribe();
  }

  /**
   * Builds a one-shot timer on the computation scheduler, e.g. a threshold of 60 fires once, 60 s
   * after subscription; the threshold is read when this method runs, not when the timer fires.
   */
  public final Single<Unit> timerTrigger() {
    Single trigger = Single.timer(
        configManager.getConfig().getBatchTimeThresholdSeconds(),
        TimeUnit.SECONDS,
        schedulersProvider.computationScheduler()
    )
        .doOnSuccess(new Consumer<Long>() {
          @Override
          public final void accept(final Long it) {
            logger.info(logPrefix + " Timer trigger");
          }
        })
        .map(TimerTriggerMapper.INSTANCE);
    return trigger;
  }

  @NotNull
  public final Single<Unit> eventCountTrigger() {
    // Completes on the first count at or above the threshold, e.g. with threshold 50 the counts
    // 12, 49, 50 complete on 50; if the count stream ends first, firstOrError fails with
    // NoSuchElementException.
    final Single trigger = batchSendEventRepository.observeEventCount(isAdMode)
        .filter(
            new Predicate<Long>() {
              @Override
              public final boolean test(@NotNull final Long count) {
                // The threshold is reread for each count, so a config change applies from the next
                // count.
                return count >= configManager.getConfig().getBatchThresholdCount();
              }
            }
        )
        .firstOrError()
        .doOnSuccess(new Consumer<Long>() {
          @Override
          public final void accept(final Long it) {
            logger.info(logPrefix + " Event Count trigger, count: " + it);
          }
        })
        .map(EventCountTriggerMapper.INSTANCE);
    return trigger;
  }

  /**
   * The shape of the trigger is fixed when it is built, by the value of sessionInactive at that
   * moment.
   */
  public final Single<Unit> backgroundTrigger() {
    Single trigger;
    // With the session already inactive the trigger succeeds at once, so it wins anyTrigger's race
    // and the pass sends without waiting.
    if (sessionInactive.get()) {
      trigger = Single.just(Unit.INSTANCE)
          .doOnSuccess(new Consumer<Unit>() {
            @Override
            public final void accept(final Unit it) {
              logger.info(logPrefix + " Immediate background trigger");
            }
          });
    } else {
      // Otherwise it waits for the first state 102 from any session, then holds it one second on
      // the background scheduler before mapping it to Unit.
      trigger = sessionTracker.observeSession()
          .flatMap(new KotlinFunctionAdapter(BackgroundSessionToObservable.INSTANCE))
          .filter(BackgroundStatePredicate.INSTANCE)
          .firstOrError()
          .doOnSuccess(new Consumer<Integer>() {
            @Override
            public final void accept(final Integer it) {
              logger.debug(logPrefix + " Background trigger received, delaying");
            }
          })
          .delay(1L, TimeUnit.SECONDS, schedulersProvider.backgroundScheduler())
          .doOnSuccess(new Consumer<Integer>() {
            @Override
            public final void accept(final Integer it) {
              logger.info(logPrefix + " Background trigger");
            }
          })
          .map(BackgroundTriggerMapper.INSTANCE);
    }
    return trigger;
  }

  // Emits with whichever trigger fires first
  @NotNull
  public final Single<Unit> anyTrigger() {
    // All three triggers are rebuilt on each call, so every pass gets a fresh timer and a fresh
    // count subscription; amb disposes the two losers once one signals, and an error from the
    // first to signal also ends the race.
    final Single anyTrigger = Single.amb(
        CollectionsKt.listOf(
            this.backgroundTrigger(), this.timerTrigger(), this.eventCountTrigger()
        )
    );
    return anyTrigger;
  }

  public final void startBatchSend() {
    // getAndSet makes the check and the claim one atomic step, so two callers on different threads
    // cannot both start a pass.
    if (batchSendRunning.getAndSet(true)) {
      logger.info(logPrefix + " Already started, skipped");
      return;
    }
    logger.info(logPrefix + " Starting");
    // The trigger's result moves to the io scheduler before the blocking sendBatch call runs.
    Disposable disposable = anyTrigger()
        .observeOn(schedulersProvider.ioScheduler())
        .flatMap(
            new Function<Unit, SingleSource<? extends Integer>>() {
              @Override
              @NotNull
              public final SingleSource<? extends Integer> apply(@NotNull final Unit it) {
                // sendBatch gets the configured batch count and the mode; its integer result
                // drives the branching in doOnSuccess below.
                return Single.fromCallable(
                    new Callable<Integer>() {
                      @Override
                      public final Integer call() {
                        return BatchSendController.this.batchSendEventRepository
                            .sendBatch(configManager.getConfig().getBatchThresholdCount(), isAdMode);
                      }
                    }
                );
              }
            }
        )
        .onErrorReturn(
            new Function<Throwable, Integer>() {
              // Any failure from a trigger or from sendBatch becomes -1, which matches no branch
              // below, so the flag is cleared and the loop waits for the next ready emission.
              @Override
              public final Integer apply(@NotNull final Throwable e) {
                logger.error(logPrefix + " Error on batch send, error " + e.getMessage() + ", waiting", e);
                return -1;
              }
            }
        )
        .doOnSuccess(new Consumer<Integer>() {
          @Override
          public final void accept(final Integer result) {
            // Cleared before branching so the nested startBatchSend calls below pass the guard
            // instead of being skipped.
            batchSendRunning.set(false);
            if (result == null) {
              return;
            }
            final int n = result;
            // Code 0 starts the next pass straight away, which still waits for one of the triggers
            // before sending.
            if (n == 0) {
              logger.info(logPrefix + " Batch sent successfully, start next iteration");
              startBatchSend();
            } else if (n == 5) {
              logger.info(logPrefix + " Batch send is skipped, no more events to send");
              if (!sessionInactive.get()) {
                startBatchSend();
              }
            } else if (n == 2) {
              // Codes 2, 1 and 6 only log; the loop stays idle until a readiness input changes and
              // the combination emits ready again.
              logger.info(logPrefix + " Batch send is skipped, connection not available");
            } else if (n == 4) {
              // Code 4 restarts only if the server is already reported available; otherwise a
              // later server-availability change re-runs the readiness check.
              if (connectionStateManager.isServerAvailable()) {
                logger.info(logPrefix + " Error on batch send, server error, but server already available, start next iteration");
                startBatchSend();
              } else {
                logger.info(logPrefix + " Error on batch send, server error, waiting");
              }
            } else if (n == 1) {
              logger.warning(logPrefix + " Batch send is skipped, AdId is missing, waiting");
            } else if (n == 6) {
              logger.verbose(logPrefix + " Batch send is skipped, disabled");
            }
          }
        })
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override
          public final void accept(final Disposable d) {
            // Stored before any result arrives, so a restart from doOnSuccess keeps its own handle.
            compositeDisposable.set(d);
          }
        })
        .subscribe();
  }

  /**
   * Clears the guard and disposes the pending pass through set(null); the config subscription
   * calls this when the flag turns false.
   */
  public final void stopBatchSendRunning() {
    logger.info(logPrefix + " Stopping");
    batchSendRunning.set(false);
    compositeDisposable.set(null);
  }

  public final EtsConfigProvider configManager;
  public final EventSource batchSendEventRepository;
  public final SessionManager sessionTracker;
  public final ConnectionState connectionStateManager;
  public final boolean isAdMode;
  public final Logger2 logger;
  public final SchedulerSource schedulersProvider;
  /**
   * SerialDisposable disposes the previous handle whenever a new one is set, so starting or
   * stopping cancels whatever pass was stored before.
   */
  public final SerialDisposable compositeDisposable;
  public final String logPrefix;
  /**
   * True while the latest session state maps to inactive; read by the readiness check,
   * backgroundTrigger and the code 5 branch.
   */
  public AtomicBoolean sessionInactive;
  public AtomicBoolean batchSendRunning;
}

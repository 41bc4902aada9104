/*
 * Drives loading and showing of a rewarded ad for one impression id. Each load cycle is a chain of
 * PreBid, Mediator and PostBid steps, and each step's report method logs its outcome and then
 * starts the next step. A cycle starts in attemptLoadNow, which the constructor wires to the
 * enabled flag, app visibility, regained connectivity, mediator initialization and the retry
 * timer. It ends in finishLoadCycle, which either keeps the cached ad or schedules a retry. The
 * loading flag is the state every step checks, so clearing it stops the chain. canShow shows the
 * cached ad or falls back to the promo ad, and both ads report their state changes to the shared
 * state relay.
 */
package ads.rewarded;

import android.app.Activity;

import app.ads.AdActivities;
import app.ads.AdType;
import app.ads.BidType;
import app.sdk.ads.controller.analytics.events.EventLogger;
import app.sdk.ads.controller.analytics.events.PriceConverter;
import app.sdk.ads.controller.analytics.events.attempt.ControllerAttemptLog;
import ads.rewarded.logging.RewardedAnalytics;
import ads.rewarded.config.RewardedConfig;
import rewarded.factory.RewardedDependencies;
import rewarded.log.RewardedLog;
import rewarded.control.RetryTimeout;
import rewarded.control.RewardedToggle;
import lanvitec.ImpressionProvider;
import app.ads.model.AdInfo;
import ads.analytics.impression.ImpressionIdProvider;
import ads.mopub.rewarded.RewardedResult;
import ads.manager.NativeController;
import ad.result.AdResult;
import ad.result.Auction;
import com.sdk.ads.postbid.manager.PostBidProvider;
import ads.bid.result.Bid;
import ads.bid.result.BidRequester;
import app.sdk.ads.bid.BidResult;
import app.ads.state.MainThreadKt;
import app.consentinfo.ConnectionManager;
import activity.lifecycle.ActivityLifecycle;
import activity.visibility.VisibilityProvider;
import app.time.Calendar2;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Rewarded ad controller.
 * Each load cycle runs the PreBid, Mediator and PostBid steps in turn;
 * a cross-promo ad is kept as a fallback for showing.
 */
public final class LanviTecManager implements NativeAdMetrics {

  /**
   * Receives state values from both the ad and the promo; getStates exposes its visibility state
   * stream.
   */
  @NotNull
  public final NativeAdVisibilityTracker stateRelay;
  public final NativeController mediator;
  public final ImpressionProvider frequencyCap;
  public final ConnectionManager network;
  public final VisibilityProvider lifecycle;
  public final ActivityLifecycle activityProvider;
  public final BidRequester preBidder;
  public final PostBidProvider<NativeAdView> postBidder;
  public final Calendar2 clock;
  public final RewardedToggle config;

  public final ImpressionIdProvider adUnit;
  public final RetryTimeout retryPolicy;
  /**
   * Changed only through setLoading; each step method checks it first, so a finished or
   * interrupted cycle ignores late callbacks.
   */
  public volatile boolean loading;
  /**
   * Subscription of the step now running; each step overwrites it, and setLoading(false) disposes
   * it.
   */
  public Disposable loadDisposable;

  public final RewardedAnalytics analytics;
  /**
   * Fallback ad from the frequency-capped provider, shown only when the bidding ad is missing or
   * fails to show.
   */
  public NativeAdView promo;
  /**
   * Winning ad of the latest cycle; while it is non-null, attemptLoadNow refuses to start another
   * cycle.
   */
  public NativeAdView ad;
  /**
   * Live PostBid auction, kept so interruptLoad can stop it and take any winner found so far; null
   * outside the PostBid step.
   */
  @Nullable public Auction<NativeAdView> auction;
  /**
   * Pending retry timer created by scheduleCache.
   */
  public Disposable cacheDisposable;
  public final EventLogger eventLogger;

  /**
   * Emits whether an ad is held; updated on every setAd call.
   */
  @NotNull public final BehaviorSubject<Boolean> showingSubject;
  /**
   * Fed with the ad's revenue whenever the ad reports state 3, and exposed through getRevenue.
   */
  @NotNull public final PublishSubject<Double> priceFloorSubject;
  /**
   * Current remote config, replaced only by trackEvent when a different value arrives; canShow and
   * isLoaded read the placement and show rules from it.
   */
  @NotNull public RewardedConfig promoConfig;
  @NotNull public final Observable<Double> priceFloor;

  public LanviTecManager(@NotNull final RewardedDependencies di) {
    config = di.getToggle();
    adUnit = di.getImpressionIdHolder();
    retryPolicy = di.getRetryTimeout();
    preBidder = di.getPreBidManager();
    mediator = di.getMediatorRewardedManager();
    postBidder = di.getPostBidManager();
    frequencyCap = di.getLanviTecRewardedManager();
    analytics = di.getLogger();
    stateRelay = di.getCallback();
    network = di.getConnectionManager();
    lifecycle = di.getApplicationTracker();
    activityProvider = di.getActivityTracker();
    clock = di.getCalendar();

    promoConfig = di.getInitialConfig();

    // One subject is kept twice: the field used to emit values, and the Observable handed to
    // subscribers.
    final PublishSubject<Double> priceFloorSubject = PublishSubject.create();
    this.priceFloorSubject = priceFloorSubject;
    priceFloor = priceFloorSubject;
    eventLogger = new EventLogger(AdType.REWARDED, clock, RewardedLog.INSTANCE);

    // When the enabled flag turns on, a load is attempted. When it turns off, the running cycle is
    // abandoned and any ad or promo not on screen is destroyed, while one currently showing is
    // kept.
    config
        .observeEnabled()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(
            new Consumer<Boolean>() {
              @Override
              public void accept(Boolean enabled) {
                if (enabled) {
                  attemptLoadNow();
                } else {
                  interruptLoad(true);
                  if (ad != null && !ad.isShowing()) {
                    setAd(null);
                  }
                  if (promo != null && !promo.isShowing()) {
                    setPromo(null);
                  }
                }
              }
            })
        .subscribe();

    lifecycle
        .observeVisibility(true)
        .doOnNext(
            new Consumer<Integer>() {
              @Override
              public void accept(Integer state) {
                // Visibility state 101 starts a load and 100 only cancels a pending retry; other
                // values are ignored.
                if (state != null && state == 101) {
                  attemptLoadNow();
                } else if (state != null && state == 100) {
                  cancelScheduledLoad();
                }
              }
            })
        .subscribe();

    // skip drops the first emitted value so only later changes count, and the filter keeps only
    // reconnects, each of which attempts a load.
    network
        .observeConnectivity()
        .skip(1L)
        .filter(TruePredicate.INSTANCE)
        .doOnNext(
            new Consumer<Boolean>() {
              @Override
              public void accept(Boolean connected) {
                attemptLoadNow();
              }
            })
        .subscribe();

    // A load attempt fails until the mediator is initialized, so the completion of initialization
    // triggers one.
    mediator.init().doOnComplete(new Action() {
      @Override
      public final void run() {
        attemptLoadNow();
      }
    }).subscribe();

    showingSubject = BehaviorSubject.createDefault(false);
  }

  @NotNull
  @Override
  public Observable<Integer> getStates() {
    return stateRelay.getVisibilityState();
  }

  /**
   * Disposing the timer drops a scheduled retry, and clearing the field keeps a second call
   * harmless.
   */
  public final void cancelScheduledLoad() {
    final Disposable disposable = cacheDisposable;
    if (disposable != null) {
      disposable.dispose();
    }
    cacheDisposable = null;
  }

  /**
   * Creates the fallback only while none is held and the frequency cap allows another rewarded
   * impression, using the current impression id.
   */
  public final void createPromoIfNeeded() {
    if (promo == null && frequencyCap.isAvailable(AdType.REWARDED)) {
      RewardedLog.INSTANCE.info("LanviTec rewarded created.");
      setPromo(frequencyCap.getImpression(adUnit.getId()));
    }
  }

  /**
   * The loading guard turns repeated calls from interruptLoad and reportPostBidResult into no-ops.
   * The attempt log is sent and the step subscription is disposed. Then, if an ad is cached, the
   * retry delay is reset; otherwise a failure is logged and a retry is scheduled with the policy's
   * next delay.
   */
  public final void finishLoadCycle() {
    if (!loading) {
      return;
    }

    RewardedLog.INSTANCE.info("Load cycle finished: " + adUnit.getId());
    final ControllerAttemptLog attemptLog = eventLogger.buildAttemptLog();
    if (attemptLog == null) {
      RewardedLog.INSTANCE.warning("Can't log controller attempt: no data found");
    } else {
      analytics.logAttempt(attemptLog);
    }
    setLoading(false);

    if (ad != null) {
      analytics.logCached(ad.getAdInfo());
      retryPolicy.reset();
    } else {
      analytics.logFailed(adUnit.getId());
      scheduleCache();
    }
  }

  @NotNull
  public RewardedConfig getConfig() {
    return promoConfig;
  }

  /**
   * With force, the cycle is abandoned: a running PostBid auction is stopped, an ad it already won
   * is destroyed rather than kept, and the cycle is finished. Without force, the cycle ends early
   * only if something usable exists. An auction winner replaces the mediator ad through setAd, or
   * the existing mediator ad is kept; if neither exists, loading continues untouched.
   */
  public final void interruptLoad(boolean force) {
    if (!loading) {
      return;
    }

    if (force) {
      RewardedLog.INSTANCE.info("Load cycle interrupted: " + adUnit.getId());

      final AdResult<NativeAdView> result;
      if (auction != null) {
        result = auction.stop();
      } else {
        result = null;
      }

      final AdResult.Success<NativeAdView> success =
          result instanceof AdResult.Success ? (AdResult.Success<NativeAdView>) result : null;
      if (success != null) {
        final NativeAdView successAd = success.getAd();
        if (successAd != null) {
          successAd.destroy();
        }
      }
      auction = null;
      finishLoadCycle();
    } else {
      // For example, if the mediator returned an ad and PostBid is still bidding, the auction is
      // stopped, any winner becomes the ad, and the cycle finishes so the caller can show it.
      if ((auction != null && auction.hasWinner()) || ad != null) {
        RewardedLog.INSTANCE.debug("PostBid auction interrupted");

        final AdResult<NativeAdView> result;
        if (auction != null) {
          result = auction.stop();
        } else {
          result = null;
        }

        final AdResult.Success<NativeAdView> success =
            result instanceof AdResult.Success ? (AdResult.Success<NativeAdView>) result : null;
        if (success != null) {
          setAd(success.getAd());
        }
        auction = null;
      }

      if (ad != null) {
        RewardedLog.INSTANCE.info("Load cycle interrupted: " + adUnit.getId());
        finishLoadCycle();
      }
    }
  }

  /**
   * Waits for the first active client activity, then asks the mediator to load with the PreBid
   * bid; the step timer starts only once the activity is available. A success, an error result or
   * an exception all go through reportMediatorResult, which continues with PostBid.
   */
  public final void runMediator(@Nullable Bid bid) {
    if (!loading) {
      return;
    }

    RewardedLog.INSTANCE.debug("Load Mediator block with bid: " + bid);
    if (mediator.isReady(AdType.REWARDED)) {
      loadDisposable =
          AdActivities.activeClientActivities(activityProvider)
              .firstOrError()
              .flatMap(
                  new Function<Activity, SingleSource<? extends RewardedResult>>() {
                    @Override
                    public final SingleSource<? extends RewardedResult> apply(@NotNull final Activity activity) {
                      eventLogger.startStep(BidType.MEDIATOR);
                      return mediator.loadNative(activity, adUnit.getId(), bid);
                    }
                  })
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(
                  new Consumer<RewardedResult>() {
                    @Override
                    public void accept(RewardedResult result) {
                      RewardedLog.INSTANCE.info("Mediator finished with " + result);

                      // A success replaces the held ad through setAd before reporting, so the
                      // report reads the new ad back from the field.
                      if (result instanceof RewardedResult.RewardedSuccess) {
                        final RewardedResult.RewardedSuccess success = (RewardedResult.RewardedSuccess) result;
                        setAd(success.getRewarded());
                        reportMediatorResult(ad, null, null);
                      }

                      if (result instanceof RewardedResult.RewardedError) {
                        final RewardedResult.RewardedError error = (RewardedResult.RewardedError) result;
                        reportMediatorResult(null, error.getError(), null);
                      }
                    }
                  },
                  new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                      RewardedLog.INSTANCE.error("Mediator finished with exception", error);
                      reportMediatorResult(null, null, error);
                    }
                  }
              );
    } else {
      // When the mediator is not ready, the step is still started and reported as failed. The
      // attempt log therefore keeps an entry for it, and the chain still reaches PostBid.
      eventLogger.startStep(BidType.MEDIATOR);
      RewardedLog.INSTANCE.info("Mediator disabled or not ready");
      reportMediatorResult(null, "Mediator not initialized.", null);
    }
  }

  /**
   * Runs the PostBid auction with a floor taken from the mediator ad's revenue, or null when the
   * mediator found nothing. The auction is stored before it starts so interruptLoad can stop it
   * midway.
   */
  public final void runPostBid(@Nullable Double priceFloor) {
    if (!loading) {
      return;
    }

    RewardedLog.INSTANCE.debug("Load PostBid block with priceFloor: " + priceFloor);
    if (postBidder.isReady()) {
      loadDisposable =
          AdActivities.activeClientActivities(activityProvider)
              .firstOrError()
              .flatMap(
                  new Function<Activity, SingleSource<? extends AdResult<NativeAdView>>>() {
                    @Override
                    public final SingleSource<? extends AdResult<NativeAdView>> apply(@NotNull final Activity activity) {
                      eventLogger.startStep(BidType.POSTBID);

                      auction = postBidder.createAuction(activity, adUnit.getId(), priceFloor);
                      return auction.start();
                    }
                  })
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(
                  new Consumer<AdResult<NativeAdView>>() {
                    @Override
                    public void accept(AdResult<NativeAdView> result) {
                      RewardedLog.INSTANCE.info("PostBid finished with " + result);

                      if (result instanceof AdResult.Success) {
                        final AdResult.Success<NativeAdView> success = (AdResult.Success<NativeAdView>) result;
                        // A PostBid winner replaces any mediator ad through setAd, which destroys
                        // the previous one.
                        setAd(success.getAd());
                        reportPostBidResult(ad, null, null);
                      }

                      if (result instanceof AdResult.Fail) {
                        final AdResult.Fail error = (AdResult.Fail) result;
                        reportPostBidResult(null, error.getError(), null);
                      }
                    }
                  },
                  new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                      RewardedLog.INSTANCE.error("PostBid finished with exception", error);
                      reportPostBidResult(null, null, error);
                    }
                  });
    } else {
      eventLogger.startStep(BidType.POSTBID);
      RewardedLog.INSTANCE.info("PostBid disabled");
      reportPostBidResult(null, "Provider disabled.", null);
    }
  }

  /**
   * First step of the cycle. Its timing starts before the readiness check, so the failure path
   * below reports against a started step.
   */
  public final void runPreBid() {
    if (!loading) {
      return;
    }

    RewardedLog.INSTANCE.debug("Load PreBid block");

    eventLogger.startStep(BidType.PREBID);
    // PreBid is skipped when the mediator is not ready, because its bid only feeds the mediator.
    // The failure report still moves on to runMediator, which then fails the same way.
    if (mediator.isReady(AdType.REWARDED)) {
      loadDisposable =
          preBidder
              .requestBid(adUnit.getId())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(
                  new Consumer<BidResult>() {
                    @Override
                    public void accept(BidResult result) {
                      if (result instanceof BidResult.Success) {
                        RewardedLog.INSTANCE.info(
                            "PreBid finished with " + ((BidResult.Success) result).getBid());
                        reportPreBidResult(((BidResult.Success) result).getBid(), null, null);
                      } else if (result instanceof BidResult.Fail) {
                        RewardedLog.INSTANCE.info(
                            "PreBid finished without bid: " + ((BidResult.Fail) result).getError());
                        reportPreBidResult(null, ((BidResult.Fail) result).getError(), null);
                      }
                    }
                  },
                  new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                      RewardedLog.INSTANCE.error("PreBid finished with exception", error);
                      reportPreBidResult(null, null, error);
                    }
                  }
              );
    } else {
      RewardedLog.INSTANCE.info("Mediator disabled or not ready");
      reportPreBidResult(null, "Mediator not initialized.", null);
    }
  }

  /**
   * Logs the Mediator step with the ad's network and price, or with the failure message or error.
   * It then hands the ad's revenue to PostBid: a mediator ad with revenue 0.5 starts PostBid with
   * priceFloor 0.5, while a failure passes null.
   */
  public final void reportMediatorResult(
      NativeAdView ad,
      String failMessage,
      Throwable failError
  ) {
    final AdInfo adInfo = ad != null ? ad.getAdInfo() : null;
    eventLogger.logStepResult(BidType.MEDIATOR,
        adInfo != null ? adInfo.getNetwork() : null,
        adInfo != null ? PriceConverter.getPrice(adInfo) : null,
        failMessage,
        failError);

    final Double revenue = adInfo != null ? adInfo.getRevenue() : null;
    runPostBid(revenue);
  }

  public final void reportPostBidResult(
          NativeAdView ad,
          String failMessage,
          Throwable failError
  ) {
    // Cleared first so interruptLoad no longer stops an auction that has already produced its
    // result.
    auction = null;
    final AdInfo adInfo = ad != null ? ad.getAdInfo() : null;
    eventLogger.logStepResult(BidType.POSTBID,
        adInfo != null ? adInfo.getNetwork() : null,
        adInfo != null ? PriceConverter.getPrice(adInfo) : null,
            failMessage,
            failError);
    finishLoadCycle();
  }

  /**
   * Logs the PreBid step with the bid's network and price, then passes the bid to the Mediator
   * step; the bid is null on failure.
   */
  public final void reportPreBidResult(
          Bid bid,
          String failMessage,
          Throwable failError
  ) {
    eventLogger.logStepResult(BidType.PREBID,
            bid != null ? bid.getNetwork() : null,
            bid != null ? PriceConverter.getBidPrice(bid) : null,
        failMessage,
        failError);

    runMediator(bid);
  }

  /**
   * Schedules one retry on the main thread after the retry policy's delay. attemptLoadNow cancels
   * this timer at its start, so a direct attempt replaces a pending retry.
   */
  public final void scheduleCache() {
    final long delay = retryPolicy.nextDelay();
    RewardedLog.INSTANCE.debug("Schedule cache in: " + delay);

    cacheDisposable =
        Completable.timer(delay, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete(new Action() {
              @Override
              public final void run() {
                attemptLoadNow();
              }
            })
            .subscribe();
  }

  /**
   * Destroys the previous promo before replacing it, then follows the new one's state. States 1, 4
   * and 7 drop the promo and are relayed, state 8 is relayed only once no promo is held, and other
   * states are relayed directly. Unlike setAd, dropping the promo does not start a load.
   */
  public final void setPromo(@Nullable final NativeAdView promo) {
    if (this.promo != null) {
      this.promo.destroy();
    }

    this.promo = promo;
    if (promo == null) {
      return;
    }

    promo
        .observeState()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(
            new Consumer<Integer>() {
              @Override
              public void accept(Integer publicState) {
                if (publicState != null && publicState == 1
                    || (publicState != null && publicState == 4)
                    || (publicState != null && publicState == 7)) {
                  setPromo(null);
                  stateRelay.setAppState(publicState);
                } else if (publicState != null && publicState == 8){
                  if (LanviTecManager.this.promo == null) {
                    stateRelay.setAppState(publicState);
                  }
                } else {
                  stateRelay.setAppState(publicState);
                }
              }
            })
        .subscribe();
    analytics.logCachedLanviTec(promo.getAdInfo());
  }

  /**
   * Clearing the flag also disposes the running step's subscription, so its result never arrives;
   * setting the flag leaves the subscription alone.
   */
  public final void setLoading(final boolean isLoading) {
    if (!isLoading) {
      if (loadDisposable != null) {
        loadDisposable.dispose();
      }
      loadDisposable = null;
    }
    this.loading = isLoading;
  }

  /**
   * Destroys the previous ad and publishes whether one is now held. The new ad's state drives the
   * relay: state 3 also publishes its revenue as a price floor, and states 1, 4 and 7 drop the ad
   * and start a new load. State 8 is relayed only when no ad is held, and other states are relayed
   * as they come.
   */
  public final void setAd(@Nullable final NativeAdView ad) {
    if (this.ad != null) {
      this.ad.destroy();
    }
    this.ad = ad;

    showingSubject.onNext(this.ad != null);
    if (ad == null) {
      return;
    }

    ad
        .observeState()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(
            new Consumer<Integer>() {
              @Override
              public void accept(Integer privateState) {
                if (privateState != null && privateState == 3) {
                  priceFloorSubject.onNext(ad.getAdInfo().getRevenue());
                  stateRelay.setActivityState(privateState);
                } else if (privateState != null && privateState == 1
                    || (privateState != null && privateState == 4)
                    || (privateState != null && privateState == 7)) {
                  setAd(null);
                  stateRelay.setActivityState(privateState);
                  attemptLoadNow();
                } else if (privateState != null && privateState == 8) {
                  if (LanviTecManager.this.ad == null) {
                    stateRelay.setActivityState(privateState);
                  }
                } else {
                  stateRelay.setActivityState(privateState);
                }
              }
            })
        .subscribe();
  }

  /**
   * Cancels any pending retry first. A cycle starts only when the server and client flags are on,
   * the app is in the foreground, the mediator is initialized and the network is connected. No
   * cycle may already be running and no ad may be cached; each failed check logs its reason and
   * returns.
   */
  public final void attemptLoadNow() {
    RewardedLog.INSTANCE.debug("Load attempt");
    cancelScheduledLoad();

    if (!config.isServerEnabled()) {
      RewardedLog.INSTANCE.info("Load attempt failed: disabled on " + "server.");
      return;
    }

    if (!config.isClientEnabled()) {
      RewardedLog.INSTANCE.info("Load attempt failed: disabled " + "locally.");
      return;
    }

    if (!lifecycle.isForeground()) {
      RewardedLog.INSTANCE.info("Load attempt failed: app in background.");
      return;
    }

    if (!mediator.isInitialized()) {
      RewardedLog.INSTANCE.info("Load attempt failed: mediator not initialized.");
      return;
    }

    if (!network.isNetworkConnected()) {
      RewardedLog.INSTANCE.info("Load attempt failed: no connection.");
      return;
    }

    if (loading) {
      RewardedLog.INSTANCE.info("Load attempt failed: already loading.");
      return;
    }

    if (ad != null) {
      RewardedLog.INSTANCE.info("Load attempt failed: already loaded.");
      return;
    }

    // Set before the steps run, so each step's loading guard lets it through.
    setLoading(true);

    RewardedLog.INSTANCE.info("Load cycle started: " + adUnit.getId());
    analytics.logRequest(adUnit.getId());
    eventLogger.startAttempt(adUnit.getId());

    // Promo creation and the PreBid step run on the main thread; from any other thread they are
    // posted there instead of run inline.
    if (MainThreadKt.isMainThread()) {
      createPromoIfNeeded();
      runPreBid();
    } else {
      Completable
          .fromAction(new Action() {
            @Override
            public final void run() {
              createPromoIfNeeded();
              runPreBid();
            }
          })
          .subscribeOn(AndroidSchedulers.mainThread())
          .subscribe();
    }
  }

  @NotNull
  @Override
  public Observable<Double> getRevenue() {
    return priceFloor;
  }

  @Nullable
  @Override
  public AdInfo getCurrentAdInfo() {
    // Returns info only while the ad is on screen; a cached but unshown ad yields null.
    return ad != null && ad.isShowing() ? ad.getAdInfo() : null;
  }

  /**
   * After the enabled and connection checks, logs the need, then rejects a disallowed placement, a
   * missing resumed activity, or an ad or promo already on screen. Otherwise, unless a running
   * cycle must wait for PostBid, it interrupts the load to take the best ad so far. It then shows
   * that ad, or falls back to creating and showing the promo.
   */
  @Override
  public boolean canShow(@NotNull String placement) {
    boolean needShow = true;
    RewardedLog.INSTANCE.info("Show attempt");

    if (!config.isServerEnabled()) {
      RewardedLog.INSTANCE.info("Show attempt failed: disabled on " + "server.");
      return false;
    }

    if (!config.isClientEnabled()) {
      RewardedLog.INSTANCE.info("Show attempt failed: disabled " + "locally.");
      return false;
    }

    // A connection is required unless the config allows showing offline.
    if (!getConfig().shouldShowWithoutConnection() && !network.isNetworkConnected()) {
      RewardedLog.INSTANCE.info("Show attempt failed: network is not available");
      return false;
    }

    analytics.logNeeded(placement);
    final Activity activity = activityProvider.getResumedActivity();

    if (!getConfig().isPlacementAllowed(placement)) {
      needShow = false;
      RewardedLog.INSTANCE.info("Show attempt failed: placement " + placement
          + " disabled.");
    } else if (activity == null) {
      needShow = false;
      RewardedLog.INSTANCE.info("Show attempt failed: no resumed activity.");
    } else if (promo != null && promo.isShowing()) {
      needShow = false;
      RewardedLog.INSTANCE.warning("Show attempt failed: already showing promo.");
    } else if (ad != null && ad.isShowing()) {
      needShow = false;
      RewardedLog.INSTANCE.warning("Show attempt failed: already showing ad.");
    } else {
      if (MainThreadKt.isMainThread()) {
        if (loading && getConfig().shouldWaitPostBid()) {
          needShow = false;
          RewardedLog.INSTANCE.info("Show attempt failed: load in progress");
        } else {
          interruptLoad(false);

          if (ad != null && ad.show(placement, activity)) {
            // After a successful show the impression id is regenerated, so the next cycle's steps
            // read the new id, and the unused promo is destroyed.
            adUnit.regenerate();
            setPromo(null);
          } else {
            createPromoIfNeeded();
            if (promo != null && promo.show(placement, activity)) {
              // do nothing
            } else {
              needShow = false;
              RewardedLog.INSTANCE.info("Show attempt failed: not cached.");
            }
          }
        }
      } else {
        // Off the main thread, the same decision runs on the main thread while the caller blocks
        // for its result; any error there counts as not shown.
        final boolean currentShowingFlag = Single.fromCallable(
            new Callable<Boolean>() {
              @Override
              public final Boolean call() {
                boolean result = true;

                if (loading && getConfig().shouldWaitPostBid()) {
                  result = false;
                  RewardedLog.INSTANCE.info("Show attempt failed: "
                      + "load in progress");
                } else {
                  interruptLoad(false);

                  if (ad != null && ad.show(placement, activity)) {
                    adUnit.regenerate();
                    setPromo(null);
                  } else {
                    createPromoIfNeeded();
                    if (promo != null && promo.show(placement, activity)) {
                      // do nothing
                    } else {
                      result = false;
                      RewardedLog.INSTANCE.info("Show attempt failed: not "
                          + "cached.");
                    }
                  }
                }

                return result;
              }
            })
            .subscribeOn(AndroidSchedulers.mainThread())
            .onErrorReturnItem(false)
            .blockingGet();
        needShow = currentShowingFlag;
      }
    }

    return needShow;
  }

  @Override
  public void release() {
    // Turns the client flag off, which makes attemptLoadNow and canShow refuse until reset turns
    // it back on.
    config.setClientEnabled(false);
  }

  @Override
  public boolean isLoaded(@NotNull String placement) {
    // Either the ad or the promo counts as loaded, provided the placement is allowed.
    return (ad != null || promo != null) && getConfig().isPlacementAllowed(placement);
  }

  @Override
  public void trackEvent(@NotNull RewardedConfig value) {
    // Ignores a config equal to the current one; otherwise it stores the config and pushes its
    // enabled flag, retry strategy and bidder configs to the collaborators.
    if (Objects.equals(promoConfig, value)) {
      return;
    }

    RewardedLog.INSTANCE.info("New config received: " + value);
    promoConfig = value;
    config.setServerEnabled(value.isEnabled());
    retryPolicy.setStrategy(value.getRetryStrategy());
    preBidder.updateConfig(value.getPreBidAuctionConfig());
    postBidder.updateConfig(value.getPostBidConfig());
  }

  @Override
  public void reset() {
    config.setClientEnabled(true);
  }
}

/*
 * Keeps at most one interstitial ad loaded and decides whether it may be shown. requestLoad checks
 * settings, foreground, mediator and network, marks the cycle started, then runs three steps in
 * order on the main thread. These are pre-bid, a mediator load with that bid, and a post-bid
 * auction floored by the mediator ad's revenue. Each finish method logs its step and starts the
 * next one. finishLoadCycle closes the attempt and either resets the retry delay or schedules
 * another requestLoad. The fields started, loadState, loadedAd, pendingLoader and both disposables
 * are shared by the load steps, the held ad's state handler and tryShow.
 */
package ads.interstitial;

import app.ads.AdActivities;
import app.ads.AdTimeSource;
import app.ads.AdType;
import app.ads.BidType;
import app.sdk.ads.controller.analytics.events.EventLogger;
import app.sdk.ads.controller.analytics.events.PriceConverter;
import app.sdk.ads.controller.analytics.events.attempt.ControllerAttemptLog;
import com.sdk.ads.controller.interstitial.analytics.AdAnalytics;
import app.mediation.ads.format.interstitial.config.InterstitialConfig;
import app.ads.interstitial.di.InterstitialDependencies;
import app.ads.interstitial.settings.InterstitialModule;
import rewarded.control.RetryTimeout;
import rewarded.control.RewardedToggle;
import app.mediation.mopub.interstitial.InterstitialResult;
import ads.manager.RewardedController;
import app.ads.model.AdInfo;
import ads.analytics.impression.ImpressionIdProvider;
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
import app.sdk.log.Logger2;
import app.time.Calendar2;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final public class InterstitialAdController implements BannerController {

    /**
     * True from requestLoad's start until finishLoadCycle; each step method returns early when it
     * is false, so an ended cycle stops at its next step.
     */
    public volatile boolean started;

    public final RewardedToggle adSettings;

    public final ImpressionIdProvider placement;
    public final EventLogger eventReporter;

    public final RewardedController mediatorProvider;
    public final BidRequester preBidProvider;
    public final PostBidProvider<BannerAdapter> postBidProvider;

    public final ActivityLifecycle activityTracker;
    public final VisibilityProvider foregroundState;
    public final ConnectionManager connectivity;
    public final BannerState stateTracker;
    public final Calendar2 clock;
    public final AdTimeSource showHistory;

    public final AdAnalytics analytics;
    public final RetryTimeout cacheDelayPolicy;

    /**
     * Name of the current step, or why the last load attempt was refused (background, no
     * connection, mediator not initialized); tryShow reports it as the failure reason.
     */
    public volatile String loadState = "idle";

    public @NotNull InterstitialConfig config;
    /**
     * The ad held for showing; replace it only through setLoadedAd, which destroys the previous ad
     * and watches the new one's states.
     */
    public BannerAdapter loadedAd;

    /**
     * Post-bid auction in progress, kept so interruptLoad can stop it and take or destroy its
     * result; null outside the post-bid step.
     */
    public Auction<BannerAdapter> pendingLoader;

    /**
     * Subscription of the running step, disposed by setLoading(false) so a late result of an ended
     * cycle is dropped.
     */
    public Disposable loadSubscription;
    /**
     * Retry timer set by scheduleCacheLoad; cancelled by every requestLoad and when visibility
     * reports 100.
     */
    public Disposable scheduleSubscription;

    /**
     * Receives the held ad's revenue each time it reports PLAYING; clients read it through
     * observeRevenue.
     */
    public final PublishSubject<Double> priceFloorSubject;
    public final @NotNull Observable<Double> priceFloorStream;


    /**
     * Copies the collaborators, then subscribes the load triggers: the enabled flag, visibility,
     * mediator initialization, and the first connectivity value, which TrueFilter lets through
     * only when it is true.
     */
    public InterstitialAdController(@NotNull InterstitialDependencies di) {

        adSettings = di.getToggle();
        placement = di.getImpressionIdHolder();
        cacheDelayPolicy = di.getRetryTimeout();
        preBidProvider = di.getPreBidManager();
        mediatorProvider = di.getMediatorInterstitialManager();
        postBidProvider = di.getPostBidManager();
        analytics = di.getLogger();
        clock = di.getCalendar();
        showHistory = di.getValdeRia();
        stateTracker = di.getCallback();
        connectivity = di.getConnectionManager();
        foregroundState = di.getApplicationTracker();
        activityTracker = di.getActivityTracker();
        config = di.getInitialConfig();

        priceFloorSubject = PublishSubject.create();
        priceFloorStream = priceFloorSubject;
        eventReporter = new EventLogger(AdType.INTERSTITIAL, clock, InterstitialModule.INSTANCE);


        //Load on enabled
        adSettings.observeEnabled()
                  .observeOn(AndroidSchedulers.mainThread())
                  .doOnNext(enabled -> {
                      // Enabling starts a load; disabling ends any running cycle.
                      if (enabled) requestLoad();
                      else {
                          // With cancelShow true, an auction result is destroyed instead of being
                          // kept.
                          interruptLoad(true);
                          BannerAdapter ad = loadedAd;
                          // A held ad that reports ready is kept; any other held ad is destroyed
                          // through setLoadedAd(null).
                          if (ad != null && !ad.isReady()) setLoadedAd(null);
                      }


                  })
                  .subscribe();

        //Load on foreground (101), stop the cache timer on 100
        foregroundState.observeVisibility(true)
                       .doOnNext(visibilityState -> {
                           // 101 triggers a load, while 100 only cancels the retry timer and
                           // leaves a running cycle alone.
                           if(visibilityState != null && visibilityState == 101) requestLoad();
                           else if(visibilityState != null && visibilityState == 100) cancelScheduledLoad();
                       })
                       .subscribe();

        //Load on connection
        connectivity.observeConnectivity()
                    .take(1)
                    .filter(TrueFilter.INSTANCE)
                    .doOnNext(connected -> requestLoad())
                    .subscribe();

        // Load on init
        mediatorProvider.init()
                        .doOnComplete(() -> requestLoad())
                        .subscribe();
    }

    // Load (PreBid -> Mediator -> PostBid), repeated by the cache delay until an ad is loaded.


    public final void requestLoad() {
        Logger2 log = InterstitialModule.INSTANCE;
        log.debug("Load attempt");

        // A pending retry is cancelled first, so a direct trigger and the timer never both start a
        // cycle; a refusal below schedules no new retry, so the next attempt waits for an observed
        // event.
        cancelScheduledLoad();

        // Gates run in this order, and only the background, mediator and connection gates record a
        // loadState; the started and loadedAd checks come last, so a busy or full controller
        // refuses without changing state.
        if (!adSettings.isServerEnabled()) {
            log.info("Load attempt failed: disabled on server.");
            return;
        }

        if (!adSettings.isClientEnabled()) {
            log.info("Load attempt failed: disabled locally.");
            return;
        }

        if (!foregroundState.isForeground()) {
            log.info("Load attempt failed: app in background.");
            loadState = "background";
            return;
        }

        if (!mediatorProvider.isInitialized()) {

            log.info("Load attempt failed: mediator not initialized.");
            loadState = "mediator_not_initialized";
            return;
        }

        if (!connectivity.isNetworkConnected()) {
            log.info("Load attempt failed: no connection.");
            loadState = "no_connection";
            return;
        }

        if (started) {
            log.info("Load attempt failed: already loading.");
            return;
        }

        if (loadedAd != null) {
            log.info("Load attempt failed: already loaded.");
            return;
        }

        // started is set before the attempt is opened, so a second requestLoad arriving now is
        // refused as already loading.
        setLoading(true);

        log.info("Load cycle started: " + placement.getId());
        analytics.onLoadStarted(placement.getId());
        eventReporter.startAttempt(placement.getId());

        // The pipeline runs on the main thread; a call from the retry timer, which fires on an
        // RxJava background scheduler, is posted there instead.
        if (MainThreadKt.isMainThread()) loadPreBid();
        else Completable.fromAction(this::loadPreBid)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe();
    }


    public final void loadPreBid() {
        // Returns at once if the cycle was ended meanwhile, for example by interruptLoad.
        if (!started) return;
        loadState = "loading_prebid";

        Logger2 log = InterstitialModule.INSTANCE;
        log.debug("Load PreBid block");

        eventReporter.startStep(BidType.PREBID);

        // When the mediator is not ready, pre-bid is skipped, but finishPreBid still moves the
        // cycle on to the mediator step with no bid.
        if (mediatorProvider.isReady(AdType.INTERSTITIAL)) {

            loadSubscription = preBidProvider.requestBid(placement.getId())
                                             .observeOn(AndroidSchedulers.mainThread())
                                             .subscribe(result -> {
                                                 // Success passes its bid on, while Fail passes only
                                                 // its error text as the hint.
                                                 if (result instanceof BidResult.Success) {
                                                     log.info("PreBid finished with " + result);
                                                     finishPreBid(((BidResult.Success) result).getBid(), null, null);
                                                 } else if (result instanceof BidResult.Fail) {
                                                     log.info("PreBid finished without bid: " + ((BidResult.Fail) result).getError());
                                                     finishPreBid(null, ((BidResult.Fail) result).getError(), null);
                                                 }

                                             }, e -> {
                                                 log.error("PreBid finished with exception", e);
                                                 finishPreBid(null, null, e);
                                             });

        } else {

            log.info("Mediator disabled or not ready");
            finishPreBid(null, "Mediator disabled or not ready", null);
        }
    }


    /**
     * bid is null when pre-bid failed or was skipped; it is handed unchanged to the mediator load.
     */
    public final void loadMediator(@Nullable final Bid bid) {
        if (!started) return;
        loadState = "loading_mediator";

        Logger2 log = InterstitialModule.INSTANCE;
        log.debug("Load Mediator block with bid: " + bid);


        if (mediatorProvider.isReady(AdType.INTERSTITIAL)) {

            // Waits for the first active client activity; if the source completes without one or
            // fails, the error handler still moves on to post-bid.
            loadSubscription = AdActivities.activeClientActivities(activityTracker)
                    .firstOrError()
                    .flatMap(activity -> {

                        eventReporter.startStep(BidType.MEDIATOR);
                        return mediatorProvider.loadRewarded(activity, placement.getId(), bid);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        log.info("Mediator finished with " + result);

                        if (result instanceof InterstitialResult.InterstitialSuccess) {
                            // The mediator ad becomes the held ad before post-bid runs, so tryShow
                            // may see it mid-cycle as wait_postbid, and interruptLoad(false) can
                            // end the cycle with it.
                            setLoadedAd(((InterstitialResult.InterstitialSuccess) result).getInterstitial());
                            finishMediator(loadedAd, null, null);
                        } else if (result instanceof InterstitialResult.InterstitialError) {
                            finishMediator(null, ((InterstitialResult.InterstitialError) result).getError(), null);
                        }

                    }, e -> {
                        log.error("Mediator finished with exception", e);
                        finishMediator(null, null, e);
                    });

        } else {

            // The step is still opened, so that finishMediator has a step to log its result
            // against.
            eventReporter.startStep(BidType.MEDIATOR);
            log.info("Mediator disabled or not ready");

            finishMediator(null, "Mediator disabled or not ready", null);
        }
    }


    /**
     * priceFloor is the mediator ad's revenue, or null when the mediator produced no ad.
     */
    public final void loadPostBid(@Nullable final Double priceFloor) {
        if (!started) return;
        loadState = "loading_postbid";
        Logger2 log = InterstitialModule.INSTANCE;
        log.debug("Load PostBid block with priceFloor: " + priceFloor);


        if (postBidProvider.isReady()) {
            loadSubscription = AdActivities.activeClientActivities(activityTracker)
                    .firstOrError()
                    .flatMap(activity -> {

                        eventReporter.startStep(BidType.POSTBID);

                        // The auction is stored before it starts, so interruptLoad can stop it
                        // while it runs.
                        final Auction<BannerAdapter> loader = postBidProvider.createAuction(activity, placement.getId(), priceFloor);

                        pendingLoader = loader;
                        return loader.start();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        log.info("PostBid finished with: " + result);

                        if (result instanceof AdResult.Success) {
                            // A post-bid winner replaces the mediator ad, and setLoadedAd destroys
                            // that mediator ad.
                            setLoadedAd((BannerAdapter) ((AdResult.Success) result).getAd());
                            finishPostBid(loadedAd, null, null);
                        } else if (result instanceof AdResult.Fail) {
                            finishPostBid(null, ((AdResult.Fail) result).getError(), null);
                        }

                    }, e -> {
                        log.error("PostBid finished with exception", e);
                        finishPostBid(null, null, e);
                    });

        } else {

            log.info("PostBid disabled");
            eventReporter.startStep(BidType.POSTBID);
            finishPostBid(null, "Provider disabled.", null);
        }
    }

    // Stops the running load cycle. With cancelShow the auction's ad is destroyed,
    // otherwise an auction winner becomes the loaded ad.
    public final void interruptLoad(boolean cancelShow) {
        // Does nothing when no cycle is running.
        if (!started) return;

        if (cancelShow) {
            InterstitialModule.INSTANCE.info("Load cycle interrupted: " + placement.getId());

            // Stopping the auction may return its current result; in this branch that ad is
            // destroyed, not kept.
            AdResult<BannerAdapter> result = pendingLoader != null ? pendingLoader.stop() : null;
            if (result instanceof AdResult.Success) {
                BannerAdapter ad = (BannerAdapter) ((AdResult.Success) result).getAd();
                if (ad != null) ad.destroy();
            }
            pendingLoader = null;
            finishLoadCycle();

        } else {
            // Reads as (the auction has a winner) or (an ad is held). For example, with a mediator
            // ad held and an auction running without a winner, the auction is stopped and the
            // cycle ends with the mediator ad.
            if (pendingLoader != null && pendingLoader.hasWinner() || loadedAd != null) {
                InterstitialModule.INSTANCE.debug("PostBid auction interrupted");

                AdResult<BannerAdapter> result = pendingLoader != null ? pendingLoader.stop() : null;
                if (result instanceof AdResult.Success) setLoadedAd((BannerAdapter) ((AdResult.Success) result).getAd());
                pendingLoader = null;
            }

            // With neither a winner nor a held ad, the cycle keeps running, and tryShow then finds
            // nothing cached.
            if (loadedAd != null) {
                InterstitialModule.INSTANCE.info("Load cycle interrupted: " + placement.getId());
                finishLoadCycle();
            }

        }
    }

    // The other side of the load pipeline. Handles blocks results

    public final void finishPreBid(Bid bid, String hint, Throwable error) {
        // Logs the bid's network and price, or nulls when there is no bid, then continues to the
        // mediator step.
        eventReporter.logStepResult(BidType.PREBID, bid != null ? bid.getNetwork() : null, bid != null ? PriceConverter.getBidPrice(bid) : null, hint, error);
        loadMediator(bid);
    }

    public final void finishMediator(BannerAdapter ad, String hint, Throwable error) {
        AdInfo adInfo = ad != null ? ad.getAdInfo() : null;
        eventReporter.logStepResult(BidType.MEDIATOR, adInfo != null ? adInfo.getNetwork() : null, adInfo != null ? PriceConverter.getPrice(adInfo) : null, hint, error);
        // The mediator ad's revenue becomes the post-bid floor; for example, a mediator ad with
        // revenue 0.8 starts the auction with floor 0.8.
        loadPostBid(adInfo != null ? adInfo.getRevenue() : null);
    }

    public final void finishPostBid(BannerAdapter ad, String hint, Throwable error) {
        // The auction is over, so interruptLoad must no longer stop it.
        pendingLoader = null;

        AdInfo adInfo = ad != null ? ad.getAdInfo() : null;
        eventReporter.logStepResult(BidType.POSTBID, adInfo != null ? adInfo.getNetwork() : null, adInfo != null ? PriceConverter.getPrice(adInfo) : null, hint, error);
        finishLoadCycle();
    }


    public final void finishLoadCycle() {
        // This guard makes a second finish of the same cycle a no-op, for example after
        // interruptLoad has already ended it.
        if (!started) return;
        loadState = "idle";

        Logger2 log = InterstitialModule.INSTANCE;
        log.info("Load cycle finished: " + placement.getId());

        // The attempt log gathers the steps logged since requestLoad called startAttempt.
        ControllerAttemptLog attemptLog = eventReporter.buildAttemptLog();
        if (attemptLog == null) log.warning("Can't log controller attempt: no data found");
        else analytics.logAttempt(attemptLog);

        // Clears started and disposes the step subscription before the outcome is handled, so the
        // retry's later requestLoad is not refused as already loading.
        setLoading(false);

        // Success resets the retry delay; failure schedules the next attempt with the policy's
        // next delay.
        if (loadedAd != null) {
            analytics.onLoadSucceeded(loadedAd.getAdInfo());
            cacheDelayPolicy.reset();
        } else {
            analytics.onLoadFailed(placement.getId());
            scheduleCacheLoad();
        }
    }


    // Delay for load.

    public final void scheduleCacheLoad() {
        // The delay is in milliseconds; for example, 30000 makes requestLoad run again 30 seconds
        // later, off the main thread.
        long delay = cacheDelayPolicy.nextDelay();
        InterstitialModule.INSTANCE.debug("Schedule cache in: " + delay);

        scheduleSubscription = Completable.timer(delay, TimeUnit.MILLISECONDS).doOnComplete(this::requestLoad)
                                          .subscribe();
    }


    public final void cancelScheduledLoad() {
        if (scheduleSubscription != null) scheduleSubscription.dispose();
        scheduleSubscription = null;
    }


    // Setting the current winner
    public final void setLoadedAd(BannerAdapter ad) {
        // A held ad is destroyed before being replaced, even by null, so setLoadedAd(null) is how
        // callers drop an ad.
        if (loadedAd != null) loadedAd.destroy();
        loadedAd = ad;

        if (ad == null) return;

        // Each held ad gets its own state subscription, and its events are handled on the main
        // thread.
        ad.stateStream()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(state -> {

                    // 3: PLAYING
                    if (state != null && state == 3) {
                        // The ad's revenue is published on the price floor stream each time the ad
                        // starts playing.
                        priceFloorSubject.onNext(ad.getAdInfo().getRevenue());
                        stateTracker.dispatch(state);

                    // 1: EXPIRED, 4: PLAYBACK_ERROR, 6: CLOSED
                    } else if (state != null && (state == 1 || state == 4 || state == 6)) {
                        // The ad can no longer be shown: it is destroyed and dropped, the state is
                        // forwarded, and a new load starts.
                        setLoadedAd(null);
                        stateTracker.dispatch(state);

                        requestLoad();

                    // 7: DESTROYED
                    } else if (state != null && state == 7) {
                        // DESTROYED is forwarded only if no ad is held when the event is handled,
                        // so an old ad destroyed by a replacement stays silent.
                        if (loadedAd == null) stateTracker.dispatch(state);

                    } else {
                        stateTracker.dispatch(state);
                    }


                })
                .subscribe();
    }

    /**
     * Only stopping touches the subscription; starting just sets the flag.
     */
    public final void setLoading(boolean load) {
        if (!load) {
            if (loadSubscription != null) loadSubscription.dispose();
            loadSubscription = null;
        }

        started = load;
    }


    // Controller API for client

    @Override
    public boolean isAvailable(@NotNull String placement) {
        // Checks only that an ad is held and the placement is enabled, not the ad's ready state or
        // the show limits.
        return loadedAd != null && getConfig().isPlacementEnabled(placement);
    }

    @Override
    public boolean tryShow(@NotNull String placement) {
        Logger2 log = InterstitialModule.INSTANCE;
        log.info("Show attempt");

        String stats;

        // Failures before onShowRequested return false without a show-failed event; every later
        // failure reports one with its reason.
        if (!adSettings.isServerEnabled()) {
            log.info("Show attempt failed: disabled on server.");
            return false;
        }

        if (!adSettings.isClientEnabled()) {
            log.info("Show attempt failed: disabled locally.");
            return false;
        }

        if (getConfig().requiresConnection() && !connectivity.isNetworkConnected()) {
            log.info("Show attempt failed: network is not available");
            return false;
        }

        // Enforces a minimum gap since the last interstitial. For example, delay 30000, last
        // 100000 and now 120000 give 20000 < 30000, so the show is refused as inter_time.
        if (clock.now() - showHistory.getLastInterstitialTime() < getConfig().getDelay()) {
            log.info("Show attempt failed: limited by interstitial.");
            analytics.onLimited(placement, "inter_time", getConfig().getDelay());
            return false;
        }

        if (clock.now() - showHistory.getLastRewardedTime() < getConfig().getRewardedDelay()) {
            log.info("Show attempt failed: limited by rewarded.");
            analytics.onLimited(placement, "rewarded_time", getConfig().getRewardedDelay());
            return false;
        }

        analytics.onShowRequested(placement);

        if (!foregroundState.isForeground()) {
            log.info("Show attempt failed: app in background.");
            stats = "background";

        } else if (!getConfig().isPlacementEnabled(placement)) {
            log.info("Show attempt failed: placement " + placement + " disabled.");
            stats = "placement_disabled";

        } else if (loadedAd != null && loadedAd.isReady()) {
            // A held ad that reports ready is treated as already showing, and the show is refused.
            log.warning("Show attempt failed: already showing.");
            stats = "showing";

        } else if (MainThreadKt.isMainThread()) {

            // With waitsForLoad, a running cycle refuses the show: wait_postbid if the mediator ad
            // is held, or else the current step name.
            if (started && getConfig().waitsForLoad()) {
                log.info("Show attempt failed: load in progress");

                if (loadedAd != null) {
                    stats = "wait_postbid";
                } else {
                    stats = loadState;
                }

            } else {
                // Otherwise any running cycle is ended early, taking a post-bid winner, so the
                // best ad so far serves this show.
                interruptLoad(false);

                BannerAdapter ad = loadedAd;
                if (ad != null && ad.isPlacementReady(placement)) {
                    // this.placement is the impression id holder, not the placement parameter;
                    // each successful show regenerates its id.
                    this.placement.regenerate();
                    stats = "success";

                } else {
                    log.info("Show attempt failed: not cached.");

                    // For example, loadState idle means the last cycle found nothing and is
                    // reported as no_fill, while loading_mediator is reported as it is.
                    stats = loadState.equals("idle") ? "no_fill" : loadState;

                }
            }

        } else {

            // Off the main thread, the same decision runs on the main thread while the caller
            // blocks for its result; an exception there is reported as no_fill.
            stats = Single.fromCallable(() -> {

                final String stats1;
                if (started && getConfig().waitsForLoad()) {
                    log.info("Show attempt failed: load in progress");

                    if (loadedAd != null) {
                        stats1 = "wait_postbid";
                    } else {
                        stats1 = loadState;
                    }

                } else {
                    interruptLoad(false);

                    BannerAdapter ad = loadedAd;
                    if (ad != null && ad.isPlacementReady(placement)) {
                        this.placement.regenerate();
                        stats1 = "success";

                    } else {
                        log.info("Show attempt failed: not cached.");

                        stats1 = loadState.equals("idle") ? "no_fill" : loadState;

                    }

                }

                return stats1;

            }).subscribeOn(AndroidSchedulers.mainThread())
              .onErrorReturnItem("no_fill")
              .blockingGet();
        }


        if ("success".equals(stats)) {
            return true;

        } else {
            analytics.onShowFailed(placement, stats);
            return false;
        }

    }

    @Override
    public @Nullable AdInfo getCurrentAdInfo() {
        BannerAdapter ad = loadedAd;
        // Ad info is returned only while the held ad reports ready.
        return ad != null && ad.isReady() ? ad.getAdInfo() : null;
    }

    @Override
    public @NotNull Observable<Double> observeRevenue() { return priceFloorStream; }


    @Override
    public @NotNull Observable<Integer> observeState() { return stateTracker.stateStream(); }

    @Override
    public void hide() {
        // Only sets the client-enabled flag that requestLoad and tryShow check.
        adSettings.setClientEnabled(false);
    }

    @Override
    public void show() {
        adSettings.setClientEnabled(true);
    }

    @Override
    public void setEventListener(@NotNull InterstitialConfig value) {
        // An equal config is ignored, so repeated deliveries do not reset the retry strategy or
        // the bid configs.
        if (this.config.equals(value)) return;

        InterstitialModule.INSTANCE.info("New config received: " + value);

        config = value;
        // Pushes the new config's enabled flag, retry strategy and bid configs to the
        // collaborators that use them.
        adSettings.setServerEnabled(value.isEnabled());
        cacheDelayPolicy.setStrategy(value.getRetryStrategy());
        preBidProvider.updateConfig(value.getPreBidConfig());
        postBidProvider.updateConfig(value.getPostBidConfig());
    }

    public @NotNull InterstitialConfig getConfig() { return config; }

}

/*
 * Runs a repeated banner load cycle and shows its result. loadBanner starts the chain PreBid, then
 * Mediator, then PostBid. Each step's result callback starts the next step, and the mediator's
 * revenue becomes the PostBid price floor. finishLoadCycle ends the chain. Every step first checks
 * the volatile loading flag, so clearing it stops the chain at the next step. The current step's
 * subscription is kept in bidDisposable and is disposed when loading turns false. The held banner
 * is replaced through setBanner, which destroys the previous one and reports revenue to
 * revenueSubject.
 */
package app.sdk.ads.display.banner.controller;

import app.ads.AdType;
import app.ads.BidType;
import app.core.ads.display.banner.BannerAd;
import com.sdk.ads.format.banner.logger.BannerLogger;
import app.banner.config.BannerConfig;
import banner.log.BannerLog;
import app.sdk.ads.controller.analytics.events.EventLogger;
import app.sdk.ads.controller.analytics.events.PriceConverter;
import app.sdk.ads.controller.analytics.events.attempt.ControllerAttemptLog;
import ads.banner.controller.BannerCallbacks;
import app.ads.model.AdInfo;
import app.ads.model.AdInfoProvider;
import ads.analytics.impression.ImpressionIdProvider;
import app.ads.banner.BannerMediatorParams;
import app.ads.banner.BannerResult;
import ad.result.AdResult;
import ad.result.Auction;
import banner.BannerProvider;
import ads.bid.result.Bid;
import ads.bid.result.BidRequester;
import app.sdk.ads.bid.BidResult;
import app.sdk.log.Logger2;
import app.time.Calendar2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.Subject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Displays single banner that is loaded on specified conditions.
 * Load cycle structure:
 * 1) Set loading state to true
 * 2) Request prebid bid
 * 3) Start mediator auction with bid from  step 2
 * 4) Start postbid auction with price floor from step 3
 * 5) Remove loading state
 */
public final class BannerController implements AdInfoProvider {

    /**
     * Number shown as the first bracket of every log prefix, so that several controllers can be
     * told apart in the logs.
     */
    public final int instanceId;
    /**
     * Receives the revenue of each held banner when its state reaches 1; see setBanner.
     */
    public final Subject<Double> revenueSubject;
    public final BannerLogger logger;
    public final BannerProvider postBidManager;
    public final ads.manager.BannerController mediatorManager;
    /**
     * PreBid source; its bid is passed into the mediator request.
     */
    public final BidRequester preBidManager;
    public final BannerCallbacks callback;
    /**
     * Holds the id that ties the logs, analytics and network requests of one load cycle together.
     * It is regenerated only when a new cycle starts after a show.
     */
    public final ImpressionIdProvider impressionIdHolder;
    public final EventLogger analytics;

    @NotNull public String adUnitId = "";
    /**
     * Read by canLoad. It decides whether a load still in progress blocks showing.
     */
    @NotNull public BannerConfig config;

    /**
     * The loaded or showing banner. It is replaced only through setBanner, which destroys the
     * previous instance.
     */
    @Nullable public BannerAd banner;
    /**
     * True from loadBanner until finishLoadCycle. Each step method returns early while it is
     * false.
     */
    public volatile boolean loading;
    /**
     * Subscription of the step now running. Each step overwrites it, and setLoading(false)
     * disposes it, so late results of a cancelled step are dropped.
     */
    public Disposable bidDisposable;
    /**
     * Set by showBanner; the next loadBanner clears it and regenerates the impression id.
     */
    public boolean shown;

    /**
     * Pending PostBid auction. It is non-null only between loadPostBid and onPostBidFinished or an
     * interruption.
     */
    public Auction<BannerAd> postBidAuction;

    public BannerController(
        @NotNull Calendar2 calendar,
        @NotNull BannerConfig initialConfig,
        int instanceId,
        @NotNull BidRequester preBidManager,
        @NotNull ads.manager.BannerController mediatorManager,
        @NotNull BannerProvider postBidManager,
        @NotNull BannerLogger logger,
        @NotNull Subject<Double> revenueSubject,
        @NotNull BannerCallbacks callback,
        @NotNull ImpressionIdProvider impressionIdHolder
    ) {
        this.instanceId = instanceId;
        this.preBidManager = preBidManager;
        this.mediatorManager = mediatorManager;
        this.postBidManager = postBidManager;
        this.logger = logger;
        this.revenueSubject = revenueSubject;
        this.callback = callback;
        this.impressionIdHolder = impressionIdHolder;

        this.config = initialConfig;
        // Each controller gets its own analytics recorder. It collects step results for one
        // attempt until finishLoadCycle builds the attempt log.
        this.analytics = new EventLogger(
            AdType.BANNER,
            calendar,
            BannerLog.instance
        );
    }

    /**
     * Try start loading banner process
     */
    public final void loadBanner() {
        // A cycle already running, a banner showing, or a banner loaded but not shown all reject
        // the call. A new cycle therefore starts only after hideBanner has cleared the banner.
        if (this.loading) {
            BannerLog.instance.info(this.getLogPrefix() + " Load attempt failed: already loading.");
            return;
        }

        boolean showing = this.banner != null && this.banner.isShowing();
        if (showing) {
            BannerLog.instance.info(this.getLogPrefix() + " Load attempt failed: already showing");
            return;
        }

        if (this.banner != null) {
            BannerLog.instance.info(this.getLogPrefix() + " Load attempt failed: already loaded");
            return;
        }

        this.setLoading(true);
        // A banner from the last cycle was shown, so this cycle needs a fresh impression id;
        // otherwise the old id is reused.
        if (this.shown) {
            this.shown = false;
            this.impressionIdHolder.regenerate();
        }

        BannerLog.instance.info(this.getLogPrefix() + " Load cycle started " + this.impressionIdHolder.getId());

        this.logger.logLoadCycleStarted(this.impressionIdHolder.getId());
        this.analytics.startAttempt(this.impressionIdHolder.getId());

        // Only PreBid is started here; the other steps follow from the result callbacks.
        this.loadPreBid();
    }

    /**
     * Try show loaded banner.
     * @return true if banner shown, false otherwise
     */
    public final boolean showBanner() {
        // canLoad here means a banner or a PostBid winner is available and nothing is showing. It
        // is false when loading and the config says to wait for PostBid.
        boolean canShow = this.canLoad();
        if (!canShow) {
            BannerLog.instance.warning(this.getLogPrefix() + " Show skipped: either loading or already showing");
            return false;
        }

        boolean result = false;
        BannerLog.instance.info(this.getLogPrefix() + " Show");

        // Stops any pending PostBid auction and adopts its winner as the banner before showing.
        // This may finish the cycle.
        this.interruptAuction(false);

        this.shown = true;
        if (this.banner != null) {
            // If the PostBid winner could not be adopted and no banner exists, nothing is shown
            // and false is returned.
            result = this.banner.show();
        }
        return result;
    }

    public final String getLogPrefix() {
        // For example, instance 3 with impression id abc gives [3][abc].
        return "[" + this.instanceId + "][" + this.impressionIdHolder.getId().getId() + "]";
    }

    /**
     * Hide banner if current controller is being shown
     */
    public final void hideBanner() {
        if (this.banner != null) {
            BannerLog.instance.info(this.getLogPrefix() + " Hide");
            // Passing null always clears the field, because setBanner's showing guard applies only
            // to a non-null banner. The current banner is destroyed, even while it is showing.
            this.setBanner(null);
        } else {
            BannerLog.instance.warning(this.getLogPrefix() + " Hide skipped, banner not showing");
        }
    }

    /**
     * Interrupt possible pending auction.
     */
    public final void interruptAuction(boolean loadCycle) {
        // Skip interruption if there is nothing to interrupt.
        if (!this.loading) {
            return;
        }

        // true abandons the cycle; false keeps whatever was won and ends the cycle only if a
        // banner is then held.
        if (loadCycle) {
            // Interrupt the whole load cycle: a banner won by the pending PostBid auction is destroyed,
            // the cycle is finished and the current banner is hidden.
            BannerLog.instance.info(this.getLogPrefix() + " Load cycle interrupted");
            // Stopping the auction may still return a winner, which would otherwise be left
            // undestroyed.
            AdResult<BannerAd> postBidResult = this.postBidAuction != null ? this.postBidAuction.stop() : null;
            BannerAd postBidAd = postBidResult instanceof AdResult.Success
                ? (BannerAd) ((AdResult.Success) postBidResult).getAd()
                : null;
            if (postBidAd != null) {
                ((BannerAd) postBidAd).destroy();
            }
            this.postBidAuction = null;

            // The cycle is finished while the banner is still held, so it counts as succeeded
            // before hideBanner destroys it.
            this.finishLoadCycle();
            this.hideBanner();
        } else {
            if (this.postBidAuction != null && this.postBidAuction.hasWinner() || this.banner != null){
                // Take the banner won by the pending PostBid auction, if any, as the loaded one.
                BannerLog.instance.warning(this.getLogPrefix() + " PostBid auction interrupted");

                // If the auction has no winner and only an older banner exists, stop may return a
                // failure. In that case the existing banner is kept.
                AdResult<BannerAd> postBidResult = this.postBidAuction != null ? this.postBidAuction.stop() : null;
                AdResult.Success postBidSuccess = postBidResult instanceof AdResult.Success
                    ? (AdResult.Success) postBidResult
                    : null;
                if (postBidSuccess != null){
                    this.setBanner((BannerAd) postBidSuccess.getAd());
                }
            }

            this.postBidAuction = null;

            // With no banner the cycle keeps loading, but the auction reference is dropped and its
            // later result can no longer be taken by a show.
            if (this.banner != null){
                BannerLog.instance.info(this.getLogPrefix() + " Load cycle interrupted");
                this.finishLoadCycle();
            }
        }
    }

    public final boolean canLoad() {
        // Example: loading is true, shouldWaitPostBid is false, and the mediator banner is held
        // but not showing, so the result is true. If shouldWaitPostBid were true, the result would
        // be false until the cycle ends.
        return !(this.loading && this.config.shouldWaitPostBid())
            && (this.banner != null || this.postBidAuction != null && this.postBidAuction.hasWinner())
            && !this.isShowing();
    }

    public final void setConfig(@NotNull BannerConfig config) {
        this.config = config;
    }

    public final void setAdUnitId(@NotNull String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final boolean isShowing() {
        // Also used by setBanner to refuse replacing a banner that is on screen.
        return this.banner != null && this.banner.isShowing();
    }

    public final void loadPreBid() {
        if (!this.loading) {
            return;
        }

        BannerLog.instance.info(this.getLogPrefix() + " Load PreBid block");

        // Marks the PreBid step start in the attempt analytics before the readiness check, so that
        // a skipped step is still recorded.
        this.analytics.startStep(BidType.PREBID);

        if (!this.mediatorManager.isReady(AdType.BANNER)) {
            BannerLog.instance
                .info(this.getLogPrefix() + " Mediator disabled or not ready");
            // Without a ready mediator the chain still goes on, with no bid, through
            // onPreBidFinished.
            this.onPreBidFinished(null, "Mediator not initialized.", null);
            return;
        }

        this.bidDisposable = this.preBidManager.requestBid(this.impressionIdHolder.getId())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<BidResult>() {
                @Override
                public final void accept(BidResult bidResult) {
                    if (bidResult instanceof BidResult.Success) {
                        BannerLog.instance
                            .info(BannerController.getLogPrefixOf(BannerController.this) + " PreBid finished with " + bidResult);
                        BannerController.this.onPreBidFinished(((BidResult.Success) bidResult).getBid(), null, null);
                    } else if (bidResult instanceof BidResult.Fail) {
                        BannerLog.instance
                            .info(BannerController.getLogPrefixOf(BannerController.this) + " PreBid finished without bid");
                        // A failed PreBid still continues to the mediator with a null bid.
                        BannerController.this.onPreBidFinished(null, ((BidResult.Fail) bidResult).getError(), null);
                    }

                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable error) {
                    Logger2 log = BannerLog.instance;
                    String message = BannerController.getLogPrefixOf(BannerController.this) + " PreBid finished with exception";
                    log.error(message, error);
                    // An exception is logged and passed on as the error argument, and the chain
                    // continues.
                    BannerController.this.onPreBidFinished(null, null, error);
                }
            });
    }

    /**
     * bid may be null when PreBid failed or was skipped; it is passed to the mediator unchanged in
     * the params.
     */
    public final void loadMediator(final Bid bid) {
        if (!this.loading) {
            return;
        }

        BannerLog.instance.info(this.getLogPrefix() + " Load Mediator block with bid " + bid);

        this.analytics.startStep(BidType.MEDIATOR);

        if (!this.mediatorManager.isReady(AdType.BANNER)) {
            BannerLog.instance.info(this.getLogPrefix() + " Mediator disabled or not ready");
            // A mediator that is not ready skips straight to PostBid with no banner and a null
            // price floor.
            this.onMediatorFinished(null, "Not initialized.", null);
            return;
        }

        // Replaces the PreBid subscription, which has already delivered its result.
        this.bidDisposable = this.mediatorManager.loadBanner(
            this.impressionIdHolder.getId(),
            new BannerMediatorParams(bid, this.adUnitId)
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<BannerResult>() {
                @Override
                public final void accept(BannerResult result) {
                    BannerLog.instance
                        .info(BannerController.getLogPrefixOf(BannerController.this) + " Mediator finished with " + result);

                    if (result instanceof BannerResult.BannerSuccess) {
                        BannerController.this.onMediatorFinished(((BannerResult.BannerSuccess) result).getBanner(), null, null);
                    } else if (result instanceof BannerResult.BannerError) {
                        BannerController.this.onMediatorFinished(null, ((BannerResult.BannerError) result).getError(), null);
                    }

                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable error) {
                    Logger2 log = BannerLog.instance;
                    String message = BannerController.getLogPrefixOf(BannerController.this) + " Mediator finished with exception";
                    log.error(message, error);
                    BannerController.this.onMediatorFinished(null, null, error);
                }
            });
    }

    /**
     * priceFloor is null when the mediator gave no banner or its ad info is missing.
     */
    public final void loadPostBid(Double priceFloor) {
        if (!this.loading) {
            return;
        }

        BannerLog.instance.info(this.getLogPrefix() + " Load PostBid block with priceFloor: " + priceFloor);

        this.analytics.startStep(BidType.POSTBID);

        if (!this.postBidManager.isReady()) {
            BannerLog.instance.info(this.getLogPrefix() + " PostBid disabled or not ready");
            // A PostBid provider that is not ready ends the cycle through onPostBidFinished with
            // whatever banner the mediator left.
            this.onPostBidFinished(null, "Provider not initialized.", null);
            return;
        }

        // Kept in a field so that interruptAuction and canLoad can check for a winner and stop it
        // before it finishes.
        this.postBidAuction = this.postBidManager.createAuction(
            this.impressionIdHolder.getId(),
            this.adUnitId,
            priceFloor
        );

        // The stream is started only after the field is set, so the auction is already visible to
        // showBanner while it runs.
        this.bidDisposable = this.postBidAuction
            .start()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<AdResult<? extends BannerAd>>() {
                @Override
                public final void accept(AdResult<? extends BannerAd> result) {
                    BannerLog.instance.info(
                        BannerController.getLogPrefixOf(BannerController.this) + " PostBid finished with " + result
                    );

                    if (result instanceof AdResult.Success) {
                        BannerController.this.onPostBidFinished(
                            ((BannerAd)((AdResult.Success) result).getAd()),
                            null,
                            null
                        );
                    } else if (result instanceof AdResult.Fail) {
                        BannerController.this.onPostBidFinished(null, ((AdResult.Fail) result).getError(), null);
                    }

                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable error) {
                    Logger2 log = BannerLog.instance;
                    String message = BannerController.getLogPrefixOf(BannerController.this) + " PostBid finished with exception";
                    log.error(message, error);
                    BannerController.this.onPostBidFinished(null, null, error);
                }
            });
    }

    /**
     * Records the bid's network and price, or nulls with the error, then moves to the mediator
     * step.
     */
    public final void onPreBidFinished(Bid bid, String errorMessage, Throwable error) {
        this.analytics.logStepResult(
            BidType.PREBID,
            bid != null ? bid.getNetwork() : null,
            bid != null ? PriceConverter.getBidPrice(bid) : null,
            errorMessage,
            error
        );
        // Returns at once if loading has been cleared in the meantime.
        this.loadMediator(bid);
    }

    public final void onMediatorFinished(BannerAd banner, String errorMessage, Throwable error) {
        // Network and price are null when there is no banner or no ad info.
        this.analytics.logStepResult(
            BidType.MEDIATOR,
            banner != null ? (banner.getAdInfo() != null ? banner.getAdInfo().getNetwork() : null) : null,
            banner != null ? (banner.getAdInfo() != null ? PriceConverter.getPrice(banner.getAdInfo()) : null) : null,
            errorMessage,
            error
        );

        if (banner != null) {
            // May do nothing when a banner is showing. onImpression is still called with the new
            // banner's info.
            this.setBanner(banner);
            this.callback.onImpression(banner.getAdInfo());
        }

        // A usable banner exists before PostBid ends, so the owner is asked to swap now unless
        // config makes the controller wait for PostBid.
        if (this.canLoad()) {
            this.callback.requestSwap();
        }

        // The mediator's revenue becomes the PostBid price floor.
        this.loadPostBid(
            banner != null ? (banner.getAdInfo() != null ? banner.getAdInfo().getRevenue() : null) : null
        );
    }

    /**
     * Called for a winner, a failure or an exception; any of these ends the cycle.
     */
    public final void onPostBidFinished(BannerAd banner, String errorMessage, Throwable error) {
        // Cleared first, so canLoad and interruptAuction no longer see the finished auction.
        this.postBidAuction = null;

        this.analytics.logStepResult(
            BidType.POSTBID,
            banner != null ? (banner.getAdInfo() != null ? banner.getAdInfo().getNetwork() : null) : null,
            banner != null ? (banner.getAdInfo() != null ? PriceConverter.getPrice(banner.getAdInfo()) : null) : null,
            errorMessage,
            error
        );

        if (banner != null) {
            // The PostBid winner replaces and destroys the mediator banner, unless a banner is
            // currently showing.
            this.setBanner(banner);
            this.callback.onImpression(banner.getAdInfo());
        }

        this.finishLoadCycle();
    }

    public final void finishLoadCycle() {
        // Guards against a second finish after an interruption has already ended the cycle.
        if (!this.loading) {
            return;
        }

        BannerLog.instance.info(this.getLogPrefix() + " Load cycle finished " + this.impressionIdHolder.getId());

        // Null means the analytics recorder has no attempt data, so only an error is logged.
        ControllerAttemptLog attemptLog = this.analytics.buildAttemptLog();
        if (attemptLog == null) {
            BannerLog.instance.error("Can't log controller attempt: no data found");
        } else {
            this.logger.logControllerAttempt(attemptLog);
        }
        // Clears loading and disposes the step subscription before the callbacks run, so the owner
        // may start a new load from them.
        this.setLoading(false);
        BannerAd ad = this.banner;
        // Outcome depends only on whether a banner is held, including one kept from before this
        // cycle.
        if (ad != null) {
            this.logger.logLoadCycleSucceeded(ad.getAdInfo());
            this.callback.requestSwap();
            this.callback.switchActiveCycle();
        } else {
            this.logger.logLoadCycleFailed(this.impressionIdHolder.getId());
            this.callback.scheduleRetry();
        }
    }

    public final void setBanner(final BannerAd banner) {
        // Refuses to replace a banner on screen; setting null is always allowed.
        if (banner != null && this.isShowing()) {
            // Do not override banner that is currently being shown.
            BannerLog.instance.warning(this.getLogPrefix() + " Already showing, set banner is skipped");
            return;
        }

        // The old banner is destroyed even when the new value is the same instance.
        if (this.banner != null) {
            this.banner.destroy();
        }

        this.banner = banner;
        if (banner == null) {
            return;
        }

        // Report the banner's revenue when its state turns to 1.
        banner.observeState().doOnNext(new Consumer<Integer>() {
            @Override
            public final void accept(Integer integer) {
                if (integer != null && integer == 1) {
                    // Emits the revenue from the banner's ad info each time the state stream emits
                    // 1.
                    BannerController.getRevenueSubject(BannerController.this).onNext(banner.getAdInfo().getRevenue());
                }

            }
        }).subscribe();

    }

    @Override
    @Nullable
    public AdInfo getCurrentAdInfo() {
        // Reports ad info only while the banner is on screen; a loaded but hidden banner gives
        // null.
        return this.banner != null && this.banner.isShowing() ? this.banner.getAdInfo() : null;
    }

    @Nullable
    public final BannerAd getBanner() {
        return this.banner;
    }

    /**
     * Only the change to false disposes the step subscription; setting true leaves it untouched.
     */
    public final void setLoading(boolean loading) {
        this.loading = loading;
        if (!loading) {
            Disposable disposable = this.bidDisposable;
            if (disposable != null) {
                disposable.dispose();
            }

            this.bidDisposable = null;
        }

    }

    /**
     * Static accessor used by the anonymous state consumer in setBanner.
     */
    public static Subject getRevenueSubject(BannerController controller) {
        return controller.revenueSubject;
    }

    /**
     * Static accessor used by the anonymous result consumers to build log prefixes.
     */
    public static String getLogPrefixOf(BannerController controller) {
        return controller.getLogPrefix();
    }

}

/*
 * Rewarded post-bid provider that turns an ad request into a deferred BidMachine load. It takes
 * the post-bid provider and the calendar from RewardedPostBidDi for the base class, and keeps the
 * session manager and the logger dependencies itself. The static accessors expose this state to
 * BidLoader and BidLoadListener, which build the ad info and the BidMachineRewarded from it.
 */
package app.bidmachine.postbid;

import app.ads.AdNetwork;
import app.ads.AdType;
import app.bidding.adapter.AdResult;
import app.bidding.adapter.request.AdRequestParams;
import app.sdk.ads.bidding.provider.BaseAdProvider;
import app.sdk.ads.bidding.log.AdLogger;
import app.bidmachine.rewarded.di.RewardedPostBidDi;
import app.time.Calendar2;
import app.lifecycle.session.SessionManager;

import ads.rewarded.logging.deps.RewardedDependencies;
import ads.rewarded.NativeAdView;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public final class BidMachineRewardedLoader extends BaseAdProvider<BidMachineRewardedProvider> {

    public final SessionManager sessionTracker;

    public final RewardedDependencies adLogger;

    public BidMachineRewardedLoader(@NotNull RewardedPostBidDi di) {
        super(di.getPostBidProvider(), di.getCalendar());

        this.sessionTracker = di.getSessionManager();
        this.adLogger = di.getLoggerDi();
    }

    /**
     * BidLoadListener puts this AdNetwork into AdResult.Failure.
     */
    public static final AdNetwork getNetworkType(BidMachineRewardedLoader loader) {
        return loader.getAdNetwork();
    }

    public static final AdType getAdType(BidMachineRewardedLoader loader) {
        return loader.getAdType();
    }

    /**
     * Returns the calendar, whose now() BidLoadListener reads when a load succeeds.
     */
    public static final Calendar2 getPlacementConfig(BidMachineRewardedLoader loader) {
        return loader.getCalendar();
    }

    public static final RewardedDependencies getAdLogger(BidMachineRewardedLoader loader) {
        return loader.adLogger;
    }

    public static final BidMachineRewardedProvider getProvider(BidMachineRewardedLoader loader) {
        return loader.getProvider();
    }

    public static final SessionManager getSessionTracker(BidMachineRewardedLoader loader) {
        return loader.sessionTracker;
    }

    @NotNull
    @Override
    public Single<AdResult<NativeAdView>> loadInternal(@NotNull AdRequestParams params,
                                                     long startTime) {
        double priceFloor = params.getPriceFloor();
        AdLogger.INSTANCE.log("[BidMachineRewarded] process request with priceFloor " + priceFloor);

        // Single.create runs BidLoader.subscribe on each subscription. Every subscriber therefore
        // starts its own RewardedAd load with the floor taken from params, and nothing loads
        // before subscription.
        Single<AdResult<NativeAdView>> nativeBidSingle = Single.create(new BidLoader<>(this, params,
                priceFloor, startTime));

        return nativeBidSingle;
    }

}

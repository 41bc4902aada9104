/*
 * Turns the outcome of one BidMachine rewarded post-bid load into an AdResult on the RxJava Single
 * that BidLoader created. BidLoader attaches this listener to its RewardedAd before loading. On
 * success the listener builds the ad info, the placement logger and the BidMachineRewarded wrapper
 * from the loader's state. On failure it builds an AdResult.Failure. Both paths complete the
 * Single with onSuccess, so subscribers receive a failed load as a value, never as an error.
 */
package app.bidmachine.postbid;

import app.ads.AdNetwork;
import app.ads.model.AdInfoImpl;
import app.ads.state.MicrosUtils;
import app.bidding.adapter.AdResult;
import ads.rewarded.logging.RewardedPlacementLogger;

import io.bidmachine.models.AuctionResult;
import io.bidmachine.rewarded.RewardedAd;
import io.bidmachine.rewarded.SimpleRewardedListener;
import io.bidmachine.utils.BMError;

import io.reactivex.SingleEmitter;

import org.jetbrains.annotations.NotNull;

public final class BidLoadListener extends SimpleRewardedListener {

    public final BidLoader bidLoader;
    public final RewardedAd rewardedAd;
    public final SingleEmitter emitter;

    public BidLoadListener(BidLoader bidLoader, RewardedAd rewardedAd, SingleEmitter emitter) {
        this.bidLoader = bidLoader;
        this.rewardedAd = rewardedAd;
        this.emitter = emitter;
    }

    @Override
    public void onAdLoaded(@NotNull RewardedAd rewardedAd) {
        AuctionResult auctionResult = rewardedAd.getAuctionResult();
        // The auction price is converted back with MicrosUtils.fromMicros, the counterpart of the
        // toMicros that BidLoader used for the floor. When there is no auction result, the
        // requested floor is reported as the price instead.
        double auctionPrice = auctionResult != null ? MicrosUtils.fromMicros(auctionResult.getPrice()) : bidLoader.priceFloor;

        AdInfoImpl adInfo = new AdInfoImpl(BidMachineRewardedLoader.getAdType(bidLoader.rewardedLoader), bidLoader.params.getImpressionId(),
                auctionPrice, bidLoader.startTime,
                BidMachineRewardedLoader.getPlacementConfig(bidLoader.rewardedLoader).now(),
                AdNetwork.BIDMACHINE_POSTBID,
                BidMachineRewardedLoader.getProvider(bidLoader.rewardedLoader).getSellerId(),
                null);

        RewardedPlacementLogger placementLogger = new RewardedPlacementLogger(adInfo,
                BidMachineRewardedLoader.getAdLogger(bidLoader.rewardedLoader));

        AdResult.Success<BidMachineRewarded> success = new AdResult.Success<>(
                BidMachineRewardedLoader.getProvider(bidLoader.rewardedLoader).getAdNetwork(),
                auctionPrice,
                new BidMachineRewarded(adInfo,
                        placementLogger,
                        this.rewardedAd,
                        BidMachineRewardedLoader.getSessionTracker(bidLoader.rewardedLoader)));

        emitter.onSuccess(success);
    }

    @Override
    public void onAdLoadFailed(@NotNull RewardedAd rewardedAd,
                               @NotNull BMError throwable) {
        AdResult.Failure failure = new AdResult.Failure(
                BidMachineRewardedLoader.getNetworkType(bidLoader.rewardedLoader),
                throwable.getMessage());
        // Carries the loader's network type and the SDK error message.
        emitter.onSuccess(failure);
    }

}

package app.bidmachine.postbid;

import app.ads.state.MicrosUtils;
import app.bidding.adapter.request.AdRequestParams;

import io.bidmachine.PriceFloorParams;
import io.bidmachine.rewarded.RewardedAd;
import io.bidmachine.rewarded.RewardedRequest;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import org.jetbrains.annotations.NotNull;

/**
 * [BidMachine] loader for rewarded ad using postBid technology.
 */
public final class BidLoader<T> implements SingleOnSubscribe {

    /**
     * Rewarded loader instance.
     */
    public final BidMachineRewardedLoader rewardedLoader;

    /**
     * Bid request parameters.
     */
    public final AdRequestParams params;

    /**
     * Bid price floor which should be fullfied by returned price.
     */
    public final double priceFloor;

    /**
     * Start time of loading, for logging purposes.
     */
    public final long startTime;

    /**
     * Runs once per subscription. The emitter is completed later by BidLoadListener, not here.
     */
    @Override
    public final void subscribe(@NotNull SingleEmitter emitter) {
        RewardedAd rewardedAd = new RewardedAd(params.getContext());

        BidLoadListener listener = new BidLoadListener(this, rewardedAd, emitter);

        // The floor is converted to micros before it goes to the SDK. BidLoadListener converts the
        // auction price back with MicrosUtils.fromMicros, so both sides use the same unit.
        RewardedRequest request = new RewardedRequest.Builder()
                .setPriceFloorParams(
                        new PriceFloorParams()
                                .addPriceFloor(MicrosUtils.toMicros(priceFloor)))
                .build();
        // The load outcome is reported only through this listener to the emitter. Nothing else
        // completes the Single, so it is set before the load starts.
        rewardedAd.setListener(listener);
        rewardedAd.load(request);
    }

    public BidLoader(BidMachineRewardedLoader rewardedLoader,
                     AdRequestParams params,
                     double priceFloor,
                     long startTime) {
        this.rewardedLoader = rewardedLoader;
        this.params = params;
        this.priceFloor = priceFloor;
        this.startTime = startTime;
    }

}

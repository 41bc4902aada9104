/*
 * Runs one interstitial load per subscription to the loader's Single. It creates the SDK ad from
 * the request's context and attaches an InterstitialLoadListener and an InterstitialCancelHandler
 * that share one AtomicBoolean. It then sends a request with a single price floor. The listener
 * completes the Single, and the flag tells the cancel handler whether the ad is still loading.
 */
package app.bidmachine.postbid.interstitial;

import app.ads.state.MicrosUtils;
import app.bidding.adapter.request.AdRequestParams;

import io.bidmachine.PriceFloorParams;
import io.bidmachine.interstitial.InterstitialAd;
import io.bidmachine.interstitial.InterstitialRequest;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class InterstitialEmitter<T> implements SingleOnSubscribe {
    public final BidMachineInterstitialLoader loader;
    public final AdRequestParams params;
    public final double priceFloor;
    public final long requestTime;

    public InterstitialEmitter(BidMachineInterstitialLoader bidMachineInterstitialLoader, AdRequestParams adRequestParams, double priceFloor, long requestTime) {
        this.loader = bidMachineInterstitialLoader;
        this.params = adRequestParams;
        this.priceFloor = priceFloor;
        this.requestTime = requestTime;
    }

    @Override
    public final void subscribe(@NotNull SingleEmitter singleEmitter) {
        Intrinsics.checkNotNullParameter(singleEmitter, "emitter");

        // Set while loading. The listener clears it on success, so disposal then leaves the
        // handed-out ad's listener in place.
        AtomicBoolean isLoading = new AtomicBoolean(true);
        InterstitialAd interstitialAd = new InterstitialAd(this.params.getContext());
        interstitialAd.setListener(new InterstitialLoadListener(this, interstitialAd, isLoading, singleEmitter));
        singleEmitter.setCancellable(new InterstitialCancelHandler(isLoading, interstitialAd));

        InterstitialRequest.Builder request = new InterstitialRequest.Builder();
        PriceFloorParams priceFlowParams = new PriceFloorParams();
        // The SDK gets the floor in micros. The plain value stays on this object as the listener's
        // fallback price.
        request.setPriceFloorParams(priceFlowParams.addPriceFloor(MicrosUtils.toMicros(this.priceFloor)));

        // The listener and cancellable are in place before load, so results and disposal are
        // handled from the start.
        interstitialAd.load(request.build());
    }
}

/*
 * Maps the SDK's interstitial load callbacks to one AdResult on the emitter. On load it prices the
 * ad, builds its AdInfo and logger, wraps the SDK ad in a BidMachineInterstitialAd and emits
 * Success. On failure it emits a Failure with the SDK message. Both paths use onSuccess, so
 * subscribers receive results as values and never as errors.
 */
package app.bidmachine.postbid.interstitial;

import app.ads.AdNetwork;
import app.ads.model.AdInfoImpl;
import app.ads.state.MicrosUtils;
import app.bidding.adapter.AdResult;
import app.modules.ads.controller.interstitial.log.InterstitialLoggerImpl;

import io.bidmachine.interstitial.InterstitialAd;
import io.bidmachine.interstitial.SimpleInterstitialListener;
import io.bidmachine.models.AuctionResult;
import io.bidmachine.utils.BMError;
import io.reactivex.SingleEmitter;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class InterstitialLoadListener extends SimpleInterstitialListener {
    public final InterstitialEmitter interstitialEmitter;
    public final InterstitialAd interstitialAd;
    public final AtomicBoolean isLoading;
    public final SingleEmitter singleEmitter;

    public InterstitialLoadListener(InterstitialEmitter interstitialEmitter, InterstitialAd interstitialAd, AtomicBoolean atomicBoolean, SingleEmitter singleEmitter) {
        this.interstitialEmitter = interstitialEmitter;
        this.interstitialAd = interstitialAd;
        this.isLoading = atomicBoolean;
        this.singleEmitter = singleEmitter;
    }

    @Override // io.bidmachine.interstitial.SimpleInterstitialListener, io.bidmachine.interstitial.InterstitialListener
    public void onAdLoaded(@NotNull InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "ad");
        AuctionResult auctionResult = interstitialAd.getAuctionResult();
        // The price is the auction price converted back from micros. Without an auction result the
        // requested floor is reported, so a 1.2 floor gives a price of 1.2.
        double fromMicros = auctionResult != null ? MicrosUtils.fromMicros(auctionResult.getPrice()) : this.interstitialEmitter.priceFloor;
        // Load time is read from the loader's calendar at callback time, next to the request time
        // captured when loadInternal ran.
        AdInfoImpl adInfo = new AdInfoImpl(BidMachineInterstitialLoader.accessAdType(this.interstitialEmitter.loader), this.interstitialEmitter.params.getImpressionId(), fromMicros, this.interstitialEmitter.requestTime, BidMachineInterstitialLoader.accessCalendar(this.interstitialEmitter.loader).getTime(), AdNetwork.BIDMACHINE_POSTBID, BidMachineInterstitialLoader.accessProvider(this.interstitialEmitter.loader).getSellerId(), null);
        InterstitialLoggerImpl logger = new InterstitialLoggerImpl(adInfo, BidMachineInterstitialLoader.accessLoggerDi(this.interstitialEmitter.loader));
        // Building BidMachineInterstitialAd sets its own listener on the SDK ad, replacing this
        // one before the result is emitted.
        AdResult.Success success = new AdResult.Success(BidMachineInterstitialLoader.accessProvider(this.interstitialEmitter.loader).getAdNetwork(), fromMicros, new BidMachineInterstitialAd(adInfo, logger, this.interstitialAd));
        // Cleared just before emitting. RxJava disposes the emitter after onSuccess, which runs
        // the cancel handler, and with the flag false that handler leaves the new ad's listener
        // alone.
        this.isLoading.set(false);
        this.singleEmitter.onSuccess(success);
    }

    @Override // io.bidmachine.interstitial.SimpleInterstitialListener, io.bidmachine.interstitial.InterstitialListener
    public void onAdLoadFailed(@NotNull InterstitialAd interstitialAd, @NotNull BMError bMError) {
        Intrinsics.checkNotNullParameter(interstitialAd, "ad");
        Intrinsics.checkNotNullParameter(bMError, "error");
        AdNetwork adType = BidMachineInterstitialLoader.accessAdNetwork(this.interstitialEmitter.loader);
        String message = bMError.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "error.message");
        AdResult.Failure failure = new AdResult.Failure(adType, message);
        // The flag stays set, so the disposal that follows this emission clears the failed ad's
        // listener.
        this.singleEmitter.onSuccess(failure);
    }
}

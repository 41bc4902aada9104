/*
 * Turns the SDK's banner load callbacks into one AdResult on the Rx emitter. On success it prices
 * the ad, builds the impression info and a logger, wraps the view in a BidMachineBannerAd and
 * emits AdResult.Success. On failure it emits AdResult.Failure with the SDK message. Both outcomes
 * go through onSuccess, so the Single never signals an error.
 */
package app.bidmachine.postbid.banner;

import app.ads.AdNetwork;
import app.ads.model.AdInfoImpl;
import app.ads.state.MicrosUtils;
import app.core.ads.format.banner.logging.AdLoggerImpl;
import app.bidding.adapter.AdResult;

import io.bidmachine.banner.BannerView;
import io.bidmachine.banner.SimpleBannerListener;
import io.bidmachine.models.AuctionResult;
import io.bidmachine.utils.BMError;
import io.reactivex.SingleEmitter;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BannerLoadListener extends SimpleBannerListener {
    public final BannerEmitter bannerEmitter;
    public final AtomicBoolean isLoading;
    public final SingleEmitter singleEmitter;

    public BannerLoadListener(BannerEmitter bannerEmitter, AtomicBoolean atomicBoolean, SingleEmitter singleEmitter) {
        this.bannerEmitter = bannerEmitter;
        this.isLoading = atomicBoolean;
        this.singleEmitter = singleEmitter;
    }

    @Override // io.bidmachine.banner.SimpleBannerListener, io.bidmachine.banner.BannerListener
    public void onAdLoaded(@NotNull BannerView bannerView) {
        Intrinsics.checkNotNullParameter(bannerView, "ad");
        AuctionResult auctionResult = bannerView.getAuctionResult();
        // The price is the auction result converted back from micros. Without an auction result
        // the requested floor is used, so a floor of 0.5 gives a reported price of 0.5.
        double fromMicros = auctionResult != null ? MicrosUtils.fromMicros(auctionResult.getPrice()) : this.bannerEmitter.priceFloor;
        // The ad info records the request time captured in loadInternal and the calendar's time at
        // callback as load time. It also records the post-bid network and the provider's seller
        // id.
        AdInfoImpl adInfo = new AdInfoImpl(BidMachineBannerLoader.accessAdType(this.bannerEmitter.loader), this.bannerEmitter.params.getImpressionId(), fromMicros, this.bannerEmitter.requestTime, BidMachineBannerLoader.accessCalendar(this.bannerEmitter.loader).getTime(), AdNetwork.BIDMACHINE_POSTBID, BidMachineBannerLoader.accessProvider(this.bannerEmitter.loader).getSellerId(), null);
        BidMachineBannerAd bidMachineBannerAd = new BidMachineBannerAd(this.bannerEmitter.view, adInfo, new AdLoggerImpl(adInfo, this.bannerEmitter.position, this.bannerEmitter.params.getPlacement(), BidMachineBannerLoader.accessLoggerDi(this.bannerEmitter.loader)));
        // Cleared before emitting. RxJava disposes the emitter after onSuccess, which runs
        // BannerCancelHandler, and with the flag false that handler no longer destroys the view
        // now owned by the ad.
        this.isLoading.set(false);
        this.singleEmitter.onSuccess(new AdResult.Success(BidMachineBannerLoader.accessProvider(this.bannerEmitter.loader).getAdNetwork(), fromMicros, bidMachineBannerAd));
    }

    @Override // io.bidmachine.banner.SimpleBannerListener, io.bidmachine.banner.BannerListener
    public void onAdLoadFailed(@NotNull BannerView bannerView, @NotNull BMError bMError) {
        Intrinsics.checkNotNullParameter(bannerView, "ad");
        Intrinsics.checkNotNullParameter(bMError, "error");
        SingleEmitter emitter = this.singleEmitter;
        AdNetwork adType = BidMachineBannerLoader.accessAdNetwork(this.bannerEmitter.loader);
        String message = bMError.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "error.message");
        // The flag is left set here, so the disposal that follows this emission detaches, destroys
        // and unparents the unused view.
        emitter.onSuccess(new AdResult.Failure(adType, message));
    }
}

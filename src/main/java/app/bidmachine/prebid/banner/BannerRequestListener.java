/*
 * Bridges the callbacks of one BidMachine banner request onto the RxJava Single built in
 * BidMachineBannerPreBid. Success emits the BannerRequest itself, which parseBid later reads.
 * Expiry and failure end the Single with an error.
 */
package app.bidmachine.prebid.banner;

import io.bidmachine.AdRequest;
import io.bidmachine.banner.BannerRequest;
import io.bidmachine.models.AuctionResult;
import io.bidmachine.utils.BMError;

import io.reactivex.SingleEmitter;

import org.jetbrains.annotations.NotNull;

public final class BannerRequestListener implements AdRequest.AdRequestListener<BannerRequest> {
    public final SingleEmitter emitter;

    public BannerRequestListener(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onRequestExpired(@NotNull BannerRequest bannerRequest) {
        // The message is the fixed text onRequestExpired, while a failure carries the SDK's
        // message instead.
        emitter.onError(new Exception("onRequestExpired"));
    }

    @Override
    public void onRequestFailed(@NotNull BannerRequest bannerRequest, @NotNull BMError bmError) {
        emitter.onError(new Exception(bmError.getMessage()));
    }

    @Override
    public void onRequestSuccess(@NotNull BannerRequest bannerRequest, @NotNull AuctionResult auctionResult) {
        emitter.onSuccess(bannerRequest);
    }

}

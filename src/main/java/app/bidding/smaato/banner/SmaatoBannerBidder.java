/*
 * Requests a banner prebid price from Smaato and wraps the callback-based SDK call in a Single
 * through the inherited listener.
 */
package app.bidding.smaato.banner;

import app.ads.AdType;
import app.bidding.smaato.SmaatoBidder;

import com.smaato.sdk.ub.UBBannerSize;
import com.smaato.sdk.ub.UBBid;
import com.smaato.sdk.ub.UnifiedBidding;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import org.jetbrains.annotations.NotNull;

public final class SmaatoBannerBidder extends SmaatoBidder {

    public SmaatoBannerBidder(@NotNull SmaatoBannerProvider provider) {
        super(provider, AdType.BANNER);
    }

    @Override
    @NotNull
    public Single<UBBid> loadRawBid() {
        // The size is chosen once per loadRawBid call, before anyone subscribes. It is the 728x90
        // leaderboard when the provider reports support, and 320x50 otherwise.
        UBBannerSize size = getAdapterConfig().isSupported() ? UBBannerSize.LEADERBOARD_728x90 : UBBannerSize.XX_LARGE_320x50;
        // The prebid call starts only when the Single is subscribed, and each subscription starts
        // a new request.
        return Single.create((SingleEmitter<UBBid> emitter) ->
                UnifiedBidding.prebidBanner(
                        getAdapterConfig().getAdSpaceId2(),
                        size,
                        createPrebidListener(emitter)
                )
        );
    }
}

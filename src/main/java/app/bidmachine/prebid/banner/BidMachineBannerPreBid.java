/*
 * Pre-bid banner adapter that requests a BidMachine banner and converts the filled request into a
 * Bid. loadRawBid returns a deferred Single; subscribing sends the request and waits on
 * BannerRequestListener. parseBid then turns the successful BannerRequest into keywords and a
 * price. The adapter config is the BidMachineInterstitialPreBid passed in, which supplies the
 * context, the cache key prefix and the banner pre-bid settings.
 */
package app.bidmachine.prebid.banner;

import app.ads.AdType;
import bid.pricing.AbstractBidAdapter;
import bid.pricing.PriceFormatter;
import ads.bid.result.Bid;
import h.e.b.t.log.BidLogger;

import io.bidmachine.BidMachineFetcher;
import io.bidmachine.banner.BannerRequest;
import io.bidmachine.banner.BannerSize;
import io.bidmachine.models.AuctionResult;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.Map;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

/**
 * [BidMachine] banner async pre-bid adapter which uses [BidMachine SDK] to load ads.
 */
public final class BidMachineBannerPreBid extends AbstractBidAdapter<BannerRequest> {

    @NotNull public final BidMachineInterstitialPreBid provider;

    public BidMachineBannerPreBid(@NotNull BidMachineInterstitialPreBid provider) {
        super(AdType.BANNER);
        this.provider = provider;
    }

    @NotNull
    @Override
    public Single<BannerRequest> loadRawBid() {

        // The size is chosen once per loadRawBid call, not per subscription: 728x90 when the
        // config reports isSupported, otherwise 320x50.
        final BannerSize size = getAdapterConfig().isSupported()
                ? BannerSize.Size_728x90
                : BannerSize.Size_320x50;

        Single<BannerRequest> bannerRequestRx = Single.create(
                new SingleOnSubscribe<BannerRequest>() {
                    @Override
                    public final void subscribe(@NotNull SingleEmitter<BannerRequest> emitter) {

                        BannerRequest request = new BannerRequest.Builder()
                                .setSize(size)
                                .setListener(new BannerRequestListener(emitter))
                                .build();
                        // Each subscription builds and sends a new request, and its listener
                        // completes the emitter.
                        request.request(getAdapterConfig().getContext());

                    }
                }

        );

        return bannerRequestRx;

    }

    @NotNull
    @Override
    public BidMachineInterstitialPreBid getAdapterConfig() {
        return provider;
    }

    @NotNull
    @Override

    public Bid parseBid(@NotNull BannerRequest result) {
        Map<String, String> map = BidMachineFetcher.fetch(result);
        // A null fetch result becomes an empty map, so toKeywords always gets a map.
        String auctionParams = BidMachineFetcher.MoPub.toKeywords(map != null ? map
                : MapsKt.emptyMap());

        AuctionResult auctionResult = result.getAuctionResult();
        float price = auctionResult != null
                ? (float) auctionResult.getPrice()
                : 0.0F; // price 0.0F is the fallback when there is no auction result.

        // The Bid gets the raw auction price, while its keyword string is the output of roundBid
        // with the config's cache key prefix.
        String moPubKeywords = PriceFormatter.INSTANCE.roundBid(auctionParams, getAdType(), getAdapterConfig().getCacheKeyPrefix());
        BidLogger bidLogger = BidLogger.instance;
        bidLogger.log(getAdNetwork() + "-" + getAdType() + ". Bid conversion: "
                + auctionParams + "->" + moPubKeywords);
        return new Bid(getAdNetwork(), getId(), price, moPubKeywords);
    }
    
}

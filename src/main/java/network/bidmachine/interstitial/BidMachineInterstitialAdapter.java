/*
 * Turns a BidMachine interstitial auction into a Bid for the price-based bidding layer. loadRawBid
 * wraps one ad request in a lazy Single that BidMachineInterstitialListener completes. parseBid
 * then turns the finished request's auction parameters and price into a rounded cache key and a
 * Bid. The provider supplies the Android context and the cache key prefix for these steps.
 */
package network.bidmachine.interstitial;

import app.ads.AdType;
import bid.pricing.AbstractBidAdapter;
import bid.pricing.PriceFormatter;
import h.e.b.t.log.BidLogger;
import ads.bid.result.Bid;

import io.bidmachine.BidMachineFetcher;
import io.bidmachine.interstitial.InterstitialRequest;
import io.bidmachine.models.AuctionResult;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/** Рекламный адаптер для BidMachine */
public final class BidMachineInterstitialAdapter extends AbstractBidAdapter<InterstitialRequest> {

    /** Провайдер BidMachine. */
    @NotNull
    public final BidMachineInterstitialProvider provider;

    public BidMachineInterstitialAdapter(@NotNull BidMachineInterstitialProvider provider) {
        super(AdType.INTERSTITIAL);
        this.provider = provider;
    }

    @NotNull
    @Override
    public Single<InterstitialRequest> loadRawBid() {
        // Nothing is requested until subscription, and each subscriber builds and sends its own
        // request. The emitter is handed to the listener, so success or failure arrives
        // asynchronously.
        Single<InterstitialRequest> single = Single.create(new SingleOnSubscribe<InterstitialRequest>() {
            @Override
            public void subscribe(@NotNull SingleEmitter<InterstitialRequest> emitter) {
                new InterstitialRequest.Builder()
                        .setListener(new BidMachineInterstitialListener(emitter))
                        .build()
                        .request(getAdapterConfig().getContext());
            }
        });
        return single;
    }

    @NotNull
    @Override
    public BidMachineInterstitialProvider getAdapterConfig() {
        return provider;
    }

    @NotNull
    @Override
    public Bid parseBid(@NotNull InterstitialRequest result) {
        Map<String, String> auctionParams = BidMachineFetcher.fetch(result);
        if (auctionParams == null) {
            // A null fetch result is replaced by an empty map, so toKeywords always receives a
            // map.
            auctionParams = kotlin.collections.MapsKt.emptyMap();
        }
        String bid = BidMachineFetcher.MoPub.toKeywords(auctionParams);
        AuctionResult auctionResult = result.getAuctionResult();
        // Without an auction result the price falls back to 0.
        float price = (auctionResult != null) ? (float)auctionResult.getPrice() : 0;
        String bidKey = PriceFormatter.INSTANCE.roundBid(bid, getAdType(), getAdapterConfig().getCacheKeyPrefix());
        BidLogger.instance.info(getAdNetwork() + "-" + getAdType() + ". Bid conversion: " + bid + "->" + bidKey);
        return new Bid(getAdNetwork(), getId(), price, bidKey);
    }
}

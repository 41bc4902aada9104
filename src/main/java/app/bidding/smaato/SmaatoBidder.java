/*
 * Base for fetchers of Smaato prebid prices. A subclass starts the raw request, the listener
 * created here feeds its result into a Single, and parseBid converts the returned bid into the
 * shared Bid type. The provider doubles as the adapter config, so the ad group name and the ad
 * space id both come from its current Smaato settings.
 */
package app.bidding.smaato;

import ads.bid.result.Bid;

import app.ads.AdNetwork;
import app.ads.AdType;

import bid.pricing.AbstractBidAdapter;

import com.smaato.sdk.ub.UBBid;
import com.smaato.sdk.ub.UnifiedBidding;

import io.reactivex.SingleEmitter;

import org.jetbrains.annotations.NotNull;

/**
 * Получает цену для предзакачки.
 */
public abstract class SmaatoBidder extends AbstractBidAdapter<UBBid> {
    @NotNull
    public final SmaatoPrebidProvider provider;

    public SmaatoBidder(@NotNull SmaatoPrebidProvider provider, @NotNull AdType adType) {
        super(adType);
        this.provider = provider;
    }

    @Override
    @NotNull
    public String getAdGroupName() {
        return getAdapterConfig().getAdSpaceId2();
    }

    @NotNull
    public final UnifiedBidding.PrebidListener createPrebidListener(@NotNull SingleEmitter<UBBid> emitter) {
        return new PrebidResultListener(emitter);
    }

    @Override
    @NotNull
    public SmaatoPrebidProvider getAdapterConfig() {
        return provider;
    }

    @Override
    @NotNull
    public Bid parseBid(@NotNull UBBid result) {
        AdNetwork adNetwork = getAdNetwork();
        String id = getId();
        // The SDK's bid price is cast to float for Bid, so any precision beyond float is dropped.
        float price = (float) result.bidPrice;
        String dynamicPriceKeyword = result.mopubPrebidKeyword;
        return new Bid(adNetwork, id, price, dynamicPriceKeyword);
    }
}

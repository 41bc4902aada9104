/*
 * Requests a Facebook pre-bid for one ad type and turns the answer into a Bid. loadRawBid builds a
 * bidder from the adapter config's app id, placement, ad format, secondary id and network flag,
 * and exposes its callback as a Single. parseBid then URL-encodes the payload, builds a keyed bid
 * string and has PriceFormatter round it. It wraps the result in a FacebookNetworkBid, which keeps
 * the raw bid for later win or loss reporting.
 */
package h.e.b.facebook.prebid;

import app.ads.AdType;
import ads.bid.result.Bid;
import h.e.b.t.log.BidLogger;
import bid.pricing.AbstractBidAdapter;
import bid.pricing.PriceFormatter;

import com.facebook.biddingkit.gen.FacebookAdBidFormat;
import com.facebook.biddingkit.gen.FacebookBid;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;

public abstract class FacebookPreBidBidder extends AbstractBidAdapter<FacebookBid> {
    public final FacebookAdBidFormat adFormat;
    @NotNull
    public final FacebookPreBidBase provider;

    public FacebookPreBidBidder(@NotNull AdType adType, @NotNull FacebookAdBidFormat adFormat, @NotNull FacebookPreBidBase provider) {
        super(adType);
        this.adFormat = adFormat;
        this.provider = provider;
    }

    @Override
    @NotNull
    public String getAdUnitName() {
        return getAdapterConfig().getPlacement();
    }

    @Override
    @NotNull
    public Single<FacebookBid> loadRawBid() {
        // Single.create is lazy: the bidder is built and the request is sent only when the Single
        // is subscribed, and again on every new subscription.
        Single<FacebookBid> single = Single.create(new SingleOnSubscribe<FacebookBid>() {
            @Override
            public void subscribe(@NotNull SingleEmitter<FacebookBid> emitter) {
                com.facebook.biddingkit.facebook.bidder.FacebookBidder.Builder bidder = new com.facebook.biddingkit.facebook.bidder.FacebookBidder.Builder(getAdapterConfig().getAppId(),
                        getAdapterConfig().getPlacement(), adFormat, getAdapterConfig().getSecondaryAppId());
                bidder.setNetworkEnabled(getAdapterConfig().isNetworkEnabled());
                bidder.build().retrieveBid(new FacebookBidCallback(emitter));
            }
        });
        return single;
    }

    @Override
    @NotNull
    public FacebookPreBidBase getAdapterConfig() {
        return provider;
    }

    @Override
    @NotNull
    public Bid parseBid(@NotNull FacebookBid result) throws UnsupportedEncodingException {
        // The payload is URL-encoded as UTF-8, so commas and colons inside it cannot be read as
        // the separators of the bid string.
        String adm = URLEncoder.encode(result.getPayload(), Charsets.UTF_8.name());
        // The bid's price is divided by 100, and this same value is used both in the bid string
        // and as the Bid's float price.
        double price = result.getPrice() / 100;
        // For example, bidder key K, price 2.5, placement P and encoded payload A give
        // "K:2.5,placement_id:P,adm:A".
        String bidResult = getAdapterConfig().getBidderId() + ":" + price
                + ",placement_id:" + result.getPlacementId()
                + ",adm:" + adm;
        // The rounded string, not the raw one, becomes the Bid payload; the raw string is only
        // logged.
        String roundedBid = PriceFormatter.INSTANCE.roundBid(bidResult, getAdType(), getAdapterConfig().getBidderId());
        BidLogger.instance.verbose(getAdNetwork() + "-" + getAdType() + ". Bid conversion: " + bidResult + "->" + roundedBid);
        return new FacebookNetworkBid(getAdNetwork(), getId(), (float) price, roundedBid, result);
    }
}

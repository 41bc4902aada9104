package h.e.b.facebook.prebid;

import app.core.ads.AdType;
import ads.bid.result.Bid;
import h.e.b.t.log.BidLogger;
import bid.pricing.AbstractBidAdapter;
import bid.pricing.PriceFormatter;

import h.h.v.d.b;
import h.h.v.d.d;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;

public abstract class FacebookPreBidBidder extends AbstractBidAdapter<b> {
    public final d adFormat;
    @NotNull
    public final FacebookPreBidBase provider;

    public FacebookPreBidBidder(@NotNull AdType adType, @NotNull d adFormat, @NotNull FacebookPreBidBase provider) {
        super(adType);
        this.adFormat = adFormat;
        this.provider = provider;
    }

    @Override
    @NotNull
    public String getPlacementId() {
        return getAdapterConfig().getPlacement();
    }

    @Override
    @NotNull
    public Single<b> requestBid() {
        // Lazy: nothing is requested until subscription, and each subscription builds a new bidder
        // from the current config.
        Single<b> single = Single.create(new SingleOnSubscribe<b>() {
            @Override
            public void subscribe(@NotNull SingleEmitter<b> emitter) {
                h.h.v.c.a.c.b bidder = new h.h.v.c.a.c.b(getAdapterConfig().getAppId(),
                        getAdapterConfig().getPlacement(), adFormat, getAdapterConfig().getSecondaryAppId());
                bidder.p(getAdapterConfig().isNetworkEnabled());
                // The callback completes the emitter with either the response or an error.
                bidder.a().a(new FacebookBidCallback(emitter));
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
    public Bid createBid(@NotNull b result) throws UnsupportedEncodingException {
        // URL-encoded as UTF-8 so commas and colons in the payload cannot split the key:value
        // list; "a,b" becomes "a%2Cb".
        String adm = URLEncoder.encode(result.getPayload(), Charsets.UTF_8.name());
        // Divides the bidder's price by 100; this value goes into both the string and the Bid.
        double price = result.getPrice() / 100;
        // Produces "fb_pf:<price>,placement_id:<id>,adm:<encoded payload>".
        String bidResult = getAdapterConfig().getBidderId() + ":" + price
                + ",placement_id:" + result.getPlacementId()
                + ",adm:" + adm;
        String roundedBid = PriceFormatter.INSTANCE.roundBid(bidResult, getAdType(), getAdapterConfig().getBidderId());
        BidLogger.INSTANCE.verbose(getAdNetwork() + "-" + getAdType() + ". Bid conversion: " + bidResult + "->" + roundedBid);
        // The Bid keeps the unrounded price as a float but carries the rounded string as its
        // payload.
        return new FacebookNetworkBid(getAdNetwork(), getId(), (float) price, roundedBid, result);
    }
}

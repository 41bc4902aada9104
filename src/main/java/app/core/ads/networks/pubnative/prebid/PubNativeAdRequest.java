/*
 * Adapts a HyBid header-bidding ad request to the bid pipeline. loadRawBid wraps one
 * RequestManager call in a Single, and toBid turns the returned Ad into a Bid carrying a price and
 * a keyed price string. Subclasses supply the RequestManager and the provider whose zone id and
 * key are used. No request is sent until the Single is subscribed.
 */
package app.core.ads.networks.pubnative.prebid;

import app.ads.AdType;
import ads.bid.result.Bid;
import bid.pricing.AbstractBidAdapter;
import bid.pricing.PriceFormatter;
import h.e.b.t.log.BidLogger;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.math.BigDecimal;

import net.pubnative.lite.sdk.api.RequestManager;
import net.pubnative.lite.sdk.models.Ad;
import net.pubnative.lite.sdk.models.IntegrationType;

import org.jetbrains.annotations.NotNull;

public abstract class PubNativeAdRequest extends AbstractBidAdapter<Ad> {
    @NotNull
    public abstract RequestManager getRequestManager();

    @NotNull
    public abstract PubNativeProvider getProviderConfig();

    public PubNativeAdRequest(@NotNull PubNativeProvider provider, @NotNull AdType adType) {
        super(adType);
    }

    @NotNull
    public String getAdGroupName() {
        return getProviderConfig().getZoneId2();
    }

    @NotNull
    public final Single<Ad> loadRawBid() {
        // On each subscription the request manager's zone, integration type and listener are set
        // again before requestAd, so the listener that fires is the one the latest subscriber
        // installed.
        Single<Ad> single = Single.create(new SingleOnSubscribe<Ad>() {
            public final void subscribe(@NotNull SingleEmitter<Ad> emitter) {
                RequestManager requestManager = getRequestManager();
                requestManager.setZoneId(getProviderConfig().getZoneId2());
                requestManager.setIntegrationType(IntegrationType.HEADER_BIDDING);
                requestManager.setRequestListener(new RequestManager.RequestListener() {
                    public void onRequestSuccess(@NotNull Ad ad) {
                        // The SDK's success and failure callbacks each complete the Single, with
                        // the Ad or with the error.
                        emitter.onSuccess(ad);
                    }

                    public void onRequestFail(@NotNull Throwable error) {
                        emitter.onError(error);
                    }
                });
                requestManager.requestAd();
            }
        });
        return single;
    }

    // Turns the ad's integer eCPM into a price by dividing it by 1000.
    public final Float convertEcpm(final Ad ad) {
        Float price;
        if (ad.getECPM() != null) {
            Integer ecpm = ad.getECPM();
            BigDecimal decimal = BigDecimal.valueOf(ecpm.intValue());
            // Dividing without a scale is exact here because any integer divided by 1000 has a
            // terminating decimal: 1250 gives 1.25 and 7 gives 0.007.
            price = decimal.divide(EcpmConstants.getDivisor()).floatValue();
        } else {
            // A missing eCPM gives null rather than zero; toBid chooses the fallback.
            price = null;
        }

        return price;
    }

    @NotNull
    public final Bid toBid(@NotNull Ad result) {
        Float price = this.convertEcpm(result);
        // Example: with key pn_pf, an eCPM of 1250 gives a value of 1.25 and bidString
        // "pn_pf:1.25"; a null eCPM gives 0.0 and "pn_pf:0.0".
        float value = price != null ? price : 0.0F;
        String bidString = this.getProviderConfig().getKey() + ":" + value;
        // The Bid carries the formatted string, while its float value is left as computed above.
        String convertedBid = PriceFormatter.INSTANCE.roundBidToCents(bidString, this.getProviderConfig().getKey());
        BidLogger.instance.info(this.getAdNetwork() + "-" + this.getAdType() + ". Bid conversion: " + bidString + "->" + convertedBid);
        return new Bid(this.getAdNetwork(), this.getId(), value, convertedBid);
    }
}

package ads.facebook.interstitial;

import app.sdk.ads.AdType;
import h.e.b.facebook.prebid.FacebookPreBidBidder;

import h.h.v.d.d;

import org.jetbrains.annotations.NotNull;

/**
 * Pre-bid bidder for interstitials; its pricing config comes from the given provider.
 */
public final class FacebookInterstitialAd extends FacebookPreBidBidder {

    public FacebookInterstitialAd(@NotNull FacebookInterstitialProvider provider) {
        super(AdType.INTERSTITIAL, d.INTERSTITIAL, provider);
    }
}

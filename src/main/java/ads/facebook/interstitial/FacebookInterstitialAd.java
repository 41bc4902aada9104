/*
 * Configures the shared pre-bid bidder for interstitial placements by pairing the app's
 * interstitial ad type with the bidding kit's interstitial format and the given provider.
 */
package ads.facebook.interstitial;

import app.ads.AdType;
import h.e.b.facebook.prebid.FacebookPreBidBidder;

import com.facebook.biddingkit.gen.FacebookAdBidFormat;

import org.jetbrains.annotations.NotNull;

public final class FacebookInterstitialAd extends FacebookPreBidBidder {

    public FacebookInterstitialAd(@NotNull FacebookInterstitialProvider provider) {
        super(AdType.INTERSTITIAL, FacebookAdBidFormat.INTERSTITIAL, provider);
    }
}

/*
 * Configures the shared pre-bid bidder for rewarded placements; the bid format paired with the
 * rewarded ad type is the bidding kit's rewarded-video format.
 */
package ads.facebook.rewarded;

import app.ads.AdType;
import h.e.b.facebook.prebid.FacebookPreBidBidder;

import com.facebook.biddingkit.gen.FacebookAdBidFormat;

import org.jetbrains.annotations.NotNull;

public final class FacebookRewardedAd extends FacebookPreBidBidder {

    public FacebookRewardedAd(@NotNull FacebookRewardedProvider provider) {
        super(AdType.REWARDED, FacebookAdBidFormat.REWARDED_VIDEO, provider);
    }
}

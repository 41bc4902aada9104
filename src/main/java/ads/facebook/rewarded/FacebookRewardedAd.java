package ads.facebook.rewarded;

import app.sdk.ads.AdType;
import h.e.b.facebook.prebid.FacebookPreBidBidder;

import h.h.v.d.d;

import org.jetbrains.annotations.NotNull;

/**
 * Pre-bid bidder for rewarded ads, paired with the REWARDED_VIDEO format.
 */
public final class FacebookRewardedAd extends FacebookPreBidBidder {

    public FacebookRewardedAd(@NotNull FacebookRewardedProvider provider) {
        super(AdType.REWARDED, d.REWARDED_VIDEO, provider);
    }
}

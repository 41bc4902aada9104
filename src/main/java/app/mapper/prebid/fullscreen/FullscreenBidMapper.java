/*
 * Base for Facebook pre-bid mapping of full-screen formats: a subclass extracts the placement id,
 * and mapAd pairs it with a flag that needs a non-empty id and AdConfigUtils permission for
 * Facebook pre-bid on this ad type.
 */
package app.mapper.prebid.fullscreen;

import app.ads.AdNetwork;
import app.ads.AdType;
import app.ads.BidType;
import ad.networks.config.AdsConfigDto;
import h.e.b.u.config.AdConfigUtils;
import h.e.b.facebook.prebid.config.FacebookPreBidConfig;
import h.e.b.facebook.prebid.config.FacebookPreBidConfigImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class FullscreenBidMapper {
    public final AdType adType;

    public FullscreenBidMapper(@NotNull AdType adType) {
        this.adType = adType;
    }

    @NotNull
    public final FacebookPreBidConfig mapAd(@Nullable AdsConfigDto config) {
        String bidId = extractBidId(config);
        return new FacebookPreBidConfigImpl(isEnabledFor(config, bidId), bidId);
    }

    @NotNull
    public abstract String extractBidId(@Nullable AdsConfigDto config);

    public final boolean isEnabledFor(AdsConfigDto config, String bidId) {
        // An empty id returns false before the network check, so that check runs only for configs
        // that carry a placement.
        if (bidId.length() == 0) {
            return false;
        }
        return AdConfigUtils.isNetworkAllowed(config, adType, BidType.PREBID, AdNetwork.FACEBOOK);
    }
}

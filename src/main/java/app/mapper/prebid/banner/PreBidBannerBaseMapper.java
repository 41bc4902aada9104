package app.mapper.prebid.banner;

import app.ads.AdNetwork;
import app.ads.AdType;
import app.ads.BidType;
import ad.networks.config.AdsConfigDto;
import h.e.b.u.config.AdConfigUtils;
import app.ads.pubnative.config.PubNativePreBidConfig;
import app.ads.pubnative.config.PubNativePreBidConfigImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base mapper that converts raw {@link AdsConfigDto} to desired {@link PubNativePreBidConfig}.
 *
 * @see AdType
 * @see PubNativePreBidConfig
 * @see ad.networks.config.NetworksConfigDto.PubNativeConfigDto.PubNativePreBidConfigDto
 */
public abstract class PreBidBannerBaseMapper {
    /**
     * Ad type checked against the PubNative pre-bid rules.
     */
    public final AdType adType;

    /**
     * @param adType Type of ad we are fetching {@link PubNativePreBidConfig} for.
     */
    public PreBidBannerBaseMapper(@NotNull AdType adType) {
        this.adType = adType;
    }

    @NotNull
    public final PubNativePreBidConfig toBannerResult(@Nullable AdsConfigDto config) {
        // The id is read once and used for both the enabled flag and the result, so the two always
        // match.
        String bidId = extractBidId(config);
        return new PubNativePreBidConfigImpl(isPreBidEnabled(config, bidId), bidId);
    }

    @NotNull
    public abstract String extractBidId(@Nullable AdsConfigDto config);

    public final boolean isPreBidEnabled(AdsConfigDto config, String bidId) {
        // An empty id disables pre-bid without asking the network rules. extractBidId must never
        // return null, or length() throws.
        if (bidId.length() == 0) {
            return false;
        }
        return AdConfigUtils.isNetworkAllowed(config, adType, BidType.PREBID, AdNetwork.PUBNATIVE);
    }
}

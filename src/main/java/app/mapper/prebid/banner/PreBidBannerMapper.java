/*
 * Supplies the PubNative banner zone id as the banner pre-bid id and hands AdType.BANNER to the
 * base mapper for its network check.
 */
package app.mapper.prebid.banner;

import app.ads.AdType;
import ad.networks.config.AdsConfigDto;
import ad.networks.config.NetworksConfigDto;
import ad.networks.config.NetworksConfigDto.PubNativeConfigDto;
import ad.networks.config.NetworksConfigDto.PubNativeConfigDto.PubNativePreBidConfigDto;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PreBidBannerMapper extends PreBidBannerBaseMapper {
    public PreBidBannerMapper() {
        super(AdType.BANNER);
    }

    @Override
    @NotNull
    public String extractBidId(@Nullable AdsConfigDto config) {
        NetworksConfigDto networksConfigDto;
        PubNativeConfigDto pubNativeConfigDto;
        PubNativePreBidConfigDto pubNativePreBidConfigDto;
        // A missing link on the way to the PubNative pre-bid section, or a null zone id, falls
        // through to the empty string, which PreBidBannerBaseMapper.isPreBidEnabled treats as
        // disabled without running the network check.
        if (!(config == null || (networksConfigDto = config.getNetworksConfig()) == null || (pubNativeConfigDto = networksConfigDto.getPubNativeConfig()) == null || (pubNativePreBidConfigDto = pubNativeConfigDto.getPreBid()) == null)) {
            String str = pubNativePreBidConfigDto.getBannerZoneId();
            if (str != null) {
                return str;
            }
        }
        return "";
    }
}

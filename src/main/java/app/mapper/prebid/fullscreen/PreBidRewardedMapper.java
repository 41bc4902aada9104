/*
 * Supplies the Facebook rewarded placement as the pre-bid id and hands AdType.REWARDED to the base
 * mapper for its network check.
 */
package app.mapper.prebid.fullscreen;

import app.ads.AdType;
import ad.networks.config.AdsConfigDto;
import ad.networks.config.NetworksConfigDto;
import ad.networks.config.NetworksConfigDto.FacebookConfigDto;
import ad.networks.config.NetworksConfigDto.FacebookConfigDto.FacebookPreBidConfigDto;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PreBidRewardedMapper extends FullscreenBidMapper {
    public PreBidRewardedMapper() {
        super(AdType.REWARDED);
    }

    @Override
    @NotNull
    public String extractBidId(@Nullable AdsConfigDto config) {
        NetworksConfigDto networksConfigDto;
        FacebookConfigDto facebookConfigDto;
        FacebookPreBidConfigDto facebookPreBidConfigDto;
        // Any absent section between the ads config and the Facebook pre-bid config, or a null
        // rewarded placement, ends in the empty string, so isEnabledFor returns false before the
        // network check.
        if (!(config == null || (networksConfigDto = config.getNetworksConfig()) == null || (facebookConfigDto = networksConfigDto.getFacebookConfig()) == null || (facebookPreBidConfigDto = facebookConfigDto.getPreBid()) == null)) {
            String str = facebookPreBidConfigDto.getRewardedPlacement();
            if (str != null) {
                return str;
            }
        }
        return "";
    }
}

/*
 * Supplies the Facebook interstitial placement as the pre-bid id and hands AdType.INTERSTITIAL to
 * the base mapper for its network check.
 */
package app.mapper.prebid.fullscreen;

import app.ads.AdType;
import ad.networks.config.AdsConfigDto;
import ad.networks.config.NetworksConfigDto;
import ad.networks.config.NetworksConfigDto.FacebookConfigDto;
import ad.networks.config.NetworksConfigDto.FacebookConfigDto.FacebookPreBidConfigDto;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PreBidInterstitialMapper extends FullscreenBidMapper {
    public PreBidInterstitialMapper() {
        super(AdType.INTERSTITIAL);
    }

    @Override
    @NotNull
    public String extractBidId(@Nullable AdsConfigDto config) {
        NetworksConfigDto networksConfigDto;
        FacebookConfigDto facebookConfigDto;
        FacebookPreBidConfigDto facebookPreBidConfigDto;
        // A missing link on the way to the Facebook pre-bid section, or a null placement, gives
        // the empty string, which FullscreenBidMapper.isEnabledFor treats as disabled.
        if (!(config == null || (networksConfigDto = config.getNetworksConfig()) == null || (facebookConfigDto = networksConfigDto.getFacebookConfig()) == null || (facebookPreBidConfigDto = facebookConfigDto.getPreBid()) == null)) {
            String str = facebookPreBidConfigDto.getInterPlacement();
            if (str != null) {
                return str;
            }
        }
        return "";
    }
}

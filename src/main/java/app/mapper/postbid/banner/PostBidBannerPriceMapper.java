/*
 * Supplies the banner price map for Inneractive post-bid: it hands AdType.BANNER to the base
 * mapper and reads the banner spots from the Inneractive post-bid section, returning null when any
 * link in that chain is missing.
 */
package app.mapper.postbid.banner;

import app.ads.AdType;
import ad.networks.config.AdsConfigDto;
import ad.networks.config.NetworksConfigDto;
import ad.networks.config.NetworksConfigDto.InneractiveConfigDto;
import ad.networks.config.NetworksConfigDto.InneractiveConfigDto.InneractivePostBidConfigDto;

import java.util.NavigableMap;

import org.jetbrains.annotations.Nullable;

public final class PostBidBannerPriceMapper extends PostBidBaseMapper {
    public PostBidBannerPriceMapper() {
        super(AdType.BANNER);
    }

    @Override
    @Nullable
    public NavigableMap<Double, String> extractPriceMap(@Nullable AdsConfigDto adsConfigDto) {
        NetworksConfigDto networksConfigDto;
        InneractiveConfigDto inneractiveConfigDto;
        InneractivePostBidConfigDto inneractivePostBidConfigDto;
        return (adsConfigDto == null || (networksConfigDto = adsConfigDto.getNetworksConfig()) == null || (inneractiveConfigDto = networksConfigDto.getInneractiveConfig()) == null || (inneractivePostBidConfigDto = inneractiveConfigDto.getPostBid()) == null) ? null : inneractivePostBidConfigDto.getBannerSpots();
    }
}

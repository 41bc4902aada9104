/*
 * Read-only view of postbid stage settings, each value nullable; BannerConfigDto.PostBidConfigDto
 * implements it.
 */
package ad.networks.config;

import java.util.Set;

import org.jetbrains.annotations.Nullable;

public interface PostBidConfig {

    @Nullable
    Long getAuctionTimeoutMillis();

    @Nullable
    Set<String> getNetworks();

    @Nullable
    Double getMinPrice();

    @Nullable
    Double getPriceFloorStep();

    @Nullable
    Integer isEnabled();
}

/*
 * Read-only view of prebid stage settings, with every value nullable;
 * BannerConfigDto.PreBidConfigDto implements it and returns its stored fields unchanged.
 */
package ad.networks.config;

import java.util.Set;

import org.jetbrains.annotations.Nullable;

public interface PreBidConfig {

    @Nullable
    Long getAuctionTimeoutMillis();

    @Nullable
    Set<String> getNetworks();

    @Nullable
    Float getMinPrice();

    @Nullable
    Integer getMode();

    @Nullable
    Integer isAdaptiveAuctionTimeoutEnabled();

    @Nullable
    Long getMaxAdaptiveAuctionTimeoutMillis();

    @Nullable
    Integer isEnabled();
}

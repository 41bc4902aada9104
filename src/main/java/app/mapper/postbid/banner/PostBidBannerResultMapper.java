/*
 * Produces the banner Inneractive config: the injected price mapper builds the banner post-bid
 * config, and the outer config takes its enabled flag from that inner config and wraps it.
 */
package app.mapper.postbid.banner;

import ad.networks.config.AdsConfigDto;
import ads.inneractive.config.InneractiveConfig;
import ads.inneractive.config.InneractiveConfigImpl;
import app.bidding.inneractive.config.InneractivePostBidConfig;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Mapper that converts raw {@link AdsConfigDto} to {@link InneractiveConfig} for Banners.
 *
 * @see InneractiveConfig
 */
public final class PostBidBannerResultMapper {
    /**
     * Supplies the banner post-bid config; set once in the constructor.
     */
    @NotNull
    public final PostBidBannerPriceMapper configMapper;

    public PostBidBannerResultMapper(@NotNull PostBidBannerPriceMapper postBidBannerConfigMapper) {
        Intrinsics.checkNotNullParameter(postBidBannerConfigMapper, "postBidBannerConfigMapper");
        this.configMapper = postBidBannerConfigMapper;
    }

    @NotNull
    public final InneractiveConfig toBannerResult(@Nullable AdsConfigDto adsConfig) {
        InneractivePostBidConfig priceBannerConfig = this.configMapper.toPostBidResult(adsConfig);
        boolean postBidEnabled = priceBannerConfig.isEnabled();
        return new InneractiveConfigImpl(postBidEnabled, priceBannerConfig);
    }

    // Kotlin default-arguments constructor: bit 1 of defaultsMask selects a new default price mapper.
    public PostBidBannerResultMapper(PostBidBannerPriceMapper postBidBannerConfigMapper, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? new PostBidBannerPriceMapper() : postBidBannerConfigMapper);
    }
}

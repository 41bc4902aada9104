/*
 * Fixes the banner pre-bid limits for AuctionTiming: timeout limits of 150 and 500 ms outside mode
 * 1, 10_000 ms as the adaptive-duration limit and 0.01 as the ratio limit. selectConfig returns
 * the pre-bid config of the banner section.
 */
package app.ads.timing;

import app.ads.AdType;
import ad.networks.config.AdsConfigDto;
import ad.networks.config.BannerConfigDto;
import ad.networks.config.PreBidConfig;

import org.jetbrains.annotations.Nullable;

public final class BannerTiming extends AuctionTiming {

    public BannerTiming() {
        super(
                AdType.BANNER,
                /* minTimeout = */ 150L,
                /* maxTimeout = */ 500L,
                /* defaultTimeout = */ 10_000L,
                /* defaultRatio = */ 0.01f
        );
    }

    @Nullable
    @Override
    public PreBidConfig selectConfig(@Nullable final AdsConfigDto adsConfig) {
        final BannerConfigDto bannerConfig = adsConfig != null ? adsConfig.getBannerConfig() : null;

        return bannerConfig != null ? bannerConfig.getPreBidConfig() : null;
    }

}

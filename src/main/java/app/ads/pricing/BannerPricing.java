/*
 * Gives PricingConfig its banner limits and points it at the post-bid settings of the banner
 * section. Timeouts get bounds of 150 and 3000 ms, and floor and step each get a default of 0.0
 * and a maximum of 0.1.
 */
package app.ads.pricing;

import app.ads.AdType;
import ad.networks.config.AdsConfigDto;
import ad.networks.config.BannerConfigDto;
import ad.networks.config.PostBidConfig;

import org.jetbrains.annotations.Nullable;

public final class BannerPricing extends PricingConfig {

    public BannerPricing() {
        super(
                AdType.BANNER,
                /* minTimeout = */ 150L,
                /* maxTimeout = */ 3000L,
                /* defaultFloor = */ 0.0,
                /* maxFloor = */ 0.1,
                /* defaultStep = */ 0.0,
                /* maxStep = */ 0.1
        );
    }

    @Nullable
    @Override
    public PostBidConfig selectConfig(@Nullable final AdsConfigDto adsConfig) {
        final BannerConfigDto bannerConfig = adsConfig != null ? adsConfig.getBannerConfig() : null;

        return bannerConfig != null ? bannerConfig.getPostBidConfig() : null;
    }

}

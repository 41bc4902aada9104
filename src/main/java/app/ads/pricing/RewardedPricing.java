/*
 * Gives PricingConfig its rewarded limits and reads the post-bid section of the rewarded config.
 * Timeouts get bounds of 150 and 15_000 ms, the floor runs from 0.0 to 2.0 and the step from 0.0
 * to 1.0.
 */
package app.ads.pricing;

import app.ads.AdType;
import ad.networks.config.AdsConfigDto;
import ad.networks.config.PostBidConfig;
import ad.networks.config.RewardedConfigDto;

import org.jetbrains.annotations.Nullable;

public final class RewardedPricing extends PricingConfig {

    public RewardedPricing() {
        super(
                AdType.REWARDED,
                /* minTimeout = */ 150L,
                /* maxTimeout = */ 15_000L,
                /* defaultFloor = */ 0.0,
                /* maxFloor = */ 2.0,
                /* defaultStep = */ 0.0,
                /* maxStep = */ 1.0
        );
    }

    @Nullable
    @Override
    public PostBidConfig selectConfig(@Nullable final AdsConfigDto adsConfig) {
        final RewardedConfigDto rewardedConfig = adsConfig != null ? adsConfig.getRewardedConfig() : null;

        return rewardedConfig != null ? rewardedConfig.getPostBidConfig() : null;
    }

}

/*
 * Gives PricingConfig its interstitial limits and reads post-bid settings through getPostbid.
 * Timeouts get bounds of 150 and 10_000 ms, the floor runs from 0.0 to 2.0 and the step from 0.0
 * to 1.0.
 */
package app.ads.pricing;

import app.ads.AdType;
import ad.networks.config.AdsConfigDto;
import ad.networks.config.InterstitialConfigDto;
import ad.networks.config.PostBidConfig;

import org.jetbrains.annotations.Nullable;

public final class InterstitialPricing extends PricingConfig {

    public InterstitialPricing() {
        super(
                AdType.INTERSTITIAL,
                /* minTimeout = */ 150L,
                /* maxTimeout = */ 10_000L,
                /* defaultFloor = */ 0.0,
                /* maxFloor = */ 2.0,
                /* defaultStep = */ 0.0,
                /* maxStep = */ 1.0
        );
    }

    @Nullable
    @Override
    public PostBidConfig selectConfig(@Nullable final AdsConfigDto adsConfig) {
        final InterstitialConfigDto interstitialConfig = adsConfig != null ? adsConfig.getInterstitialConfig() : null;

        return interstitialConfig != null ? interstitialConfig.getPostbid() : null;
    }

}

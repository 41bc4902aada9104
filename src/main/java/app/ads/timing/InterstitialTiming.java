/*
 * Supplies AuctionTiming with interstitial limits that match the banner ones: 150 and 500 ms for
 * the timeout, 10_000 ms for the adaptive duration and 0.01 for the ratio. The pre-bid section is
 * reached through getPrebid.
 */
package app.ads.timing;

import app.ads.AdType;
import ad.networks.config.AdsConfigDto;
import ad.networks.config.InterstitialConfigDto;
import ad.networks.config.PreBidConfig;

import org.jetbrains.annotations.Nullable;

public final class InterstitialTiming extends AuctionTiming {

    public InterstitialTiming() {
        super(
                AdType.INTERSTITIAL,
                /* minTimeout = */ 150L,
                /* maxTimeout = */ 500L,
                /* defaultTimeout = */ 10_000L,
                /* defaultRatio = */ 0.01f
        );
    }

    @Nullable
    @Override
    public PreBidConfig selectConfig(@Nullable final AdsConfigDto adsConfig) {
        final InterstitialConfigDto interstitialConfig = adsConfig != null ? adsConfig.getInterstitialConfig() : null;

        return interstitialConfig != null ? interstitialConfig.getPrebid() : null;
    }

}

/*
 * Supplies AuctionTiming with rewarded limits that match the other two types: 150 and 500 ms for
 * the timeout, 10_000 ms for the adaptive duration and 0.01 for the ratio. The pre-bid section is
 * read from the rewarded config.
 */
package app.ads.timing;

import app.ads.AdType;
import ad.networks.config.AdsConfigDto;
import ad.networks.config.PreBidConfig;
import ad.networks.config.RewardedConfigDto;

import org.jetbrains.annotations.Nullable;

public final class RewardedTiming extends AuctionTiming {

    public RewardedTiming() {
        super(
                AdType.REWARDED,
                /* minTimeout = */ 150L,
                /* maxTimeout = */ 500L,
                /* defaultTimeout = */ 10_000L,
                /* defaultRatio = */ 0.01f
        );
    }

    @Nullable
    @Override
    public PreBidConfig selectConfig(@Nullable final AdsConfigDto adsConfig) {
        final RewardedConfigDto rewardedConfig = adsConfig != null ? adsConfig.getRewardedConfig() : null;

        return rewardedConfig != null ? rewardedConfig.getPreBidConfig() : null;
    }

}

/*
 * Decides whether mediation is on for one ad type and wraps that answer in an AdTypeConfigImpl.
 * createMediatorConfig passes the stored adType into isNetworkEnabled. That method reads the
 * remote mediator flag for the type from the nullable AdsConfigDto and combines it with the
 * matching flag from the local AdConfig. Both sources must agree for the result to be true.
 */
package app.ads.mediation;

import app.ads.AdType;
import ad.networks.config.AdsConfigDto;
import ad.networks.config.BannerConfigDto;
import ad.networks.config.InterstitialConfigDto;
import ad.networks.config.RewardedConfigDto;
import h.e.b.u.config.AdConfigUtils;
import mediator.config.AdTypeConfig;
import mediator.config.AdTypeConfigImpl;
import app.ads.config2.AdConfig;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MediatorConfigMapper {

    /**
     * Set once at construction; it picks the switch branch every time createMediatorConfig runs.
     */
    @NotNull
    public final AdType adType;

    public MediatorConfigMapper(@NotNull final AdType adType) {
        Intrinsics.checkNotNullParameter(adType, "adType");

        this.adType = adType;
    }

    /**
     * The adType argument, not the field, chooses the branch, so a caller may ask about a
     * different type than the one this mapper was built for.
     */
    public final boolean isNetworkEnabled(
            @Nullable final AdsConfigDto adsConfig,
            @NotNull final AdType adType,
            @NotNull final AdConfig moPubConfig
    ) {
        switch (adType) {
            case BANNER: {
                // Each step of this null-safe chain yields null if adsConfig, its banner section
                // or the mediator section is absent. That null reaches toBooleanOr, whose default
                // of true keeps a missing remote flag from turning mediation off.
                final BannerConfigDto bannerConfig = adsConfig != null ? adsConfig.getBannerConfig() : null;
                final BannerConfigDto.MediatorConfigDto mediatorConfig = bannerConfig != null ? bannerConfig.getMediatorConfig() : null;
                final Integer isEnabled = mediatorConfig != null ? mediatorConfig.isEnabled() : null;

                // Because of &&, the local AdConfig flag is read only once the remote flag has
                // resolved to true.
                return AdConfigUtils.toBooleanOr(
                        isEnabled,
                        /* default = */ true
                ) && moPubConfig.getMediatorConfig().isBannerEnabled();
            }
            case REWARDED: {
                final RewardedConfigDto rewardedConfig = adsConfig != null ? adsConfig.getRewardedConfig() : null;
                final RewardedConfigDto.MediatorConfigDto mediatorConfig = rewardedConfig != null ? rewardedConfig.getMediatorConfig() : null;
                final Integer isEnabled = mediatorConfig != null ? mediatorConfig.getEnabled() : null;

                return AdConfigUtils.toBooleanOr(
                        isEnabled,
                        /* default = */ true
                ) && moPubConfig.getMediatorConfig().isRewardedEnabled();
            }
            case INTERSTITIAL: {
                final InterstitialConfigDto interstitialConfig = adsConfig != null ? adsConfig.getInterstitialConfig() : null;
                final InterstitialConfigDto.MediatorConfigDto mediatorConfig = interstitialConfig != null ? interstitialConfig.getMediator() : null;
                final Integer isEnabled = mediatorConfig != null ? mediatorConfig.getEnabled() : null;

                return AdConfigUtils.toBooleanOr(
                        isEnabled,
                        /* default = */ true
                ) && moPubConfig.getMediatorConfig().isInterstitialEnabled();
            }
            // Native has no remote section here, so adsConfig is ignored and only the local flag
            // counts.
            case NATIVE:
                return moPubConfig.getMediatorConfig().isNativeEnabled();
            // Reached only by an AdType constant other than the four handled above.
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    @NotNull
    public final AdTypeConfig createMediatorConfig(
            @Nullable final AdsConfigDto adsConfig,
            @NotNull final AdConfig moPubConfig
    ) {
        Intrinsics.checkNotNullParameter(moPubConfig, "moPubConfig");

        return new AdTypeConfigImpl(isNetworkEnabled(adsConfig, adType, moPubConfig));
    }

}

/*
 * Immutable holder of the four per-ad-type configs (banner, interstitial, rewarded, native) behind
 * MediatorConfigs, compared by value. equals and hashCode both combine all four parts in that
 * order, so two holders with equal parts behave as the same key in hash-based collections.
 */
package mediator.config;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MediatorConfigImpl implements MediatorConfigs {

    @NotNull
    private final AdTypeConfig bannerConfig;
    @NotNull
    private final AdTypeConfig interConfig;
    @NotNull
    private final AdTypeConfig rewardedConfig;
    @NotNull
    private final AdTypeConfig nativeConfig;

    /**
     * All four parameters share one type, so passing them out of order still compiles; the
     * expected order is banner, interstitial, rewarded, native.
     */
    public MediatorConfigImpl(@NotNull AdTypeConfig bannerMediatorConfig, @NotNull AdTypeConfig interMediatorConfig,
            @NotNull AdTypeConfig rewardedMediatorConfig, @NotNull AdTypeConfig nativeMediatorConfig) {
        bannerConfig = bannerMediatorConfig;
        interConfig = interMediatorConfig;
        rewardedConfig = rewardedMediatorConfig;
        nativeConfig = nativeMediatorConfig;
    }

    @Override
    @NotNull
    public AdTypeConfig getBannerConfig() {
        return bannerConfig;
    }

    @Override
    @NotNull
    public AdTypeConfig getInterConfig() {
        return interConfig;
    }

    @Override
    @NotNull
    public AdTypeConfig getNativeConfig() {
        return nativeConfig;
    }

    @Override
    @NotNull
    public AdTypeConfig getRewardedConfig() {
        return rewardedConfig;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // The same instance is equal at once; otherwise the other object must be a
        // MediatorConfigImpl matching in all four configs, each compared with Objects.equals,
        // which defers to the configs' own equals.
        if (this != o) {
            if (o instanceof MediatorConfigImpl) {
                MediatorConfigImpl other = (MediatorConfigImpl) o;
                if (Objects.equals(getBannerConfig(), other.getBannerConfig())
                        && Objects.equals(getInterConfig(), other.getInterConfig())
                        && Objects.equals(getRewardedConfig(), other.getRewardedConfig())
                        && Objects.equals(getNativeConfig(), other.getNativeConfig())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the parts with multiplier 31 in banner, interstitial, rewarded, native order; with
        // AdTypeConfigImpl parts set true, false, true, false the steps give 31, 961, 29822, then
        // 29822 + 0 = 29822.
        int result = Objects.hashCode(getBannerConfig()) * 31;
        result = (result + Objects.hashCode(getInterConfig())) * 31;
        result = (result + Objects.hashCode(getRewardedConfig())) * 31;
        return result + Objects.hashCode(getNativeConfig());
    }

    @Override
    @NotNull
    public String toString() {
        return "MediatorConfigImpl(bannerMediatorConfig=" + getBannerConfig() + ", interMediatorConfig="
                + getInterConfig() + ", rewardedMediatorConfig=" + getRewardedConfig() + ", nativeMediatorConfig="
                + getNativeConfig() + ")";
    }
}

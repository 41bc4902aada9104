/*
 * Immutable value holder for the AdMob config: a top-level enabled flag and the three post-bid
 * sections, with value-based equals, hashCode and toString over all four fields. Network and
 * per-type enablement come from AdMobConfigHelper.
 */
package app.ads.config.model;

import app.ads.AdNetwork;
import app.ads.AdType;
import app.ads.BidType;
import app.admob.postbid.config.AdMobPostBidConfig;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdMobConfigImpl implements AdMobConfig {

    /**
     * Read by isEnabled and by equals, hashCode and toString; attach does not consult it, so each
     * section's own flag decides.
     */
    public final boolean enabled;

    @NotNull
    public final AdMobPostBidConfig bannerConfig;

    @NotNull
    public final AdMobPostBidConfig interstitialConfig;

    @NotNull
    public final AdMobPostBidConfig rewardedConfig;

    @Override
    @NotNull
    public AdNetwork getRepository() {
        // Always ADMOB, whatever the fields hold.
        return AdMobConfigHelper.getDefaultProvider(this);
    }

    @Override
    @NotNull
    public AdMobPostBidConfig getBannerConfig() {
        return this.bannerConfig;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    @NotNull
    public AdMobPostBidConfig getInterstitialConfig() {
        return this.interstitialConfig;
    }

    @Override
    @NotNull
    public AdMobPostBidConfig getRewardedConfig() {
        return this.rewardedConfig;
    }

    @Override
    public boolean attach(@NotNull AdType adType, @NotNull BidType adProvider) {
        Intrinsics.checkNotNullParameter(adType, "adType");
        Intrinsics.checkNotNullParameter(adProvider, "adProvider");
        // Example: attach(REWARDED, POSTBID) returns rewardedConfig.isEnabled(), while
        // attach(BANNER, PREBID) returns false.
        return AdMobConfigHelper.isAdTypeEnabled(this, adType, adProvider);
    }

    public AdMobConfigImpl(boolean isEnabled, @NotNull AdMobPostBidConfig postBidBannerConfig, @NotNull AdMobPostBidConfig postBidInterstitialConfig, @NotNull AdMobPostBidConfig postBidRewardedConfig) {
        Intrinsics.checkNotNullParameter(postBidBannerConfig, "postBidBannerConfig");
        Intrinsics.checkNotNullParameter(postBidInterstitialConfig, "postBidInterstitialConfig");
        Intrinsics.checkNotNullParameter(postBidRewardedConfig, "postBidRewardedConfig");
        this.enabled = isEnabled;
        this.bannerConfig = postBidBannerConfig;
        this.interstitialConfig = postBidInterstitialConfig;
        this.rewardedConfig = postBidRewardedConfig;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof AdMobConfigImpl) {
                AdMobConfigImpl that = (AdMobConfigImpl)other;
                // Two instances are equal when their enabled flags match and each section pair is
                // equal under Intrinsics.areEqual.
                if (this.isEnabled() == that.isEnabled() && Intrinsics.areEqual(this.getBannerConfig(), that.getBannerConfig()) && Intrinsics.areEqual(this.getInterstitialConfig(), that.getInterstitialConfig()) && Intrinsics.areEqual(this.getRewardedConfig(), that.getRewardedConfig())) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold: with enabled true and section hashes b, i and r the result is ((31
        // + b) * 31 + i) * 31 + r, and with enabled false it is (b * 31 + i) * 31 + r, wrapping on
        // int overflow; the null branches give 0, but the constructor rejects null sections.
        int enabledHash = this.isEnabled() ? 1 : 0;
        int result = enabledHash * 31;
        AdMobPostBidConfig config = this.getBannerConfig();
        int hash = (result + (config != null ? config.hashCode() : 0)) * 31;
        config = this.getInterstitialConfig();
        hash = (hash + (config != null ? config.hashCode() : 0)) * 31;
        config = this.getRewardedConfig();
        return hash + (config != null ? config.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        // The labels use the constructor's parameter names rather than the field names.
        return "AdMobConfigImpl(isEnabled=" + this.isEnabled() + ", postBidBannerConfig=" + this.getBannerConfig() + ", postBidInterstitialConfig=" + this.getInterstitialConfig() + ", postBidRewardedConfig=" + this.getRewardedConfig() + ")";
    }
}

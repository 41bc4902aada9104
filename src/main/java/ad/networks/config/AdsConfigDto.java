/*
 * Represents the top-level ad configuration as an immutable value object that Gson fills from
 * JSON, one nullable section per key such as "banner" or "analytics_events". It only carries data:
 * the getters return each section as stored, with no defaults, checks or conversion, so every
 * caller must handle a null section. equals, hashCode and toString all walk the same seven fields
 * in declaration order, which gives the class value semantics.
 */
package ad.networks.config;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Exposes no setters, and a key missing from the JSON leaves its section null instead of failing
 * the parse.
 */
public final class AdsConfigDto {

    @SerializedName("banner")
    @Nullable
    private final BannerConfigDto bannerConfig;

    @SerializedName("interstitial")
    @Nullable
    private final InterstitialConfigDto interstitialConfig;

    @SerializedName("rewarded")
    @Nullable
    private final RewardedConfigDto rewardedConfig;

    @SerializedName("native")
    @Nullable
    private final NativeConfigDto nativeConfig;

    @SerializedName("networks")
    @Nullable
    private final NetworksConfigDto networksConfig;

    @SerializedName("safety")
    @Nullable
    private final SafetyConfigDto safetyConfig;

    @SerializedName("analytics_events")
    @Nullable
    private final AnalyticsConfigDto analyticsConfig;

    /**
     * Accepts any mix of nulls and stores each reference as given.
     */
    public AdsConfigDto(@Nullable BannerConfigDto bannerConfig, @Nullable InterstitialConfigDto interstitialConfig, @Nullable RewardedConfigDto rewardedConfig, @Nullable NativeConfigDto nativeConfig, @Nullable NetworksConfigDto networksConfig, @Nullable SafetyConfigDto safetyConfig, @Nullable AnalyticsConfigDto analyticsConfig) {
        this.bannerConfig = bannerConfig;
        this.interstitialConfig = interstitialConfig;
        this.rewardedConfig = rewardedConfig;
        this.nativeConfig = nativeConfig;
        this.networksConfig = networksConfig;
        this.safetyConfig = safetyConfig;
        this.analyticsConfig = analyticsConfig;
    }

    // Passes null for every argument whose bit is set in mask
    public AdsConfigDto(BannerConfigDto bannerConfigDto, InterstitialConfigDto interstitialConfigDto, RewardedConfigDto rewardedConfigDto, NativeConfigDto nativeConfigDto, NetworksConfigDto networksConfigDto, SafetyConfigDto safetyConfigDto, AnalyticsConfigDto analyticsConfigDto, int mask, DefaultConstructorMarker marker) {
        // Bit values follow parameter order, from 1 for bannerConfigDto up to 64 for
        // analyticsConfigDto. Example: mask 5 = 1 + 4 nulls the banner and rewarded sections and
        // keeps the other five arguments.
        this((mask & 1) != 0 ? null : bannerConfigDto, (mask & 2) != 0 ? null : interstitialConfigDto, (mask & 4) != 0 ? null : rewardedConfigDto, (mask & 8) != 0 ? null : nativeConfigDto, (mask & 16) != 0 ? null : networksConfigDto, (mask & 32) != 0 ? null : safetyConfigDto, (mask & 64) != 0 ? null : analyticsConfigDto);
    }

    public AdsConfigDto() {
        // 127 = 1 + 2 + 4 + 8 + 16 + 32 + 64 sets all seven bits, so every section starts null.
        this(null, null, null, null, null, null, null, 127, null);
    }

    @Nullable
    public final AnalyticsConfigDto getAnalyticsConfig() {
        return this.analyticsConfig;
    }

    @Nullable
    public final BannerConfigDto getBannerConfig() {
        return this.bannerConfig;
    }

    @Nullable
    public final InterstitialConfigDto getInterstitialConfig() {
        return this.interstitialConfig;
    }

    @Nullable
    public final NativeConfigDto getNativeConfig() {
        return this.nativeConfig;
    }

    @Nullable
    public final NetworksConfigDto getNetworksConfig() {
        return this.networksConfig;
    }

    @Nullable
    public final RewardedConfigDto getRewardedConfig() {
        return this.rewardedConfig;
    }

    @Nullable
    public final SafetyConfigDto getSafetyConfig() {
        return this.safetyConfig;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls the first value's
        // equals. Two configs therefore match only when each section is null in both or equal by
        // its own equals. A null argument or another type falls through to false.
        if ((other instanceof AdsConfigDto) && Intrinsics.areEqual(this.bannerConfig, ((AdsConfigDto) other).bannerConfig) && Intrinsics.areEqual(this.interstitialConfig, ((AdsConfigDto) other).interstitialConfig) && Intrinsics.areEqual(this.rewardedConfig, ((AdsConfigDto) other).rewardedConfig) && Intrinsics.areEqual(this.nativeConfig, ((AdsConfigDto) other).nativeConfig) && Intrinsics.areEqual(this.networksConfig, ((AdsConfigDto) other).networksConfig) && Intrinsics.areEqual(this.safetyConfig, ((AdsConfigDto) other).safetyConfig) && Intrinsics.areEqual(this.analyticsConfig, ((AdsConfigDto) other).analyticsConfig)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i;
        BannerConfigDto bannerConfigDto = this.bannerConfig;
        // Folds the fields with the usual 31 multiplier, counting null as 0 and letting int
        // overflow wrap. The field order must stay the same as in equals so that equal objects
        // hash alike. An all-null config hashes to 0.
        int hashCode = (bannerConfigDto != null ? bannerConfigDto.hashCode() : 0) * 31;
        InterstitialConfigDto interstitialConfigDto = this.interstitialConfig;
        int hashCode2 = (hashCode + (interstitialConfigDto != null ? interstitialConfigDto.hashCode() : 0)) * 31;
        RewardedConfigDto rewardedConfigDto = this.rewardedConfig;
        int hashCode3 = (hashCode2 + (rewardedConfigDto != null ? rewardedConfigDto.hashCode() : 0)) * 31;
        NativeConfigDto nativeConfigDto = this.nativeConfig;
        int hashCode4 = (hashCode3 + (nativeConfigDto != null ? nativeConfigDto.hashCode() : 0)) * 31;
        NetworksConfigDto networksConfigDto = this.networksConfig;
        int hashCode5 = (hashCode4 + (networksConfigDto != null ? networksConfigDto.hashCode() : 0)) * 31;
        SafetyConfigDto safetyConfigDto = this.safetyConfig;
        int hashCode6 = (hashCode5 + (safetyConfigDto != null ? safetyConfigDto.hashCode() : 0)) * 31;
        AnalyticsConfigDto analyticsConfigDto = this.analyticsConfig;
        // The last field is added without a further multiply by 31.
        if (analyticsConfigDto != null) {
            i = analyticsConfigDto.hashCode();
        } else {
            i = 0;
        }
        return hashCode6 + i;
    }

    @Override
    @NotNull
    public String toString() {
        // Each section prints through its own toString, and a null section prints as "null".
        return "AdsConfigDto(bannerConfig=" + this.bannerConfig + ", interstitialConfig=" + this.interstitialConfig + ", rewardedConfig=" + this.rewardedConfig + ", nativeConfig=" + this.nativeConfig + ", networksConfig=" + this.networksConfig + ", safetyConfig=" + this.safetyConfig + ", analyticsConfig=" + this.analyticsConfig + ")";
    }
}

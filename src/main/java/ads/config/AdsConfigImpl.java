/*
 * An immutable holder for the fifteen sub-configurations that make up the ads config. All fifteen
 * are set once in the constructor, which rejects nulls. They are read either from the public final
 * fields or through the interface getters, and both give the same references. equals, hashCode and
 * toString each walk all fifteen parts in constructor order. ConfigRepositoryImpl's
 * distinctUntilChanged relies on equals to decide whether listeners hear about a new config.
 */
package ads.config;

import app.analytics.config.AnalyticsConfig;
import app.banner.config.BannerConfig;
import app.mediation.ads.format.interstitial.config.InterstitialConfig;
import app.nativead.config.NativeAdConfig;
import ads.rewarded.config.RewardedConfig;
import mediator.config.MediatorConfigs;
import app.ads.config.model.AdMobConfig;
import app.amazon.config.AmazonConfig;
import bidmachine.config.BidMachineConfig;
import h.e.b.facebook.config.FacebookConfig;
import ads.inneractive.config.InneractiveConfig;
import app.ads.config2.AdConfig;
import app.core.ads.networks.pubnative.config.PubNativeConfig;
import app.ads.smaato.config.SmaatoConfig;
import app.sdk.ads.safety.config.AdTrackerConfig;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdsConfigImpl implements AdsConfig {

    /**
     * The fields are public as well as final, so callers can read them directly, but nothing can
     * reassign them after construction.
     */
    @NotNull
    public final AdConfig moPubConfig;
    @NotNull
    public final AdMobConfig adMobConfig;
    @NotNull
    public final AmazonConfig amazonConfig;
    @NotNull
    public final BidMachineConfig bidMachineConfig;
    @NotNull
    public final FacebookConfig facebookConfig;
    @NotNull
    public final PubNativeConfig pubNativeConfig;
    @NotNull
    public final SmaatoConfig smaatoConfig;
    @NotNull
    public final InneractiveConfig inneractiveConfig;
    @NotNull
    public final MediatorConfigs mediatorConfig;
    @NotNull
    public final BannerConfig bannerConfig;
    @NotNull
    public final InterstitialConfig interstitialConfig;
    @NotNull
    public final RewardedConfig rewardedConfig;
    @NotNull
    public final NativeAdConfig nativeAdConfig;
    @NotNull
    public final AdTrackerConfig safetyConfig;
    @NotNull
    public final AnalyticsConfig analyticsConfig;

    /**
     * Every parameter has a distinct type, so passing two arguments in the wrong order fails to
     * compile instead of silently swapping configs.
     */
    public AdsConfigImpl(@NotNull AdConfig moPubConfig,
                  @NotNull AdMobConfig adMobConfig,
                  @NotNull AmazonConfig amazonConfig,
                  @NotNull BidMachineConfig bidMachineConfig,
                  @NotNull FacebookConfig facebookConfig,
                  @NotNull PubNativeConfig pubNativeConfig,
                  @NotNull SmaatoConfig smaatoConfig,
                  @NotNull InneractiveConfig inneractiveConfig,
                  @NotNull MediatorConfigs mediatorConfig,
                  @NotNull BannerConfig bannerConfig,
                  @NotNull InterstitialConfig interstitialConfig,
                  @NotNull RewardedConfig rewardedConfig,
                  @NotNull NativeAdConfig nativeAdConfig,
                  @NotNull AdTrackerConfig safetyConfig,
                  @NotNull AnalyticsConfig analyticsConfig) {
        // The checks run in parameter order before any field is assigned, so the first null
        // argument throws an exception naming that parameter and no partly built object escapes.
        Intrinsics.checkNotNullParameter(moPubConfig, "moPubConfig");
        Intrinsics.checkNotNullParameter(adMobConfig, "adMobConfig");
        Intrinsics.checkNotNullParameter(amazonConfig, "amazonConfig");
        Intrinsics.checkNotNullParameter(bidMachineConfig, "bidMachineConfig");
        Intrinsics.checkNotNullParameter(facebookConfig, "facebookConfig");
        Intrinsics.checkNotNullParameter(pubNativeConfig, "pubNativeConfig");
        Intrinsics.checkNotNullParameter(smaatoConfig, "smaatoConfig");
        Intrinsics.checkNotNullParameter(inneractiveConfig, "inneractiveConfig");
        Intrinsics.checkNotNullParameter(mediatorConfig, "mediatorConfig");
        Intrinsics.checkNotNullParameter(bannerConfig, "bannerConfig");
        Intrinsics.checkNotNullParameter(interstitialConfig, "interstitialConfig");
        Intrinsics.checkNotNullParameter(rewardedConfig, "rewardedConfig");
        Intrinsics.checkNotNullParameter(nativeAdConfig, "nativeAdConfig");
        Intrinsics.checkNotNullParameter(safetyConfig, "safetyConfig");
        Intrinsics.checkNotNullParameter(analyticsConfig, "analyticsConfig");
        // This runs only after all fifteen checks pass, so every field is guaranteed non-null from
        // here on.
        this.moPubConfig = moPubConfig;
        this.adMobConfig = adMobConfig;
        this.amazonConfig = amazonConfig;
        this.bidMachineConfig = bidMachineConfig;
        this.facebookConfig = facebookConfig;
        this.pubNativeConfig = pubNativeConfig;
        this.smaatoConfig = smaatoConfig;
        this.inneractiveConfig = inneractiveConfig;
        this.mediatorConfig = mediatorConfig;
        this.bannerConfig = bannerConfig;
        this.interstitialConfig = interstitialConfig;
        this.rewardedConfig = rewardedConfig;
        this.nativeAdConfig = nativeAdConfig;
        this.safetyConfig = safetyConfig;
        this.analyticsConfig = analyticsConfig;
    }

    /**
     * This and every getter below return the stored reference as is, with no lookup or wrapping,
     * so repeated calls give the same object.
     */
    @Override
    @NotNull
    public MediatorConfigs getMediatorConfig() {
        return mediatorConfig;
    }

    @Override
    @NotNull
    public InneractiveConfig getInneractiveConfig() {
        return inneractiveConfig;
    }

    @Override
    @NotNull
    public AdConfig getMoPubConfig() {
        return moPubConfig;
    }

    @Override
    @NotNull
    public NativeAdConfig getNativeAdConfig() {
        return this.nativeAdConfig;
    }

    @Override
    @NotNull
    public InterstitialConfig getInterstitialConfig() {
        return this.interstitialConfig;
    }

    @Override
    @NotNull
    public AnalyticsConfig getAnalyticsConfig() {
        return this.analyticsConfig;
    }

    @Override
    @NotNull
    public SmaatoConfig getSmaatoConfig() {
        return smaatoConfig;
    }

    @Override
    @NotNull
    public PubNativeConfig getPubNativeConfig() {
        return pubNativeConfig;
    }

    @Override
    @NotNull
    public RewardedConfig getRewardedConfig() {
        return this.rewardedConfig;
    }

    @Override
    @NotNull
    public AdMobConfig getAdMobConfig() {
        return this.adMobConfig;
    }

    @Override
    @NotNull
    public FacebookConfig getFacebookConfig() {
        return this.facebookConfig;
    }

    @Override
    @NotNull
    public AmazonConfig getAmazonConfig() {
        return amazonConfig;
    }

    @Override
    @NotNull
    public BidMachineConfig getBidMachineConfig() {
        return bidMachineConfig;
    }

    @Override
    @NotNull
    public BannerConfig getBannerConfig() {
        return this.bannerConfig;
    }

    @Override
    @NotNull
    public AdTrackerConfig getSafetyConfig() {
        return safetyConfig;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // An identity match returns early and skips the fifteen part comparisons.
        if (this == other) {
            return true;
        }
        // The class is final, so this rejects only null and other AdsConfig implementations; those
        // are never equal to this one, even when they hold the same parts.
        if (!(other instanceof AdsConfigImpl)) {
            return false;
        }
        AdsConfigImpl adsConfigImpl = (AdsConfigImpl) other;
        // areEqual is a null-tolerant equals, and && stops at the first differing part. Equality
        // is therefore only as deep as each sub-config's own equals. A reparsed config counts as
        // unchanged only if every part reports equal.
        return Intrinsics.areEqual(getMoPubConfig(), adsConfigImpl.getMoPubConfig()) &&
                Intrinsics.areEqual(getAdMobConfig(), adsConfigImpl.getAdMobConfig()) &&
                Intrinsics.areEqual(getAmazonConfig(), adsConfigImpl.getAmazonConfig()) &&
                Intrinsics.areEqual(getBidMachineConfig(), adsConfigImpl.getBidMachineConfig()) &&
                Intrinsics.areEqual(getFacebookConfig(), adsConfigImpl.getFacebookConfig()) &&
                Intrinsics.areEqual(getPubNativeConfig(), adsConfigImpl.getPubNativeConfig()) &&
                Intrinsics.areEqual(getSmaatoConfig(), adsConfigImpl.getSmaatoConfig()) &&
                Intrinsics.areEqual(getInneractiveConfig(), adsConfigImpl.getInneractiveConfig()) &&
                Intrinsics.areEqual(getMediatorConfig(), adsConfigImpl.getMediatorConfig()) &&
                Intrinsics.areEqual(getBannerConfig(), adsConfigImpl.getBannerConfig()) &&
                Intrinsics.areEqual(getInterstitialConfig(), adsConfigImpl.getInterstitialConfig()) &&
                Intrinsics.areEqual(getRewardedConfig(), adsConfigImpl.getRewardedConfig()) &&
                Intrinsics.areEqual(getNativeAdConfig(), adsConfigImpl.getNativeAdConfig()) &&
                Intrinsics.areEqual(getSafetyConfig(), adsConfigImpl.getSafetyConfig()) &&
                Intrinsics.areEqual(getAnalyticsConfig(), adsConfigImpl.getAnalyticsConfig());
    }

    @Override
    public int hashCode() {
        // Starting from 0, each step adds one part's hash and multiplies the running total by 31;
        // the last part is added without a multiply. With only two parts hashing 1 and 2, the
        // pattern gives 31*(0+1)=31 and then 31+2=33. Across fifteen parts the first hash is
        // scaled by 31 to the 14th power, so int overflow wraps freely, which is harmless for
        // hashing. The same parts feed equals, so equal configs hash equally as long as the
        // sub-configs agree.
        int hashCode = 0;
        hashCode = 31 * (hashCode + (getMoPubConfig() != null ? getMoPubConfig().hashCode() : 0));
        hashCode = 31 * (hashCode + (getAdMobConfig() != null ? getAdMobConfig().hashCode() : 0));
        hashCode = 31 * (hashCode + (getAmazonConfig() != null ? getAmazonConfig().hashCode() : 0));
        hashCode = 31 * (hashCode + (getBidMachineConfig() != null ? getBidMachineConfig().hashCode() : 0));
        hashCode = 31 * (hashCode + (getFacebookConfig() != null ? getFacebookConfig().hashCode() : 0));
        hashCode = 31 * (hashCode + (getPubNativeConfig() != null ? getPubNativeConfig().hashCode() : 0));
        hashCode = 31 * (hashCode + (getSmaatoConfig() != null ? getSmaatoConfig().hashCode() : 0));
        hashCode = 31 * (hashCode + (getInneractiveConfig() != null ? getInneractiveConfig().hashCode() : 0));
        hashCode = 31 * (hashCode + (getMediatorConfig() != null ? getMediatorConfig().hashCode() : 0));
        hashCode = 31 * (hashCode + (getBannerConfig() != null ? getBannerConfig().hashCode() : 0));
        hashCode = 31 * (hashCode + (getInterstitialConfig() != null ? getInterstitialConfig().hashCode() : 0));
        hashCode = 31 * (hashCode + (getRewardedConfig() != null ? getRewardedConfig().hashCode() : 0));
        hashCode = 31 * (hashCode + (getNativeAdConfig() != null ? getNativeAdConfig().hashCode() : 0));
        hashCode = 31 * (hashCode + (getSafetyConfig() != null ? getSafetyConfig().hashCode() : 0));
        return hashCode + (getAnalyticsConfig() != null ? getAnalyticsConfig().hashCode() : 0);
    }

    @NotNull
    @Override
    public String toString() {
        // Prints every part as name=value in constructor order, for example
        // AdsConfigImpl(moPubConfig=…, …, analyticsConfig=…). Each value comes from that
        // sub-config's own toString, and a renamed field needs its label changed here by hand.
        return "AdsConfigImpl(moPubConfig=" + getMoPubConfig() + ", adMobConfig=" + getAdMobConfig() + ", amazonConfig=" +
                getAmazonConfig() + ", bidMachineConfig=" +
                getBidMachineConfig() + ", facebookConfig=" + getFacebookConfig() + ", pubNativeConfig=" +
                getPubNativeConfig() + ", smaatoConfig=" + getSmaatoConfig() + ", " +
                "inneractiveConfig=" +
                getInneractiveConfig() + ", mediatorConfig=" + getMediatorConfig() + ", bannerConfig=" + getBannerConfig() +
                ", " +
                "interstitialConfig=" + getInterstitialConfig() + ", rewardedConfig=" + getRewardedConfig() + ", " +
                "nativeAdConfig=" +
                getNativeAdConfig() + ", safetyConfig=" + getSafetyConfig() + ", analyticsConfig=" + getAnalyticsConfig() + ")";
    }
}

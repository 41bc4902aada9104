/*
 * An interface that exposes one getter for each ad-network, ad-format, analytics and tracker
 * configuration. A nested Defaults singleton builds a fallback instance on demand. createDefault
 * builds an AdConfigFactory whose arguments are all null except a single 32767, then asks it for a
 * config from a null DTO. ConfigRepositoryImpl calls it whenever it has no value to fall back on,
 * either when the first load fails or times out or when parsing fails before any config is held.
 */
package ads.config;

import app.analytics.config.AnalyticsConfig;
import h.e.b.u.config.AdConfigFactory;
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

import org.jetbrains.annotations.NotNull;

/**
 * Container for all submodule configurations
 */
public interface AdsConfig {
    /**
     * A constant on the interface, so any code can reach the fallback as
     * AdsConfig.DEFAULT.createDefault() without holding a repository.
     */
    @NotNull Defaults DEFAULT = Defaults.instance;

    @NotNull MediatorConfigs getMediatorConfig();
    @NotNull InneractiveConfig getInneractiveConfig();
    @NotNull AdConfig getMoPubConfig();
    @NotNull NativeAdConfig getNativeAdConfig();
    @NotNull InterstitialConfig getInterstitialConfig();
    @NotNull AnalyticsConfig getAnalyticsConfig();
    @NotNull SmaatoConfig getSmaatoConfig();
    @NotNull PubNativeConfig getPubNativeConfig();
    @NotNull RewardedConfig getRewardedConfig();
    @NotNull AdMobConfig getAdMobConfig();
    @NotNull FacebookConfig getFacebookConfig();
    @NotNull AmazonConfig getAmazonConfig();
    @NotNull BidMachineConfig getBidMachineConfig();
    @NotNull BannerConfig getBannerConfig();
    /**
     * The getter is named for safety but returns the tracker config type; AdsConfigImpl keeps that
     * pairing in its safetyConfig field.
     */
    @NotNull AdTrackerConfig getSafetyConfig();

    final class Defaults {
        public static final Defaults instance = new Defaults();

        @NotNull
        public final AdsConfig createDefault() {
            // Each call builds a fresh factory and goes through the same createConfig path that
            // ConfigMapper uses, with a null DTO in place of parsed input.
            return new AdConfigFactory(
                null, null, null, null,
                null, null, null, null,
                null, null, null, null,
                null, null, null, 32767, null).createConfig(null);
        }

    }
}

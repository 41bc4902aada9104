/*
 * Describes the AdMob config as three post-bid sections: banner, interstitial and rewarded.
 * AdMobConfigHelper holds the shared logic that implementations delegate to for their default
 * network and for whether an ad type may run.
 */
package app.ads.config.model;

import app.ads.AdNetwork;
import app.ads.AdType;
import app.ads.BidType;
import ads.config.ConfigBridge;
import app.admob.postbid.config.AdMobPostBidConfig;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public interface AdMobConfig extends ConfigBridge {

    @NotNull
    AdMobPostBidConfig getBannerConfig();

    @NotNull
    AdMobPostBidConfig getInterstitialConfig();

    @NotNull
    AdMobPostBidConfig getRewardedConfig();

    final class AdMobConfigHelper {

        @NotNull
        public static AdNetwork getDefaultProvider(@NotNull AdMobConfig config) {
            // Ignores the config and always names ADMOB.
            return AdNetwork.ADMOB;
        }

        /**
         * Only post-bid can be enabled, and the answer is the isEnabled flag of the section for
         * the ad type. For example, BANNER with POSTBID returns the banner section's flag, while
         * any type with MEDIATOR or PREBID, or NATIVE with POSTBID, returns false.
         */
        public static boolean isAdTypeEnabled(@NotNull AdMobConfig config, @NotNull final AdType adType, @NotNull BidType adProvider) {
            Intrinsics.checkNotNullParameter(adType, "adType");
            Intrinsics.checkNotNullParameter(adProvider, "adProvider");
            boolean enabled;
            switch(adProvider) {
                case MEDIATOR:
                case PREBID:
                    return false;
                case POSTBID:
                    switch(adType) {
                        case BANNER:
                            enabled = config.getBannerConfig().isEnabled();
                            break;
                        case INTERSTITIAL:
                            enabled = config.getInterstitialConfig().isEnabled();
                            break;
                        case REWARDED:
                            enabled = config.getRewardedConfig().isEnabled();
                            break;
                        case NATIVE:
                            enabled = false;
                            break;
                        default:
                            // Reached only by an enum value not listed above, as with Kotlin's
                            // exhaustive when.
                            throw new NoWhenBranchMatchedException();
                    }

                    return enabled;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }
}

/*
 * Defines the PubNative config contract on top of ConfigBridge: a single pre-bid banner setting,
 * plus static defaults that implementations call for their network and for deciding whether a
 * given ad type and bid type are enabled. Defaults.isAdTypeEnabled checks the bid type first and
 * then the ad type.
 */
package app.core.ads.networks.pubnative.config;

import app.ads.AdNetwork;
import app.ads.AdType;
import app.ads.BidType;
import ads.config.ConfigBridge;
import app.ads.pubnative.config.PubNativePreBidConfig;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public interface PubNativeConfig extends ConfigBridge {
    @NotNull
    PubNativePreBidConfig getBannerConfig();

    public static final class Defaults {
        @NotNull
        public static AdNetwork getDefaultNetwork(@NotNull PubNativeConfig config) {
            return AdNetwork.PUBNATIVE;
        }

        // Only pre-bid banners can be enabled; every other combination is off.
        public static boolean isAdTypeEnabled(@NotNull PubNativeConfig config, @NotNull AdType adType, @NotNull BidType adProvider) {
            boolean enabled = false;
            switch (adProvider) {
                case PREBID:
                    switch (adType) {
                        case BANNER:
                            // For example, a PREBID BANNER query against a banner config whose
                            // isEnabled is true returns true, while PREBID INTERSTITIAL against
                            // the same config returns false.
                            enabled = config.getBannerConfig().isEnabled();
                            break;
                        case INTERSTITIAL:
                        case REWARDED:
                        case NATIVE:
                            enabled = false;
                            break;
                        default:
                            // An ad type not listed above throws NoWhenBranchMatchedException
                            // instead of returning false.
                            throw new NoWhenBranchMatchedException();
                    }
                // The PREBID branch falls through to this point, and the break ends the outer
                // switch with enabled unchanged; MEDIATOR and POSTBID keep the starting value of
                // false.
                case MEDIATOR:
                case POSTBID:
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            return enabled;
        }
    }
}

/*
 * Network configuration for Inneractive that exposes the post-bid settings, with a static
 * ConfigDefaults holder giving implementations shared logic for the reported network and for
 * ad-type support.
 */
package ads.inneractive.config;

import app.ads.AdNetwork;
import app.ads.AdType;
import app.ads.BidType;
import ads.config.ConfigBridge;
import app.bidding.inneractive.config.InneractivePostBidConfig;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public interface InneractiveConfig extends ConfigBridge {

    @NotNull
    InneractivePostBidConfig getConfig();

    public static final class ConfigDefaults {
        @NotNull
        public static AdNetwork getAdNetwork(@NotNull InneractiveConfig $this) {
            // Reports the plain Inneractive network, not the post-bid value that the adapters
            // report.
            return AdNetwork.INNERACTIVE;
        }

        // Only post-bid banners are served by Inneractive.
        public static boolean supportsAdType(@NotNull InneractiveConfig $this, @NotNull AdType adType, @NotNull BidType adProvider) {
            // A post-bid banner is supported only while the nested post-bid configuration is
            // enabled; an enum value not listed here throws NoWhenBranchMatchedException.
            switch (adProvider) {
                case POSTBID:
                    switch (adType) {
                        case BANNER:
                            return $this.getConfig().isEnabled();
                        case INTERSTITIAL:
                        case REWARDED:
                        case NATIVE:
                            return false;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                case MEDIATOR:
                case PREBID:
                    return false;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }
}

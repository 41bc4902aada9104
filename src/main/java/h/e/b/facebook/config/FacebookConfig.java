/*
 * Describes the Facebook network's settings: an app id, a network-wide enabled flag, and one
 * pre-bid config each for interstitial and rewarded ads. attach uses those per-type configs to
 * decide whether an ad type and bid type pair is served, and getRepository always reports
 * AdNetwork.FACEBOOK.
 */
package h.e.b.facebook.config;

import app.ads.AdNetwork;
import app.ads.AdType;
import app.ads.BidType;
import ads.config.ConfigBridge;
import h.e.b.facebook.prebid.config.FacebookPreBidConfig;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public interface FacebookConfig extends ConfigBridge {

    @NotNull
    String getAppId();

    @NotNull
    FacebookPreBidConfig getRewardedConfig();

    @NotNull
    FacebookPreBidConfig getInterstitialConfig();

    boolean isEnabled();

    @Override
    @NotNull
    default AdNetwork getRepository() {
        return AdNetwork.FACEBOOK;
    }

    // Only PreBid is supported, and only for interstitial and rewarded ads.
    @Override
    default boolean attach(@NotNull AdType adType, @NotNull BidType adProvider) {
        // POSTBID and MEDIATOR return false whatever the per-type flags say; only PREBID goes on
        // to check the ad type.
        switch (adProvider) {
            case PREBID:
                switch (adType) {
                    case INTERSTITIAL:
                        // The answer comes from the per-type config's own flag, and the top-level
                        // isEnabled is not read here, so attach can return true while isEnabled is
                        // false.
                        return getInterstitialConfig().isEnabled();
                    case REWARDED:
                        return getRewardedConfig().isEnabled();
                    case BANNER:
                    case NATIVE:
                        return false;
                    default:
                        // Both default branches are reached only by an enum constant these
                        // switches don't list, and they throw instead of quietly refusing.
                        throw new NoWhenBranchMatchedException();
                }
            case POSTBID:
            case MEDIATOR:
                return false;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}

/*
 * Declares the Amazon ad network configuration: a global switch, an app key, a slot price table
 * and one prebid setting per banner, rewarded and interstitial format. Its static helpers hold the
 * shared logic that implementations call into.
 */
package app.amazon.config;

import app.ads.AdNetwork;
import app.ads.AdType;
import app.ads.BidType;
import ads.config.ConfigBridge;

import amazon.config.AmazonPreBidConfig;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface AmazonConfig extends ConfigBridge {

    @NotNull
    AmazonPreBidConfig getBannerConfig();

    @NotNull
    AmazonPreBidConfig getRewardedConfig();

    @NotNull
    AmazonPreBidConfig getInterstitialConfig();

    boolean isEnabled();

    @NotNull
    Map<String, Float> getSlotPrices();

    @NotNull
    String getAppKey();

    /**
     * The config argument is not read, so every caller gets AMAZON.
     */
    @NotNull
    static AdNetwork getProvider(@NotNull AmazonConfig config) {
        return AdNetwork.AMAZON;
    }

    /**
     * Only PREBID reads a per-format setting; MEDIATOR, POSTBID and NATIVE fall through to false,
     * and the global isEnabled flag is not consulted here.
     */
    static boolean isEnabledFor(@NotNull AmazonConfig config, @NotNull AdType adType, @NotNull BidType adProvider) {
        boolean enabled = false;
        switch (adProvider) {
            case MEDIATOR:
            case POSTBID:
                break;
            case PREBID:
                switch (adType) {
                    case BANNER:
                        enabled = config.getBannerConfig().isEnabled();
                        break;
                    case REWARDED:
                        enabled = config.getRewardedConfig().isEnabled();
                        break;
                    case INTERSTITIAL:
                        enabled = config.getInterstitialConfig().isEnabled();
                        break;
                    case NATIVE:
                        break;
                }
                break;
        }
        return enabled;
    }
}

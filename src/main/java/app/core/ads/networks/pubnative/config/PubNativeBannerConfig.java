/*
 * A value-style PubNative config that wraps a single pre-bid banner setting. Questions about the
 * network and about enablement go to PubNativeConfig.Defaults, so this class only has to supply
 * the banner config. Equality and the hash code both come from that one field, so two instances
 * holding equal banner configs behave the same as map keys.
 */
package app.core.ads.networks.pubnative.config;

import app.ads.AdNetwork;
import app.ads.AdType;
import app.ads.BidType;
import app.ads.pubnative.config.PubNativePreBidConfig;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PubNativeBannerConfig implements PubNativeConfig {
    @NotNull
    public final PubNativePreBidConfig bannerConfig;

    public PubNativeBannerConfig(@NotNull PubNativePreBidConfig preBidBannerConfig) {
        this.bannerConfig = preBidBannerConfig;
    }

    @NotNull
    public PubNativePreBidConfig getBannerConfig() {
        return this.bannerConfig;
    }

    @NotNull
    public AdNetwork getRepository() {
        // The answer is PUBNATIVE no matter what this config holds.
        return Defaults.getDefaultNetwork(this);
    }

    public boolean attach(@NotNull AdType adType, @NotNull BidType adProvider) {
        // For a PREBID BANNER request the result is the banner config's own isEnabled flag; any
        // other pair gives false.
        return Defaults.isAdTypeEnabled(this, adType, adProvider);
    }

    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof PubNativeBannerConfig) {
                PubNativeBannerConfig other = (PubNativeBannerConfig)o;
                if (Intrinsics.areEqual(this.getBannerConfig(), other.getBannerConfig())) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        PubNativePreBidConfig config = this.getBannerConfig();
        // The banner field is annotated non-null, so this is in practice the banner config's hash,
        // which stays consistent with equals.
        return config != null ? config.hashCode() : 0;
    }

    @NotNull
    public String toString() {
        // The printed name is PubNativeConfigImpl rather than the class name, so logs show that
        // label.
        return "PubNativeConfigImpl(preBidBannerConfig=" + this.getBannerConfig() + ")";
    }
}

/*
 * Holds one immutable Amazon configuration snapshot. The getters hand back the constructor values
 * unchanged, and the network and format-enable answers go through the static helpers of
 * AmazonConfig. equals, hashCode and toString all cover the same six fields, so two snapshots
 * built from equal inputs compare and hash alike.
 */
package app.amazon.config;

import app.ads.AdNetwork;
import app.ads.AdType;
import app.ads.BidType;

import amazon.config.AmazonPreBidConfig;

import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AmazonConfigImpl implements AmazonConfig {

    public final boolean isEnabled;
    @NotNull
    public final String appKey;
    @NotNull
    public final Map<String, Float> slotPrices;
    @NotNull
    public final AmazonPreBidConfig preBidBannerConfig;
    @NotNull
    public final AmazonPreBidConfig preBidInterstitialConfig;
    @NotNull
    public final AmazonPreBidConfig preBidRewardedConfig;

    public AmazonConfigImpl(boolean isEnabled, @NotNull String appKey, @NotNull Map<String, Float> slotPrices,
            @NotNull AmazonPreBidConfig preBidBannerConfig, @NotNull AmazonPreBidConfig preBidInterstitialConfig,
            @NotNull AmazonPreBidConfig preBidRewardedConfig) {
        this.isEnabled = isEnabled;
        this.appKey = appKey;
        // The map is kept by reference with no copy, so later changes the caller makes to it show
        // through getSlotPrices and equality.
        this.slotPrices = slotPrices;
        this.preBidBannerConfig = preBidBannerConfig;
        this.preBidInterstitialConfig = preBidInterstitialConfig;
        this.preBidRewardedConfig = preBidRewardedConfig;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    @Override
    @NotNull
    public AdNetwork getRepository() {
        // Delegates to AmazonConfig.getProvider, so the result is AMAZON whatever the field values
        // are.
        return AmazonConfig.getProvider(this);
    }

    @Override
    @NotNull
    public AmazonPreBidConfig getBannerConfig() {
        return preBidBannerConfig;
    }

    @Override
    @NotNull
    public AmazonPreBidConfig getRewardedConfig() {
        return preBidRewardedConfig;
    }

    @Override
    @NotNull
    public AmazonPreBidConfig getInterstitialConfig() {
        return preBidInterstitialConfig;
    }

    @Override
    public boolean attach(@NotNull AdType adType, @NotNull BidType adProvider) {
        // For example, attach(BANNER, PREBID) returns the banner prebid config's isEnabled, while
        // attach(BANNER, POSTBID) or attach(NATIVE, PREBID) returns false.
        return AmazonConfig.isEnabledFor(this, adType, adProvider);
    }

    @Override
    @NotNull
    public Map<String, Float> getSlotPrices() {
        return slotPrices;
    }

    @Override
    @NotNull
    public String getAppKey() {
        return appKey;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // The identity check returns true early. The instanceof test also rejects null, and every
        // one of the six properties must match for true.
        if (this != o) {
            if (o instanceof AmazonConfigImpl) {
                AmazonConfigImpl other = (AmazonConfigImpl) o;
                if (isEnabled() == other.isEnabled() && Objects.equals(getAppKey(), other.getAppKey())
                        && Objects.equals(getSlotPrices(), other.getSlotPrices())
                        && Objects.equals(getBannerConfig(), other.getBannerConfig())
                        && Objects.equals(getInterstitialConfig(), other.getInterstitialConfig())
                        && Objects.equals(getRewardedConfig(), other.getRewardedConfig())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field's hash in with a multiplier of 31, in the same order and over the same
        // fields that equals compares, so equal objects hash equally. With the flag set and five
        // zero hashes the result is 1·31^5 = 28629151.
        int result = isEnabled() ? 1 : 0;
        result = result * 31 + Objects.hashCode(getAppKey());
        result = result * 31 + Objects.hashCode(getSlotPrices());
        result = result * 31 + Objects.hashCode(getBannerConfig());
        result = result * 31 + Objects.hashCode(getInterstitialConfig());
        result = result * 31 + Objects.hashCode(getRewardedConfig());
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        // The app key and full price map are printed as they are.
        return "AmazonConfigImpl(isEnabled=" + isEnabled() + ", appKey=" + getAppKey() + ", slotPrices=" + getSlotPrices()
                + ", preBidBannerConfig=" + getBannerConfig() + ", preBidInterstitialConfig=" + getInterstitialConfig()
                + ", preBidRewardedConfig=" + getRewardedConfig() + ")";
    }
}

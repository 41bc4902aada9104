/*
 * Holds the Facebook network settings as an immutable value, and its getters return the four
 * constructor arguments unchanged. equals, hashCode and toString are built from the same four
 * values. Two instances with the same flag, the same app id and equal pre-bid configs therefore
 * compare equal and hash alike, and the nested configs' own equals decides whether they match.
 */
package h.e.b.facebook.config;

import h.e.b.facebook.prebid.config.FacebookPreBidConfig;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FacebookConfigImpl implements FacebookConfig {
    /**
     * The fields are public and final, are set once in the constructor, and can be read directly
     * or through the getters.
     */
    public final boolean isEnabled;
    @NotNull
    public final String appId;
    @NotNull
    public final FacebookPreBidConfig preBidInterstitialConfig;
    @NotNull
    public final FacebookPreBidConfig preBidRewardedConfig;

    public FacebookConfigImpl(boolean isEnabled, @NotNull String appId,
            @NotNull FacebookPreBidConfig preBidInterstitialConfig,
            @NotNull FacebookPreBidConfig preBidRewardedConfig) {
        this.isEnabled = isEnabled;
        this.appId = appId;
        this.preBidInterstitialConfig = preBidInterstitialConfig;
        this.preBidRewardedConfig = preBidRewardedConfig;
    }

    @Override
    @NotNull
    public FacebookPreBidConfig getInterstitialConfig() {
        return preBidInterstitialConfig;
    }

    @Override
    @NotNull
    public FacebookPreBidConfig getRewardedConfig() {
        return preBidRewardedConfig;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    @Override
    @NotNull
    public String getAppId() {
        return appId;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Identity returns true at once. Otherwise only another FacebookConfigImpl with matching
        // values is equal, so a different FacebookConfig implementation holding the same values is
        // not.
        if (this != o) {
            if (o instanceof FacebookConfigImpl) {
                FacebookConfigImpl other = (FacebookConfigImpl) o;
                if (isEnabled() == other.isEnabled()
                        && Objects.equals(getAppId(), other.getAppId())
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
        // The hash starts at 1 or 0 from the flag and folds in each field by multiplying by 31.
        // For example, enabled with every other hash 0 gives ((1*31+0)*31+0)*31+0 = 29791.
        int result = isEnabled() ? 1 : 0;
        result = 31 * result + Objects.hashCode(getAppId());
        result = 31 * result + Objects.hashCode(getInterstitialConfig());
        result = 31 * result + Objects.hashCode(getRewardedConfig());
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "FacebookConfigImpl(isEnabled=" + isEnabled() + ", appId=" + getAppId()
                + ", preBidInterstitialConfig=" + getInterstitialConfig()
                + ", preBidRewardedConfig=" + getRewardedConfig() + ")";
    }
}

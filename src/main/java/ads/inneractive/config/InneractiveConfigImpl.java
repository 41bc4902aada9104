/*
 * Holds an enabled flag and the post-bid banner configuration, with equality, hashing and the text
 * form built from both. Network reporting and ad-type support are delegated to the ConfigDefaults
 * helpers on the interface.
 */
package ads.inneractive.config;

import app.ads.AdNetwork;
import app.ads.AdType;
import app.ads.BidType;
import app.bidding.inneractive.config.InneractivePostBidConfig;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InneractiveConfigImpl implements InneractiveConfig {
    /**
     * attach does not consult this flag; banner support there depends on the post-bid
     * configuration's own enabled state.
     */
    public final boolean enabled;
    @NotNull
    public final InneractivePostBidConfig postBidBannerConfig;

    public InneractiveConfigImpl(boolean isEnabled, @NotNull InneractivePostBidConfig postBidBannerConfig) {
        this.enabled = isEnabled;
        this.postBidBannerConfig = postBidBannerConfig;
    }

    @Override
    @NotNull
    public InneractivePostBidConfig getConfig() {
        return this.postBidBannerConfig;
    }

    @Override
    @NotNull
    public AdNetwork getRepository() {
        return ConfigDefaults.getAdNetwork(this);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public boolean attach(@NotNull AdType adType, @NotNull BidType adProvider) {
        // Example: (BANNER, POSTBID) returns the post-bid configuration's enabled flag, while
        // (INTERSTITIAL, POSTBID) or any mediator or pre-bid request returns false.
        return ConfigDefaults.supportsAdType(this, adType, adProvider);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InneractiveConfigImpl)) {
            return false;
        }
        InneractiveConfigImpl inneractiveConfigImpl = (InneractiveConfigImpl) obj;
        if (isEnabled() != inneractiveConfigImpl.isEnabled() || !Intrinsics.areEqual(getConfig(), inneractiveConfigImpl.getConfig())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean isEnabled = isEnabled();
        if (isEnabled) {
            isEnabled = true;
        }
        // The hash is 31 times the flag as 1 or 0, plus the configuration's hash; enabled with a
        // configuration hash of 7 gives 38.
        int i = isEnabled ? 1 : 0;
        int i2 = i * 31;
        InneractivePostBidConfig config = getConfig();
        return i2 + (config != null ? config.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "InneractiveConfigImpl(isEnabled=" + isEnabled() + ", postBidBannerConfig=" + getConfig() + ")";
    }
}

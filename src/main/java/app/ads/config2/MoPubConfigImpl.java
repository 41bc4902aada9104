/*
 * Immutable AdConfig holding four per-format timeouts in milliseconds plus a mediator config, with
 * value equality over all five fields. The network and ad type support answers come from
 * AdConfig's static helpers, so this class adds no rules of its own beyond storage.
 */
package app.ads.config2;

import app.ads.AdNetwork;
import app.ads.AdType;
import app.ads.BidType;
import app.mopub.config.MediatorConfig;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MoPubConfigImpl implements AdConfig {
    public final long bannerTimeoutMillis;
    public final long interstitialTimeoutMillis;
    public final long rewardedTimeoutMillis;
    public final long nativeTimeoutMillis;
    @NotNull
    public final MediatorConfig mediatorConfig;

    /**
     * Only the mediator config is checked; the timeouts are stored unchecked, so zero or negative
     * values pass through.
     */
    public MoPubConfigImpl(long bannerTimeoutMillis, long interstitialTimeoutMillis, long rewardedTimeoutMillis,
                           long nativeTimeoutMillis, @NotNull MediatorConfig mediatorConfig) {
        Intrinsics.checkNotNullParameter(mediatorConfig, "mediatorConfig");

        this.bannerTimeoutMillis = bannerTimeoutMillis;
        this.interstitialTimeoutMillis = interstitialTimeoutMillis;
        this.rewardedTimeoutMillis = rewardedTimeoutMillis;
        this.nativeTimeoutMillis = nativeTimeoutMillis;
        this.mediatorConfig = mediatorConfig;

    }

    @Override
    @NotNull
    public AdNetwork getRepository() {
        // Always MOPUB, whatever this config holds.
        return AdConfigHelpers.getDefaultNetwork(this);
    }

    @Override
    public long getNativeTimeoutMillis() {
        return nativeTimeoutMillis;
    }

    @Override
    @NotNull
    public MediatorConfig getMediatorConfig() {
        return mediatorConfig;
    }

    @Override
    public long getBannerTimeoutMillis() {
        return bannerTimeoutMillis;
    }

    @Override
    public long getRewardedTimeoutMillis() {
        return rewardedTimeoutMillis;
    }

    @Override
    public long getInterstitialTimeoutMillis() {
        return interstitialTimeoutMillis;
    }

    /**
     * Despite its name, this answers whether adType is supported for adProvider: it is true only
     * for MEDIATOR when the mediator config enables the type.
     */
    @Override
    public boolean attach(@NotNull AdType adType, @NotNull BidType adProvider) {
        Intrinsics.checkNotNullParameter(adType, "adType");
        Intrinsics.checkNotNullParameter(adProvider, "adProvider");

        return AdConfigHelpers.isAdTypeSupported(this, adType, adProvider);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Timeouts compare as longs and the mediator config compares with equals, so two instances
        // built from the same values are equal.
        return this == other || other instanceof MoPubConfigImpl &&
                this.getBannerTimeoutMillis() == ((MoPubConfigImpl) other).getBannerTimeoutMillis() &&
                this.getInterstitialTimeoutMillis() == ((MoPubConfigImpl) other).getInterstitialTimeoutMillis() &&
                this.getRewardedTimeoutMillis() == ((MoPubConfigImpl) other).getRewardedTimeoutMillis() &&
                this.getNativeTimeoutMillis() == ((MoPubConfigImpl) other).getNativeTimeoutMillis() &&
                Intrinsics.areEqual(this.getMediatorConfig(), ((MoPubConfigImpl) other).getMediatorConfig());
    }

    @Override
    public int hashCode() {
        // Folds each timeout's Long hash in with factor 31, then adds the config hash. With all
        // four timeouts at 1000, the running value goes 1000, 32000, 993000, 30784000 before the
        // config is added.
        int result = Long.valueOf(this.getBannerTimeoutMillis()).hashCode();
        result = 31 * result + Long.valueOf(this.getInterstitialTimeoutMillis()).hashCode();
        result = 31 * result + Long.valueOf(this.getRewardedTimeoutMillis()).hashCode();
        result = 31 * result + Long.valueOf(this.getNativeTimeoutMillis()).hashCode();
        MediatorConfig config = this.getMediatorConfig();
        result = 31 * result + (config != null ? config.hashCode() : 0);
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        // The labels differ from the field names, for example bannerAttemptTimeoutMillis.
        return "MoPubConfigImpl(bannerAttemptTimeoutMillis=" + this.getBannerTimeoutMillis() + ", interAttemptTimeoutMillis=" + this.getInterstitialTimeoutMillis() + ", rewardedAttemptTimeoutMillis=" + this.getRewardedTimeoutMillis() + ", nativeAdAttemptTimeoutMillis=" + this.getNativeTimeoutMillis() + ", mediatorConfig=" + this.getMediatorConfig() + ")";
    }
}

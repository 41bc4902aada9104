/*
 * Provides ad unit ids by format from the mediator config of the wrapped MoPubWrapper, and
 * forwards every other wrapper call to it unchanged. The config is fetched from the delegate on
 * each call, so a setConfig made through either object is seen by the next lookup.
 */
package app.ads.mediator;

import app.ads.AdType;
import ads.mopub.MoPubWrapper;
import app.ads.config2.AdConfig;
import app.mopub.config.MediatorConfig;

import io.reactivex.Completable;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MoPubDelegate implements AdUnitIdProvider, MoPubWrapper {
    public final MoPubWrapper delegate;

    @Override
    @NotNull
    public String getAdUnitId(@NotNull AdType adType) {
        Intrinsics.checkNotNullParameter(adType, "adType");

        String adUnit;
        // Each ad type maps to its own id getter; an unlisted type throws
        // NoWhenBranchMatchedException.
        switch (adType) {
            case BANNER:
                adUnit = this.getMediatorConfig().getBannerAdUnitId();
                break;
            case INTERSTITIAL:
                adUnit = this.getMediatorConfig().getInterstitialAdUnitId();
                break;
            case REWARDED:
                adUnit = this.getMediatorConfig().getRewardedAdUnitId();
                break;
            case NATIVE:
                adUnit = this.getMediatorConfig().getNativeAdUnitId();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return adUnit;
    }

    public final MediatorConfig getMediatorConfig() {
        // Re-read on every call rather than cached, which keeps the ids in step with config
        // updates.
        return this.delegate.getConfig().getMediatorConfig();
    }

    @Override
    @NotNull
    public AdConfig getConfig() {
        return this.delegate.getConfig();
    }

    @Override
    @NotNull
    public Completable getInitCompletable() {
        return this.delegate.getInitCompletable();
    }

    @Override
    public void setConfig(@NotNull AdConfig config) {
        Intrinsics.checkNotNullParameter(config, "<set-?>");
        this.delegate.setConfig(config);
    }

    /**
     * The loader's isReady passes the banner id here, so the delegate's answer decides whether a
     * load gets the Limited error.
     */
    @Override
    public boolean canShow(@NotNull String adUnit) {
        Intrinsics.checkNotNullParameter(adUnit, "adUnit");

        return this.delegate.canShow(adUnit);
    }

    @Override
    public boolean isInitialized() {
        return this.delegate.isInitialized();
    }

    /**
     * The wrapped instance is fixed for this object's lifetime.
     */
    public MoPubDelegate(@NotNull MoPubWrapper moPubWrapper) {
        Intrinsics.checkNotNullParameter(moPubWrapper, "moPubWrapper");

        this.delegate = moPubWrapper;
    }
}

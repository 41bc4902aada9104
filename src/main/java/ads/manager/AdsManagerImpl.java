/*
 * Routes each controller call to one of four injected providers or to the mediator core, all fixed
 * at construction from MediatorProviders. The only state that changes is config. setConfig stores
 * it and hands each provider its sub-config, while the constructor stores the initial config
 * without forwarding it.
 */
package ads.manager;

import android.app.Activity;

import app.ads.AdType;
import ads.bid.result.Bid;
import app.core.ads.display.banner.BannerContainer;
import app.ads.model.Identifiable;
import app.ads.mediator.AdUnitIdProvider;
import app.ads.banner.AdLoader2;
import app.ads.banner.BannerMediatorParams;
import app.ads.banner.BannerResult;
import app.mediation.mopub.interstitial.InterstitialProvider;
import app.mediation.mopub.interstitial.InterstitialResult;
import app.mediation.mopub.nativead.AdProvider;
import app.mediation.mopub.nativead.NativeAdParams;
import app.mediation.mopub.nativead.NativeResult;
import ads.mopub.rewarded.RewardedProvider;
import ads.mopub.rewarded.RewardedResult;
import mediator.config.AdTypeConfig;
import mediator.config.MediatorConfigs;
import mediator.factory.MediatorProviders;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdsManagerImpl implements AdsManager {

    /**
     * Assigned in constructor order: banner holds the banner loader, rewarded the interstitial
     * provider, nativeProvider the rewarded provider and interstitial the native-ad provider.
     * Every method below routes by these fields.
     */
    public final AdLoader2<AdTypeConfig, BannerMediatorParams> banner;
    public final InterstitialProvider<AdTypeConfig, Bid> rewarded;
    public final RewardedProvider<AdTypeConfig, Bid> nativeProvider;
    public final AdProvider<AdTypeConfig, NativeAdParams> interstitial;
    public final AdUnitIdProvider core;

    /**
     * Holds the last value passed to setConfig, or the initial config from the DI until then;
     * nothing in this class reads it back.
     */
    @NotNull
    public MediatorConfigs config;

    public AdsManagerImpl(@NotNull MediatorProviders di) {
        banner = di.getBannerProvider();
        rewarded = di.getInterstitialProvider();
        nativeProvider = di.getRewardedProvider();
        interstitial = di.getNativeAdProvider();
        core = di.getMoPubMediator();
        config = di.getInitialConfig();
    }


    @NotNull
    @Override
    public Single<NativeResult> loadInterstitial(@NotNull Identifiable impressionId, @NotNull NativeAdParams params) {
        // Served by the native-ad provider in the interstitial field, hence the NativeResult.
        return interstitial.load(impressionId, params);
    }

    @NotNull
    @Override
    public Completable init() {
        // The core's Completable is returned as is; this class adds no caching or retry around it.
        return core.getInitCompletable();
    }

    @Override
    public boolean isReady(@NotNull AdType adType) {
        boolean result;
        // Readiness comes from the provider held in each field, so INTERSTITIAL asks rewarded, for
        // example. A value outside these four cases throws NoWhenBranchMatchedException instead of
        // returning false.
        switch (adType) {
            case BANNER:
                result = banner.isReady();
                break;
            case INTERSTITIAL:
                result = rewarded.isReady();
                break;
            case REWARDED:
                result = nativeProvider.isReady();
                break;
            case NATIVE:
                result = interstitial.isReady();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }

    @Override
    public void attachBanner(@NotNull BannerContainer bannerContainer) {
        // Only the banner loader is attached; unregister below likewise touches only it.
        banner.attach(bannerContainer);
    }

    @NotNull
    @Override
    public Single<BannerResult> loadBanner(@NotNull Identifiable impressionId, @NotNull BannerMediatorParams params) {
        return banner.loadAd(impressionId, params);
    }

    @NotNull
    @Override
    public Single<RewardedResult> loadNative(@NotNull Activity activity,
                                        @NotNull Identifiable impressionId,
                                        @Nullable Bid bid) {
        // Served by the rewarded provider in nativeProvider; a null bid passes through unchanged.
        return nativeProvider.load(activity, impressionId, bid);
    }

    @NotNull
    @Override
    public Single<InterstitialResult> loadRewarded(@NotNull Activity activity,
                                              @NotNull Identifiable impressionId,
                                              @Nullable Bid bid) {
        // Served by the interstitial provider held in the rewarded field.
        return rewarded.loadAd(activity, impressionId, bid);
    }

    @Override
    public void setConfig(@NotNull MediatorConfigs value) {
        // Stored first. Then the banner, inter, rewarded and native sub-configs go to the banner,
        // interstitial, rewarded and native-ad providers respectively.
        this.config = value;
        banner.setConfig(value.getBannerConfig());
        rewarded.setConfig(value.getInterConfig());
        nativeProvider.setConfig(value.getRewardedConfig());
        interstitial.setConfig(value.getNativeConfig());
    }

    @Override
    public boolean isInitialized() {
        // Reflects only the core's state, not whether any provider has an ad ready.
        return core.isInitialized();
    }

    @Override
    public void unregister() {
        banner.unregister();
    }
}

/*
 * Immutable holder that MediatorFactory fills with the four per-type ad providers, the shared
 * delegate and the initial configs, then passes to AdsManagerImpl. Each provider takes
 * AdTypeConfig as its config type; interstitial and rewarded use Bid as their second type, while
 * banner and native use their own parameter types. Nothing is computed here: the constructor
 * stores references and the getters return them unchanged.
 */
package mediator.factory;

import ads.bid.result.Bid;
import app.ads.mediator.AdUnitIdProvider;
import app.ads.banner.BannerMediatorParams;
import app.ads.banner.AdLoader2;
import app.mediation.mopub.interstitial.InterstitialProvider;
import app.mediation.mopub.nativead.AdProvider;
import app.mediation.mopub.nativead.NativeAdParams;
import ads.mopub.rewarded.RewardedProvider;
import mediator.config.AdTypeConfig;
import mediator.config.MediatorConfigs;

import org.jetbrains.annotations.NotNull;

public final class MediatorProviders {

    /**
     * Provider for banner
     */
    @NotNull
    private final AdLoader2<AdTypeConfig, BannerMediatorParams> bannerProvider;

    /**
     * Provider for interstitial
     */
    @NotNull
    private final InterstitialProvider<AdTypeConfig, Bid> interstitialProvider;

    /**
     * Provider for Rewarded Ad
     */
    @NotNull
    private final RewardedProvider<AdTypeConfig, Bid> rewardedProvider;

    /**
     * Native ad provider
     */
    @NotNull
    private final AdProvider<AdTypeConfig, NativeAdParams> nativeAdProvider;

    /**
     * MoPub integration
     */
    @NotNull
    private final AdUnitIdProvider moPubMediator;

    /**
     * Initial mediation configs
     */
    @NotNull
    private final MediatorConfigs initialConfig;

    /**
     * Arguments go in the order banner, interstitial, rewarded, native, delegate, config; the
     * concrete providers MediatorFactory passes must implement these generic interfaces.
     */
    public MediatorProviders(
            @NotNull AdLoader2<AdTypeConfig, BannerMediatorParams> bannerProvider,
            @NotNull InterstitialProvider<AdTypeConfig, Bid> interstitialProvider,
            @NotNull RewardedProvider<AdTypeConfig, Bid> rewardedProvider,
            @NotNull AdProvider<AdTypeConfig, NativeAdParams> nativeAdProvider,
            @NotNull AdUnitIdProvider moPubMediator,
            @NotNull MediatorConfigs initialConfig
    ) {
        this.bannerProvider = bannerProvider;
        this.interstitialProvider = interstitialProvider;
        this.rewardedProvider = rewardedProvider;
        this.nativeAdProvider = nativeAdProvider;
        this.moPubMediator = moPubMediator;
        this.initialConfig = initialConfig;
    }

    /**
     * Getters read final fields, so repeated calls return the same instance.
     */
    @NotNull
    public final AdLoader2<AdTypeConfig, BannerMediatorParams> getBannerProvider() {
        return bannerProvider;
    }

    /**
     * The full config, not only its per-type parts; it is the object that MediatorFactory.create
     * received.
     */
    @NotNull
    public final MediatorConfigs getInitialConfig() {
        return initialConfig;
    }

    @NotNull
    public final InterstitialProvider<AdTypeConfig, Bid> getInterstitialProvider() {
        return interstitialProvider;
    }

    /**
     * Returns the same delegate object the providers were built with, typed here only as an
     * AdUnitIdProvider.
     */
    @NotNull
    public final AdUnitIdProvider getMoPubMediator() {
        return moPubMediator;
    }

    @NotNull
    public final AdProvider<AdTypeConfig, NativeAdParams> getNativeAdProvider() {
        return nativeAdProvider;
    }

    @NotNull
    public final RewardedProvider<AdTypeConfig, Bid> getRewardedProvider() {
        return rewardedProvider;
    }
}

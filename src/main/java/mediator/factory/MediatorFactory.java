/*
 * Wires the complete ad mediation stack. create wraps the SDK wrapper in one shared delegate and
 * builds a provider for each of banner, interstitial, rewarded and native ads from that delegate,
 * the matching per-type config and a reporter tagged with the ad type. It then bundles the
 * providers with the shared delegate and the full config into an AdsManagerImpl. Every call builds
 * a fresh, independent graph, and the factory keeps no state. Each provider is assembled in the
 * same order: config, reporter, logging dependencies, tracker dependencies, DI scope, provider.
 */
package mediator.factory;

import android.content.Context;

import app.ads.AdType;
import ads.analytics.waterfall.WaterfallReporter;
import ads.mopub.MoPubWrapper;
import ads.mopub.RewardedVideoApi;
import app.ads.mediator.MoPubDelegate;
import app.ads.banner.MoPubBannerAdLoader;
import app.mopub.banner.di.LoggerDiWrapper;
import app.mopub.banner.di.MediatorDiScope;
import app.mediation.mopub.interstitial.MoPubInterstitialProvider;
import app.mediation.mopub.interstitial.provider.ProviderDependencies;
import app.mediation.mopub.interstitial.provider.MoPubProviderDi;
import app.mediation.mopub.nativead.NativeAdProvider;
import com.app.ads.mediation.mopub.mediator.nativead.di.NativeProviderDependencies;
import com.app.ads.mediation.mopub.mediator.nativead.di.NativeProviderDi;
import ads.mopub.rewarded.MoPubRewardedProvider;
import ads.mopub.rewarded.RewardedMediatorDelegate;
import app.rewarded.di.TrackingDi;
import app.rewarded.di.RewardedProviderDi;
import ads.manager.AdsManager;
import ads.manager.AdsManagerImpl;
import mediator.config.AdTypeConfig;
import mediator.config.MediatorConfigs;
import app.safety.storage.AdCounters;
import app.banner.dependencies.BannerDependenciesImpl;
import com.sdk.ads.controller.interstitial.analytics.di.LoggerDependencies;
import app.ads.nativecache.reporting.di.DefaultReportingDependencies;
import ads.rewarded.logging.deps.RewardedDependenciesImpl;
import app.analytics.EventListener;
import h.e.c.providers.EventEnricher;
import app.time.Calendar2;
import app.consentinfo.ConnectionManager;
import activity.lifecycle.ActivityLifecycle;
import activity.visibility.VisibilityProvider;
import app.lifecycle.session.SessionManager;

import org.jetbrains.annotations.NotNull;

public final class MediatorFactory {

    @NotNull
    public static final MediatorFactory INSTANCE = new MediatorFactory();

    @NotNull
    public final AdsManager create(
            @NotNull Context context,
            @NotNull MediatorConfigs initialConfig,
            @NotNull MoPubWrapper moPubWrapper,
            @NotNull RewardedVideoApi moPubRewardedWrapper,
            @NotNull EventListener analytics,
            @NotNull AdCounters settings,
            @NotNull Calendar2 calendar,
            @NotNull EventEnricher commonInfo,
            @NotNull ConnectionManager connectionManager,
            @NotNull ActivityLifecycle activityTracker,
            @NotNull SessionManager sessionTracker,
            @NotNull VisibilityProvider applicationTracker
    ) {
        // One delegate instance is shared by all four providers and is also handed to
        // MediatorProviders, so every ad type works through the same wrapped SDK object.
        MoPubDelegate moPubMediator = new MoPubDelegate(moPubWrapper);
        // The rewarded path needs both the separate rewarded API and the shared delegate, so it is
        // built after the delegate.
        RewardedMediatorDelegate moPubRewardedMediator =
                new RewardedMediatorDelegate(moPubRewardedWrapper, moPubMediator);

        AdTypeConfig bannerConfig = initialConfig.getBannerConfig();
        // Each reporter gets the same analytics listener; only the AdType value differs between
        // the four reporters.
        WaterfallReporter bannerReporter = new WaterfallReporter(AdType.BANNER, analytics);
        // Banner logging dependencies get counters, calendar, analytics and enricher, but unlike
        // interstitial and rewarded, the banner scope gets no connection, lifecycle, session or
        // visibility tracker.
        BannerDependenciesImpl bannerDependencies =
                new BannerDependenciesImpl(settings, calendar, analytics, commonInfo);
        LoggerDiWrapper bannerProviderDependencies = new LoggerDiWrapper(bannerDependencies);
        MediatorDiScope bannerDi =
                new MediatorDiScope(moPubMediator, bannerConfig, bannerReporter, 2, bannerProviderDependencies);
        MoPubBannerAdLoader bannerProvider = new MoPubBannerAdLoader(bannerDi);

        AdTypeConfig interConfig = initialConfig.getInterConfig();
        WaterfallReporter interstitialReporter = new WaterfallReporter(AdType.INTERSTITIAL, analytics);
        LoggerDependencies interstitialDependencies =
                new LoggerDependencies(settings, calendar, analytics, commonInfo);
        // Interstitial dependencies add connection, activity lifecycle, session and visibility
        // tracking around the logging dependencies.
        ProviderDependencies interstitialProviderDependencies = new ProviderDependencies(
                connectionManager, activityTracker, sessionTracker, applicationTracker, interstitialDependencies);
        MoPubProviderDi interstitialDi = new MoPubProviderDi(moPubMediator, interstitialReporter,
                interConfig, interstitialProviderDependencies);
        MoPubInterstitialProvider interstitialProvider = new MoPubInterstitialProvider(interstitialDi);

        AdTypeConfig rewardedConfig = initialConfig.getRewardedConfig();
        WaterfallReporter rewardedReporter = new WaterfallReporter(AdType.REWARDED, analytics);
        // Rewarded follows the interstitial shape, with the same four trackers around its own
        // logging dependencies.
        RewardedDependenciesImpl rewardedDependencies =
                new RewardedDependenciesImpl(settings, calendar, analytics, commonInfo);
        TrackingDi rewardedProviderDependencies = new TrackingDi(
                connectionManager, activityTracker, sessionTracker, applicationTracker, rewardedDependencies);
        RewardedProviderDi rewardedDi = new RewardedProviderDi(moPubRewardedMediator, rewardedReporter,
                rewardedConfig, rewardedProviderDependencies);
        MoPubRewardedProvider rewardedProvider = new MoPubRewardedProvider(rewardedDi);

        AdTypeConfig nativeConfig = initialConfig.getNativeConfig();
        WaterfallReporter nativeReporter = new WaterfallReporter(AdType.NATIVE, analytics);
        // Native reporting takes analytics, enricher and calendar in that order, with no ad
        // counters; only connectionManager is added around it.
        DefaultReportingDependencies reportingDependencies =
                new DefaultReportingDependencies(analytics, commonInfo, calendar);
        NativeProviderDependencies nativeProviderDependencies =
                new NativeProviderDependencies(connectionManager, reportingDependencies);
        // Only the native scope receives the Android context.
        NativeProviderDi nativeDi = new NativeProviderDi(context, moPubMediator, nativeReporter, nativeConfig,
                nativeProviderDependencies);
        NativeAdProvider nativeAdProvider = new NativeAdProvider(nativeDi);

        // The whole initial config is stored along with its per-type parts, so the holder exposes
        // both.
        MediatorProviders deps = new MediatorProviders(
                bannerProvider,
                interstitialProvider,
                rewardedProvider,
                nativeAdProvider,
                moPubMediator,
                initialConfig
        );
        // The manager receives only the holder and reaches every provider through
        // MediatorProviders.
        return new AdsManagerImpl(deps);
    }

}

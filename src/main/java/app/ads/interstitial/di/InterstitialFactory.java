/*
 * Wires the interstitial ad stack from platform, analytics and network wrapper inputs and returns
 * an InterstitialAdController. createController builds shared analytics dependencies, a pre-bid
 * requester from three network providers and a post-bid manager from two. It adds toggle,
 * impression id, retry and callback objects, then packs everything into InterstitialDependencies.
 * The two helper methods only assemble provider sets for createController and keep no state.
 */
package app.ads.interstitial.di;

import android.content.Context;

import app.ads.AdTimeSource;
import app.ads.AdType;
import com.sdk.ads.controller.analytics.common.AnalyticsWrapper;
import banner.factory.BaseBannerFactory;
import rewarded.control.RetryTimeout;
import rewarded.control.RewardedToggle;
import rewarded.control.RewardedToggleImpl;
import rewarded.control.StrategyRetryTimeout;
import ads.interstitial.BannerState;
import ads.interstitial.InterstitialAdController;
import ads.interstitial.BannerController;
import com.sdk.ads.controller.interstitial.analytics.AdAnalyticsImpl;
import com.sdk.ads.controller.interstitial.analytics.di.LoggerDependencies;
import app.mediation.ads.format.interstitial.config.InterstitialConfig;
import app.ads.interstitial.settings.InterstitialModule;
import ads.analytics.impression.ImpressionIdManager;
import ads.analytics.impression.ImpressionIdProvider;
import ads.manager.RewardedController;
import app.ads.config.ConfigHolder;
import app.admob.interstitial.AdMobPostBidProvider;
import app.amazon.AmazonSlotProvider;
import amazon.interstitial.AmazonInterstitialProvider;
import bidmachine.BidMachineWrapper;
import app.bidmachine.postbid.interstitial.BidMachineInterstitialPostBid;
import network.bidmachine.interstitial.BidMachineInterstitialProvider;
import network.facebook.bidder.FacebookBidderProvider;
import ads.facebook.interstitial.FacebookInterstitialProvider;
import app.mediation.mopub.interstitial.provider.ProviderDependencies;
import app.mediation.mopub.interstitial.provider.ProviderDi;
import app.mediation.ads.postbid.config.BidStrategy;
import com.sdk.ads.postbid.manager.PostBidAdapterFactory;
import com.sdk.ads.postbid.manager.PostBidManager;
import ads.bid.result.AdapterProvider;
import ads.bid.result.BidRequester;
import h.e.b.t.provider.BidAdapterFactory;
import app.safety.storage.AdStorage;
import app.analytics.EventListener;
import h.e.c.providers.EventEnricher;
import app.consentinfo.ConnectionManager;
import activity.lifecycle.ActivityLifecycle;
import activity.visibility.VisibilityProvider;
import app.lifecycle.session.SessionManager;
import app.time.Calendar2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Builds the interstitial controller together with its dependencies.
 */
public final class InterstitialFactory extends BaseBannerFactory {
    /**
     * A shared instance; the class adds no fields of its own, so calls through it share nothing
     * declared here.
     */
    @NotNull
    public static final InterstitialFactory INSTANCE = new InterstitialFactory();

    public InterstitialFactory() {
        // Tells the base factory which ad type it builds, so inherited helpers such as
        // createLoader work for interstitials.
        super(AdType.INTERSTITIAL);
    }

    @NotNull
    public final BannerController createController(@NotNull Context context,
                                                           @NotNull AdStorage settings,
                                                           @NotNull Calendar2 calendar,
                                                           @NotNull EventListener analytics,
                                                           @NotNull EventEnricher commonInfoProvider,
                                                           @NotNull ActivityLifecycle activityTracker,
                                                           @NotNull SessionManager sessionTracker,
                                                           @NotNull VisibilityProvider applicationTracker,
                                                           @NotNull ConnectionManager connectionManager,
                                                           @NotNull InterstitialConfig initialConfig,
                                                           @NotNull AmazonSlotProvider amazonWrapper,
                                                           @NotNull BidMachineWrapper bidMachineWrapper,
                                                           @NotNull FacebookBidderProvider facebookWrapper,
                                                           @NotNull ConfigHolder adMobWrapper,
                                                           @NotNull RewardedController mediatorInterstitialManager,
                                                           @NotNull AdTimeSource valdeRia) {
        // One LoggerDependencies is reused by the post-bid provider dependencies and by
        // AdAnalyticsImpl, so both report with the same settings, calendar, analytics sink and
        // enricher.
        LoggerDependencies analyticsSource = new LoggerDependencies(
                settings,
                calendar,
                analytics,
                commonInfoProvider
        );

        // createLoader is inherited from BaseBannerFactory; it receives the pre-bid part of the
        // initial config and the provider set from createPreBidManager.
        BidRequester bidRequester = createLoader(
                initialConfig.getPreBidConfig(),
                context,
                analytics,
                calendar,
                createPreBidManager(context,
                        amazonWrapper,
                        bidMachineWrapper,
                        facebookWrapper)
        );

        // The post-bid strategy is read once from the initial config and fixed in the
        // PostBidManager built below.
        BidStrategy bidStrategy = initialConfig.getPostBidConfig();
        // ProviderDependencies bundles the connection, activity, session and visibility trackers
        // with the shared analytics source for the post-bid providers.
        PostBidAdapterFactory postBidProvider = createPostBidManager(
                new ProviderDependencies(
                        connectionManager,
                        activityTracker,
                        sessionTracker,
                        applicationTracker,
                        analyticsSource
                ),
                adMobWrapper,
                bidMachineWrapper
        );
        PostBidManager biddingAdapter = new PostBidManager(postBidProvider, bidStrategy);
        boolean enabled = initialConfig.isEnabled();
        InterstitialModule interstitialSettings = InterstitialModule.INSTANCE;

        // The initial config's enabled flag goes in as the second argument, after false. The same
        // InterstitialModule settings object also goes to ImpressionIdManager on the next line.
        RewardedToggle toggle = new RewardedToggleImpl(false, enabled, interstitialSettings, 1, null);
        ImpressionIdProvider impressionIdManager = new ImpressionIdManager(interstitialSettings);
        List<Long> timeouts = initialConfig.getRetryTimeouts();
        // Retry timeouts come from the initial config, while the connection manager and visibility
        // provider given here are also stored directly in the dependencies.
        RetryTimeout retryTimeout = new StrategyRetryTimeout(timeouts, connectionManager, applicationTracker);
        AnalyticsWrapper analyticsWrapper = new AnalyticsWrapper(analytics);
        AdAnalyticsImpl analyticsReporter = new AdAnalyticsImpl(analyticsWrapper, analyticsSource);
        BannerState callback = new BannerState();
        // Arguments follow the InterstitialDependencies constructor order. The calendar, trackers,
        // connection manager, mediator manager and valdeRia pass through unchanged, next to the
        // objects built above.
        InterstitialDependencies dependencies = new InterstitialDependencies(
                toggle,
                impressionIdManager,
                retryTimeout,
                initialConfig,
                mediatorInterstitialManager,
                biddingAdapter,
                analyticsReporter,
                valdeRia,
                callback,
                bidRequester,
                calendar,
                applicationTracker,
                activityTracker,
                connectionManager
        );

        return new InterstitialAdController(dependencies);
    }

    /**
     * Pairs the provider dependencies with two post-bid providers, each wrapping one of the given
     * wrappers. The second wrapper is the same object createPreBidManager uses for pre-bid.
     */
    public final PostBidAdapterFactory createPostBidManager(@NotNull ProviderDi providerDi,
                                                            @NotNull ConfigHolder adMobWrapper,
                                                            @NotNull BidMachineWrapper bidMachineWrapper) {
        return new PostBidAdapterFactory(
                providerDi,
                new AdMobPostBidProvider(adMobWrapper),
                new BidMachineInterstitialPostBid(bidMachineWrapper)
        );
    }

    /**
     * Builds three pre-bid providers, each given the context and its own network wrapper, in the
     * order the BidAdapterFactory constructor takes them.
     */
    @NotNull
    public final AdapterProvider createPreBidManager(@NotNull Context context,
                                                       @NotNull AmazonSlotProvider amazonWrapper,
                                                       @NotNull BidMachineWrapper bidMachineWrapper,
                                                       @NotNull FacebookBidderProvider facebookWrapper) {
        return new BidAdapterFactory(
                new AmazonInterstitialProvider(
                        context,
                        amazonWrapper
                ),
                new BidMachineInterstitialProvider(
                        context,
                        bidMachineWrapper
                ),
                new FacebookInterstitialProvider(
                        context,
                        facebookWrapper
                )
        );
    }
}

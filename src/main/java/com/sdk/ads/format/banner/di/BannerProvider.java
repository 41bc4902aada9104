/*
 * Builds a fully wired banner controller from SDK-wide services. createBannerController creates
 * the logger, retry timeout, pre-bid loader, post-bid manager, analytics logger and enable toggle
 * from the initial config. It packs them into BannerDependencies and returns a BannerController2
 * over them. The two helper methods assemble the fixed lists of four pre-bid providers and four
 * post-bid adapters, one per network wrapper passed in. A single shared instance is created when
 * the class is loaded.
 */
package com.sdk.ads.format.banner.di;

import android.content.Context;
import android.content.res.Resources;

import app.ads.AdType;
import banner.BannerAdapterFactory;
import banner.BannerManager;
import app.mediation.ads.postbid.config.BidStrategy;
import com.sdk.ads.format.banner.BannerController;
import app.banner.config.BannerConfig;
import ads.banner.controller.BannerController2;
import banner.log.BannerLog;
import com.sdk.ads.format.banner.logger.BannerLoggerImpl;
import app.mopub.banner.di.LoggerDiWrapper;
import com.sdk.ads.controller.analytics.common.AnalyticsWrapper;
import rewarded.control.RewardedToggleImpl;
import rewarded.control.StrategyRetryTimeout;
import banner.factory.BaseBannerFactory;
import app.banner.dependencies.BannerDependenciesImpl;
import app.ads.config.ConfigHolder;
import app.ads.admob.banner.BannerPostBidWrapper;
import app.amazon.AmazonSlotProvider;
import amazon.banner.AmazonBannerProvider;
import bidmachine.BidMachineWrapper;
import app.bidmachine.postbid.banner.BidMachineBannerPostBid;
import app.bidmachine.prebid.banner.BidMachineInterstitialPreBid;
import ads.inneractive.InneractiveWrapper;
import ads.inneractive.banner.InneractivePostBidBannerAdapter;
import app.core.ads.networks.pubnative.PubNativeWrapper;
import app.ads.pubnative.banner.PubNativeBannerProvider;
import app.mopub.banner.di.LoggerDiHolder;
import app.ads.smaato.SmaatoWrapper;
import app.ads.smaato.postbid.banner.SmaatoPostBidProvider;
import app.bidding.smaato.banner.SmaatoBannerProvider;
import ads.bid.result.AdapterProvider;
import ads.bid.result.BidRequester;
import app.bid.source.DefaultBidProviders;
import app.safety.storage.AdStorage;
import app.analytics.EventListener;
import h.e.c.providers.EventEnricher;
import app.consentinfo.ConnectionManager;
import activity.lifecycle.ActivityLifecycle;
import activity.visibility.VisibilityProvider;
import app.time.Calendar2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class BannerProvider extends BaseBannerFactory {

    /**
     * Set once in the static initializer, so it exists as soon as the class is loaded.
     */
    @NotNull
    public static final BannerProvider instance;

    /**
     * Fixes the ad type handed to the base factory to banner for this subclass.
     */
    public BannerProvider() {
        super(AdType.BANNER);
    }

    @NotNull
    public final BannerController createBannerController(@NotNull AdStorage settings, @NotNull Context context, @NotNull Calendar2 calendar, @NotNull EventListener analytics,
                                                         @NotNull EventEnricher commonInfoProvider, @NotNull BannerConfig initialConfig, @NotNull ActivityLifecycle activityTracker,
                                                         @NotNull VisibilityProvider applicationTracker, @NotNull ConnectionManager connectionManager, @NotNull AmazonSlotProvider amazonWrapper,
                                                         @NotNull BidMachineWrapper bidMachineWrapper, @NotNull PubNativeWrapper pubNativeWrapper, @NotNull SmaatoWrapper smaatoWrapper,
                                                         @NotNull ConfigHolder adMobWrapper, @NotNull InneractiveWrapper inneractiveWrapper, @NotNull ads.manager.BannerController mediatorBannerManager) {
        // The same logger holder feeds both the post-bid adapter factory and the analytics logger
        // below.
        LoggerDiWrapper logger = new LoggerDiWrapper(new BannerDependenciesImpl(settings, calendar, analytics, commonInfoProvider));
        List<Long> l = initialConfig.getRetryStrategy();
        // Retry delays come from the config's retry strategy list; the connection manager and
        // visibility tracker are also passed in.
        StrategyRetryTimeout adRetryTimeout = new StrategyRetryTimeout(l, connectionManager, applicationTracker);
        // createLoader is inherited from BaseBannerFactory. It wraps the pre-bid providers with
        // the config's pre-bid auction settings, analytics and calendar.
        BidRequester preBidManager = this.createLoader(initialConfig.getPreBidAuctionConfig(), context, analytics, calendar, this.createPreBidManager(context, amazonWrapper, bidMachineWrapper, pubNativeWrapper, smaatoWrapper));
        BidStrategy initialBidStrategy = initialConfig.getPostBidConfig();
        BannerAdapterFactory adapters = this.createPostBidManager(logger, adMobWrapper, bidMachineWrapper, inneractiveWrapper, smaatoWrapper);
        // Post-bid adapters are combined with the config's post-bid strategy.
        BannerManager postBidManager = new BannerManager(adapters, initialBidStrategy);
        Resources res = context.getResources();
        BannerLoggerImpl bannerLogger = new BannerLoggerImpl(new AnalyticsWrapper(analytics), logger);
        // mask 1 with a null marker makes the first constructor argument take its default value
        RewardedToggleImpl toggle = new RewardedToggleImpl(false, initialConfig.isEnabled(), BannerLog.instance, 1, null);
        // Arguments follow the constructor's order, with adRetryTimeout, toggle and calendar last.
        BannerDependencies dependencies = new BannerDependencies(applicationTracker, context, res, initialConfig, activityTracker, connectionManager, preBidManager, mediatorBannerManager, postBidManager, bannerLogger, adRetryTimeout, toggle, calendar);
        // Returned under the com.sdk.ads.format.banner.BannerController type.
        return new BannerController2(dependencies);
    }

    /**
     * Builds one post-bid adapter per network wrapper, four in all, all sharing the given logger
     * holder.
     */
    public final BannerAdapterFactory createPostBidManager(LoggerDiHolder loggerDiHolder, ConfigHolder adMobWrapper, BidMachineWrapper bidMachineWrapper, InneractiveWrapper inneractiveWrapper, SmaatoWrapper smaatoWrapper) {
        return new BannerAdapterFactory(loggerDiHolder, new BannerPostBidWrapper(adMobWrapper), new BidMachineBannerPostBid(bidMachineWrapper), new SmaatoPostBidProvider(smaatoWrapper), new InneractivePostBidBannerAdapter(inneractiveWrapper));
    }

    /**
     * Builds one pre-bid provider per network wrapper, four in all, each created with the given
     * context.
     */
    public final AdapterProvider createPreBidManager(Context context, AmazonSlotProvider amazonWrapper, BidMachineWrapper bidMachineWrapper, PubNativeWrapper pubNativeWrapper, SmaatoWrapper smaatoWrapper) {
        return new DefaultBidProviders(new AmazonBannerProvider(context, amazonWrapper), new BidMachineInterstitialPreBid(context, bidMachineWrapper), new PubNativeBannerProvider(context, pubNativeWrapper), new SmaatoBannerProvider(context, smaatoWrapper));
    }

    static {
        // Eager creation in the static block means instance is never null once the class is
        // usable.
        BannerProvider provider = new BannerProvider();
        instance = provider;
    }
}

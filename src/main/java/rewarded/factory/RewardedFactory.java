/*
 * Singleton factory, built for AdType.REWARDED, that assembles the whole rewarded ad stack from
 * platform wrappers and trackers. createRewarded builds a pre-bid loader over three bidder
 * providers and a post-bid manager over AdMob and BidMachine adapters. It then adds a toggle, an
 * impression id manager, a retry timeout, analytics and a visibility tracker. Everything is packed
 * into a RewardedDependencies, and the result is returned as a LanviTecManager typed as
 * NativeAdMetrics. Every call creates a fresh set of these objects; only the RewardedLog singleton
 * and the passed-in collaborators are shared between calls.
 */
package rewarded.factory;

import android.content.Context;

import app.ads.AdType;
import app.mediation.ads.postbid.config.BidStrategy;
import app.core.ads.bidding.postbid.ProviderPostBidder;
import com.sdk.ads.postbid.manager.PostBidManager;
import com.sdk.ads.controller.analytics.common.AnalyticsWrapper;
import rewarded.control.RewardedToggleImpl;
import rewarded.control.StrategyRetryTimeout;
import banner.factory.BaseBannerFactory;
import ads.rewarded.LanviTecManager;
import ads.rewarded.NativeAdMetrics;
import ads.rewarded.NativeAdView;
import ads.rewarded.NativeAdVisibilityTracker;
import ads.rewarded.config.RewardedConfig;
import rewarded.log.RewardedLog;
import ads.rewarded.logging.RewardedAnalyticsImpl;
import ads.rewarded.logging.deps.RewardedDependenciesImpl;
import lanvitec.ImpressionProvider;
import ads.manager.NativeController;
import app.ads.config.ConfigHolder;
import app.admob.rewarded.AdMobRewardedAdapter;
import app.amazon.AmazonSlotProvider;
import amazon.rewarded.AmazonRewardedProvider;
import bidmachine.BidMachineWrapper;
import network.bidmachine.rewarded.BidMachineRewardedProvider;
import app.rewarded.di.ProviderDi;
import app.rewarded.di.TrackingDi;
import network.facebook.bidder.FacebookBidderProvider;
import ads.facebook.rewarded.FacebookRewardedProvider;
import ads.bid.result.AdapterProvider;
import ads.bid.result.BidRequester;
import app.bid.providers.AdapterBidProviders;
import app.safety.storage.AdStorage;
import ads.analytics.impression.ImpressionIdManager;
import app.analytics.EventListener;
import h.e.c.providers.EventEnricher;
import app.time.Calendar2;
import app.consentinfo.ConnectionManager;
import activity.lifecycle.ActivityLifecycle;
import activity.visibility.VisibilityProvider;
import app.lifecycle.session.SessionManager;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class RewardedFactory extends BaseBannerFactory {

    @NotNull
    public static final RewardedFactory INSTANCE = new RewardedFactory();

    public RewardedFactory() {
        super(AdType.REWARDED);
    }

    @NotNull
    public final NativeAdMetrics createRewarded(@NotNull Context context, @NotNull AdStorage settings,
            @NotNull Calendar2 calendar, @NotNull EventListener analytics,
            @NotNull EventEnricher commonInfoProvider,
            @NotNull SessionManager sessionTracker,
            @NotNull ActivityLifecycle activityTracker,
            @NotNull VisibilityProvider applicationTracker,
            @NotNull ConnectionManager connectionManager,
            @NotNull RewardedConfig initialConfig,
            @NotNull AmazonSlotProvider amazonWrapper,
            @NotNull BidMachineWrapper bidMachineWrapper,
            @NotNull FacebookBidderProvider facebookWrapper,
            @NotNull ConfigHolder adMobWrapper,
            @NotNull NativeController mediatorRewardedManager,
            @NotNull ImpressionProvider lanviTecRewardedManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(commonInfoProvider, "commonInfoProvider");
        Intrinsics.checkNotNullParameter(sessionTracker, "sessionTracker");
        Intrinsics.checkNotNullParameter(activityTracker, "activityTracker");
        Intrinsics.checkNotNullParameter(applicationTracker, "applicationTracker");
        Intrinsics.checkNotNullParameter(connectionManager, "connectionManager");
        Intrinsics.checkNotNullParameter(initialConfig, "initialConfig");
        Intrinsics.checkNotNullParameter(amazonWrapper, "amazonWrapper");
        Intrinsics.checkNotNullParameter(bidMachineWrapper, "bidMachineWrapper");
        Intrinsics.checkNotNullParameter(facebookWrapper, "facebookWrapper");
        Intrinsics.checkNotNullParameter(adMobWrapper, "adMobWrapper");
        Intrinsics.checkNotNullParameter(mediatorRewardedManager, "mediatorRewardedManager");
        Intrinsics.checkNotNullParameter(lanviTecRewardedManager, "lanviTecRewardedManager");

        // Shared log dependencies. TrackingDi passes them to the post-bid side, and
        // RewardedAnalyticsImpl uses them, so both report with the same settings, calendar and
        // enrichment.
        final RewardedDependenciesImpl logDependencies =
                new RewardedDependenciesImpl(settings, calendar, analytics, commonInfoProvider);
        // createLoader receives the config's pre-bid auction settings together with the
        // three-provider adapter set from createPreBidManager.
        final BidRequester preBidManager = createLoader(initialConfig.getPreBidAuctionConfig(), context, analytics, calendar,
                createPreBidManager(context, amazonWrapper, bidMachineWrapper, facebookWrapper));
        final BidStrategy postBidConfig = initialConfig.getPostBidConfig();
        // TrackingDi bundles the connection, activity, session and application trackers with the
        // log dependencies, and is passed wherever ProviderDi is expected.
        final ProviderPostBidder providerPostBidder = createPostBidManager(new TrackingDi(connectionManager,
                activityTracker, sessionTracker, applicationTracker, logDependencies), adMobWrapper, bidMachineWrapper);
        final PostBidManager<NativeAdView> postBidManager = new PostBidManager<>(providerPostBidder, postBidConfig);
        final boolean enabled = initialConfig.isEnabled();
        final RewardedLog log = RewardedLog.INSTANCE;
        // client toggle defaults to disabled, server toggle follows the config
        final RewardedToggleImpl toggle = new RewardedToggleImpl(false, enabled, log, 1, null);
        final ImpressionIdManager impressionIdHolder = new ImpressionIdManager(log);
        final List<Long> retryStrategy = initialConfig.getRetryStrategy();
        // StrategyRetryTimeout throws IllegalArgumentException on an empty list, so an empty retry
        // strategy in the config makes createRewarded fail here. Construction also starts its
        // reset subscriptions.
        final StrategyRetryTimeout retryTimeout =
                new StrategyRetryTimeout(retryStrategy, connectionManager, applicationTracker);
        final AnalyticsWrapper eventAnalytics = new AnalyticsWrapper(analytics);
        // The method reference passes logAttempt on this AnalyticsWrapper as the analytics
        // callback.
        final RewardedAnalyticsImpl logger = new RewardedAnalyticsImpl(eventAnalytics::logAttempt, logDependencies);
        final NativeAdVisibilityTracker callback = new NativeAdVisibilityTracker();
        final RewardedDependencies rewardedDependencies = new RewardedDependencies(toggle, impressionIdHolder,
                retryTimeout, initialConfig, mediatorRewardedManager, postBidManager, lanviTecRewardedManager,
                logger, callback, preBidManager, connectionManager, calendar, activityTracker, applicationTracker);
        // LanviTecManager receives every collaborator only through this holder.
        return new LanviTecManager(rewardedDependencies);
    }

    /**
     * BidMachineRewardedProvider is fully qualified here because the import with the same simple
     * name points to the pre-bid provider package.
     */
    public final ProviderPostBidder createPostBidManager(ProviderDi baseDependencies,
            ConfigHolder adMobWrapper, BidMachineWrapper bidMachineWrapper) {
        return new ProviderPostBidder(baseDependencies, new AdMobRewardedAdapter(adMobWrapper),
                new app.bidmachine.postbid.BidMachineRewardedProvider(bidMachineWrapper));
    }

    /**
     * Each of the three providers gets the same context, plus its own wrapper.
     */
    public final AdapterProvider createPreBidManager(Context context, AmazonSlotProvider amazonWrapper,
            BidMachineWrapper bidMachineWrapper, FacebookBidderProvider facebookWrapper) {
        return new AdapterBidProviders(new AmazonRewardedProvider(context, amazonWrapper),
                new BidMachineRewardedProvider(context, bidMachineWrapper),
                new FacebookRewardedProvider(context, facebookWrapper));
    }
}

/*
 * Holder that bundles fourteen collaborators of the rewarded ad stack into one constructor
 * argument. RewardedFactory.createRewarded builds it and hands it to LanviTecManager. Each value
 * is null-checked once at construction and then exposed both as a public final field and through a
 * matching getter.
 */
package rewarded.factory;

import com.sdk.ads.postbid.manager.PostBidProvider;
import rewarded.control.RetryTimeout;
import rewarded.control.RewardedToggle;
import ads.rewarded.NativeAdView;
import ads.rewarded.NativeAdVisibilityTracker;
import ads.rewarded.config.RewardedConfig;
import ads.rewarded.logging.RewardedAnalytics;
import lanvitec.ImpressionProvider;
import ads.manager.NativeController;
import ads.bid.result.BidRequester;
import ads.analytics.impression.ImpressionIdProvider;
import app.time.Calendar2;
import app.consentinfo.ConnectionManager;
import activity.lifecycle.ActivityLifecycle;
import activity.visibility.VisibilityProvider;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class RewardedDependencies {

    /**
     * From the factory, a RewardedToggleImpl that starts with the client flag off.
     */
    @NotNull
    public final RewardedToggle toggle;
    /**
     * From the factory, an ImpressionIdManager sharing the RewardedLog singleton.
     */
    @NotNull
    public final ImpressionIdProvider impressionIdHolder;
    /**
     * From the factory, a StrategyRetryTimeout already subscribed to connectivity and visibility
     * events that reset it.
     */
    @NotNull
    public final RetryTimeout retryTimeout;
    /**
     * The factory also read the pre-bid, post-bid, enabled and retry-strategy settings from this
     * config before building the other values held here.
     */
    @NotNull
    public final RewardedConfig initialConfig;
    @NotNull
    public final NativeController mediatorRewardedManager;
    /**
     * A PostBidManager built on the AdMob and BidMachine post-bid adapters.
     */
    @NotNull
    public final PostBidProvider<NativeAdView> postBidManager;
    @NotNull
    public final ImpressionProvider lanviTecRewardedManager;
    /**
     * A RewardedAnalyticsImpl that forwards attempts to AnalyticsWrapper.logAttempt.
     */
    @NotNull
    public final RewardedAnalytics logger;
    /**
     * A new NativeAdVisibilityTracker is made for each createRewarded call, so it is not shared
     * between stacks.
     */
    @NotNull
    public final NativeAdVisibilityTracker callback;
    /**
     * The loader returned by createLoader over the Amazon, BidMachine and Facebook pre-bid
     * providers.
     */
    @NotNull
    public final BidRequester preBidManager;
    @NotNull
    public final ConnectionManager connectionManager;
    @NotNull
    public final Calendar2 calendar;
    @NotNull
    public final ActivityLifecycle activityTracker;
    @NotNull
    public final VisibilityProvider applicationTracker;

    /**
     * All fourteen null checks run before any field is assigned, so a null argument fails before
     * the object is partly filled.
     */
    public RewardedDependencies(@NotNull RewardedToggle toggle,
            @NotNull ImpressionIdProvider impressionIdHolder,
            @NotNull RetryTimeout retryTimeout,
            @NotNull RewardedConfig initialConfig,
            @NotNull NativeController mediatorRewardedManager,
            @NotNull PostBidProvider<NativeAdView> postBidManager,
            @NotNull ImpressionProvider lanviTecRewardedManager,
            @NotNull RewardedAnalytics logger,
            @NotNull NativeAdVisibilityTracker callback,
            @NotNull BidRequester preBidManager,
            @NotNull ConnectionManager connectionManager,
            @NotNull Calendar2 calendar,
            @NotNull ActivityLifecycle activityTracker,
            @NotNull VisibilityProvider applicationTracker) {
        Intrinsics.checkNotNullParameter(toggle, "toggle");
        Intrinsics.checkNotNullParameter(impressionIdHolder, "impressionIdHolder");
        Intrinsics.checkNotNullParameter(retryTimeout, "retryTimeout");
        Intrinsics.checkNotNullParameter(initialConfig, "initialConfig");
        Intrinsics.checkNotNullParameter(mediatorRewardedManager, "mediatorRewardedManager");
        Intrinsics.checkNotNullParameter(postBidManager, "postBidManager");
        Intrinsics.checkNotNullParameter(lanviTecRewardedManager, "lanviTecRewardedManager");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(preBidManager, "preBidManager");
        Intrinsics.checkNotNullParameter(connectionManager, "connectionManager");
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        Intrinsics.checkNotNullParameter(activityTracker, "activityTracker");
        Intrinsics.checkNotNullParameter(applicationTracker, "applicationTracker");

        this.toggle = toggle;
        this.impressionIdHolder = impressionIdHolder;
        this.retryTimeout = retryTimeout;
        this.initialConfig = initialConfig;
        this.mediatorRewardedManager = mediatorRewardedManager;
        this.postBidManager = postBidManager;
        this.lanviTecRewardedManager = lanviTecRewardedManager;
        this.logger = logger;
        this.callback = callback;
        this.preBidManager = preBidManager;
        this.connectionManager = connectionManager;
        this.calendar = calendar;
        this.activityTracker = activityTracker;
        this.applicationTracker = applicationTracker;
    }

    /**
     * Each getter returns the same reference as its public field, with no copying.
     */
    @NotNull
    public final ActivityLifecycle getActivityTracker() {
        return activityTracker;
    }

    @NotNull
    public final VisibilityProvider getApplicationTracker() {
        return applicationTracker;
    }

    @NotNull
    public final Calendar2 getCalendar() {
        return calendar;
    }

    @NotNull
    public final NativeAdVisibilityTracker getCallback() {
        return callback;
    }

    @NotNull
    public final ConnectionManager getConnectionManager() {
        return connectionManager;
    }

    @NotNull
    public final ImpressionProvider getLanviTecRewardedManager() {
        return lanviTecRewardedManager;
    }

    @NotNull
    public final ImpressionIdProvider getImpressionIdHolder() {
        return impressionIdHolder;
    }

    @NotNull
    public final RewardedConfig getInitialConfig() {
        return initialConfig;
    }

    @NotNull
    public final RewardedAnalytics getLogger() {
        return logger;
    }

    @NotNull
    public final NativeController getMediatorRewardedManager() {
        return mediatorRewardedManager;
    }

    @NotNull
    public final PostBidProvider<NativeAdView> getPostBidManager() {
        return postBidManager;
    }

    @NotNull
    public final BidRequester getPreBidManager() {
        return preBidManager;
    }

    @NotNull
    public final RetryTimeout getRetryTimeout() {
        return retryTimeout;
    }

    @NotNull
    public final RewardedToggle getToggle() {
        return toggle;
    }
}

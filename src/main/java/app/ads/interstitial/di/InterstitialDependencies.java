/*
 * Immutable holder for the fourteen collaborators the interstitial controller needs;
 * InterstitialFactory.createController builds one and hands it to InterstitialAdController. The
 * constructor stores each argument as given, and each getter returns its field directly, so
 * nothing is created or validated in this class.
 */
package app.ads.interstitial.di;

import app.ads.AdTimeSource;
import rewarded.control.RetryTimeout;
import rewarded.control.RewardedToggle;
import ads.interstitial.BannerState;
import com.sdk.ads.controller.interstitial.analytics.AdAnalytics;
import app.mediation.ads.format.interstitial.config.InterstitialConfig;
import ads.analytics.impression.ImpressionIdProvider;
import ads.manager.RewardedController;
import com.sdk.ads.postbid.manager.PostBidProvider;
import ads.bid.result.BidRequester;
import app.consentinfo.ConnectionManager;
import activity.lifecycle.ActivityLifecycle;
import activity.visibility.VisibilityProvider;
import app.time.Calendar2;

import org.jetbrains.annotations.NotNull;

public final class InterstitialDependencies {
    /**
     * A RewardedToggleImpl from the factory, seeded with the initial config's enabled flag and the
     * InterstitialModule settings.
     */
    @NotNull
    public final RewardedToggle toggle;
    /**
     * An ImpressionIdManager built over the same InterstitialModule settings as the toggle.
     */
    @NotNull
    public final ImpressionIdProvider impressionIdHolder;
    /**
     * A StrategyRetryTimeout built from the initial config's retry timeout list together with the
     * connection manager and visibility provider also held here.
     */
    @NotNull
    public final RetryTimeout retryTimeout;
    /**
     * The config present when the controller was built; the field is final, so it keeps that
     * config even if newer ones are applied elsewhere.
     */
    @NotNull
    public final InterstitialConfig initialConfig;
    @NotNull
    public final RewardedController mediatorInterstitialManager;
    /**
     * A PostBidManager combining the post-bid adapter factory with the post-bid strategy read from
     * the initial config.
     */
    @NotNull
    public final PostBidProvider postBidManager;
    /**
     * An AdAnalyticsImpl that shares its LoggerDependencies with the post-bid providers, so both
     * report through the same settings, calendar and event sink.
     */
    @NotNull
    public final AdAnalytics logger;
    @NotNull
    public final AdTimeSource valdeRia;
    /**
     * A new BannerState is made for each createController call, so controllers never share one.
     */
    @NotNull
    public final BannerState callback;
    /**
     * The requester from createLoader, fed with the initial config's pre-bid settings and the
     * three pre-bid providers.
     */
    @NotNull
    public final BidRequester preBidManager;
    @NotNull
    public final Calendar2 calendar;
    @NotNull
    public final VisibilityProvider applicationTracker;
    @NotNull
    public final ActivityLifecycle activityTracker;
    @NotNull
    public final ConnectionManager connectionManager;

    public InterstitialDependencies(@NotNull RewardedToggle toggle,
                             @NotNull ImpressionIdProvider impressionIdHolder,
                             @NotNull RetryTimeout retryTimeout,
                             @NotNull InterstitialConfig initialConfig,
                             @NotNull RewardedController mediatorInterstitialManager,
                             @NotNull PostBidProvider postBidManager,
                             @NotNull AdAnalytics logger,
                             @NotNull AdTimeSource valdeRia,
                             @NotNull BannerState callback,
                             @NotNull BidRequester preBidManager,
                             @NotNull Calendar2 calendar,
                             @NotNull VisibilityProvider applicationTracker,
                             @NotNull ActivityLifecycle activityTracker,
                             @NotNull ConnectionManager connectionManager) {
        this.toggle = toggle;
        this.impressionIdHolder = impressionIdHolder;
        this.retryTimeout = retryTimeout;
        this.initialConfig = initialConfig;
        this.mediatorInterstitialManager = mediatorInterstitialManager;
        this.postBidManager = postBidManager;
        this.logger = logger;
        this.valdeRia = valdeRia;
        this.callback = callback;
        this.preBidManager = preBidManager;
        this.calendar = calendar;
        this.applicationTracker = applicationTracker;
        this.activityTracker = activityTracker;
        this.connectionManager = connectionManager;
    }

    /**
     * Getters return the stored references directly, so every caller of one getter sees the same
     * object.
     */
    @NotNull
    public final ActivityLifecycle getActivityTracker() {
        return activityTracker;
    }

    @NotNull
    public final AdTimeSource getValdeRia() {
        return valdeRia;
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
    public final BannerState getCallback() {
        return callback;
    }

    @NotNull
    public final ConnectionManager getConnectionManager() {
        return connectionManager;
    }

    @NotNull
    public final ImpressionIdProvider getImpressionIdHolder() {
        return impressionIdHolder;
    }

    @NotNull
    public final InterstitialConfig getInitialConfig() {
        return initialConfig;
    }

    @NotNull
    public final AdAnalytics getLogger() {
        return logger;
    }

    @NotNull
    public final RewardedController getMediatorInterstitialManager() {
        return mediatorInterstitialManager;
    }

    @NotNull
    public final PostBidProvider getPostBidManager() { return postBidManager; }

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

/*
 * Holds the thirteen collaborators a banner controller needs, built once in
 * BannerProvider.createBannerController and passed whole to BannerController2. It has no behaviour
 * beyond storing constructor arguments into public final fields and returning them from getters.
 * The context field has no getter, so code reaches it through the field directly.
 */
package com.sdk.ads.format.banner.di;

import android.content.Context;
import android.content.res.Resources;

import banner.BannerProvider;
import app.banner.config.BannerConfig;
import com.sdk.ads.format.banner.logger.BannerLogger;
import rewarded.control.RetryTimeout;
import rewarded.control.RewardedToggle;
import ads.manager.BannerController;
import ads.bid.result.BidRequester;
import app.consentinfo.ConnectionManager;
import activity.lifecycle.ActivityLifecycle;
import activity.visibility.VisibilityProvider;
import app.time.Calendar2;

import org.jetbrains.annotations.NotNull;

/**
 * Immutable after construction, because every field is final and set only in the constructor.
 */
public final class BannerDependencies {

    @NotNull
    public final VisibilityProvider applicationTracker;
    @NotNull
    public final Context context;
    @NotNull
    public final Resources resources;
    /**
     * The config as it was when the controller was built; BannerProvider also derives the retry
     * timeout, post-bid strategy and toggle from this same object.
     */
    @NotNull
    public final BannerConfig initialConfig;
    @NotNull
    public final ActivityLifecycle activityTracker;
    @NotNull
    public final ConnectionManager connectionManager;
    /**
     * Pre-bid loader that BannerProvider builds with createLoader over the default bid providers.
     */
    @NotNull
    public final BidRequester preBidManager;
    /**
     * Its type is ads.manager.BannerController, not the com.sdk.ads.format.banner.BannerController
     * that BannerProvider returns.
     */
    @NotNull
    public final BannerController mediatorBannerManager;
    /**
     * Its type is banner.BannerProvider; BannerProvider.createBannerController passes a
     * BannerManager here. This is unrelated to the factory class of the same simple name in this
     * package.
     */
    @NotNull
    public final BannerProvider postBidManager;
    @NotNull
    public final BannerLogger logger;
    /**
     * Built from the config's retry strategy together with the connection manager and the app
     * visibility tracker.
     */
    @NotNull
    public final RetryTimeout adRetryTimeout;
    @NotNull
    public final Calendar2 calendar;
    @NotNull
    public final RewardedToggle toggle;

    /**
     * The parameter order differs from the field order, with toggle coming before calendar.
     * Because both are reference types of different classes, swapped positional arguments fail to
     * compile instead of silently mixing up the values.
     */
    public BannerDependencies(@NotNull VisibilityProvider applicationTracker, @NotNull Context context, @NotNull Resources resources, @NotNull BannerConfig initialConfig, @NotNull ActivityLifecycle activityTracker, @NotNull ConnectionManager connectionManager, @NotNull BidRequester preBidManager, @NotNull BannerController mediatorBannerManager, @NotNull BannerProvider postBidManager, @NotNull BannerLogger logger, @NotNull RetryTimeout adRetryTimeout, @NotNull RewardedToggle toggle, @NotNull Calendar2 calendar) {
        this.applicationTracker = applicationTracker;
        this.context = context;
        this.resources = resources;
        this.initialConfig = initialConfig;
        this.activityTracker = activityTracker;
        this.connectionManager = connectionManager;
        this.preBidManager = preBidManager;
        this.mediatorBannerManager = mediatorBannerManager;
        this.postBidManager = postBidManager;
        this.logger = logger;
        this.adRetryTimeout = adRetryTimeout;
        this.toggle = toggle;
        this.calendar = calendar;
    }

    /**
     * The getters return the stored references unchanged; there is no lazy creation or copying.
     */
    @NotNull
    public final ActivityLifecycle getActivityTracker() {
        return this.activityTracker;
    }

    @NotNull
    public final RetryTimeout getAdRetryTimeout() {
        return this.adRetryTimeout;
    }

    @NotNull
    public final VisibilityProvider getApplicationTracker() {
        return this.applicationTracker;
    }

    @NotNull
    public final Calendar2 getCalendar() {
        return this.calendar;
    }

    @NotNull
    public final ConnectionManager getConnectionManager() {
        return this.connectionManager;
    }

    @NotNull
    public final BannerConfig getInitialConfig() {
        return this.initialConfig;
    }

    @NotNull
    public final BannerLogger getLogger() {
        return this.logger;
    }

    @NotNull
    public final BannerController getMediatorBannerManager() {
        return this.mediatorBannerManager;
    }

    @NotNull
    public final BannerProvider getPostBidManager() {
        return this.postBidManager;
    }

    @NotNull
    public final BidRequester getPreBidManager() {
        return this.preBidManager;
    }

    @NotNull
    public final Resources getResources() {
        return this.resources;
    }

    @NotNull
    public final RewardedToggle getToggle() {
        return this.toggle;
    }

}

/*
 * Wires ad analytics from an AnalyticsComponent: the constructor takes eight trackers that it only
 * stores, an initial AnalyticsConfig and three EventEnricher providers. Screen changes go to the
 * screen-change listener, and the three config getters hand out the enrichers. registerListener
 * swaps the stored config and pushes it to the reporter only when it differs from the current one.
 */
package com.lorrafen.ads.analytics;

import androidx.annotation.Keep;

import app.ads.model.SdkSettings;
import app.abtest.waterfall.AbTestWaterfallController;
import app.adblock.AdBlockChecker;
import app.valderia.ValdeRiaReporter;
import app.analytics.config.AnalyticsConfig;
import ads.analytics.di.AnalyticsComponent;
import ads.analytics.revenue.RevenueTracker;
import ads.screentime.ScreenChangeListener;
import ads.screenshot.ScreenshotMonitor;
import ads.session.SessionTracker;
import ads.analytics.time.AdSpentTracker;
import h.e.c.providers.EventEnricher;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base implementation of {@link SdkSettings}.
 */
public final class AnalyticsControllerImpl implements SdkSettings {

    /**
     * Trackers are held here so they stay referenced.
     */
    @Keep
    private final ScreenshotMonitor screenshotTracker;

    @Keep
    private final AdBlockChecker adBlockTracker;

    @Keep
    private final AbTestWaterfallController abTestWaterfallTracker;

    @Keep
    private final AdSpentTracker spentTimeTracker;

    @Keep
    private final RevenueTracker revenueTracker;

    @Keep
    private final ValdeRiaReporter avgEventManager;

    @Keep
    private final SessionTracker sessionEventManager;

    @Keep
    private final ScreenChangeListener screenNameController;

    @NotNull
    public AnalyticsConfig state;

    @NotNull
    public final EventEnricher primaryStorage;

    @NotNull
    public final EventEnricher secondaryStorage;

    @NotNull
    public final EventEnricher tertiaryStorage;

    /**
     * Every dependency is fetched once here; all fields except state are final, so the component's
     * instances serve for this object's whole life.
     */
    public AnalyticsControllerImpl(@NotNull AnalyticsComponent di) {
        screenshotTracker = di.getScreenshotTracker();
        adBlockTracker = di.getAdBlockTracker();
        abTestWaterfallTracker = di.getAbTestWaterfallTracker();
        spentTimeTracker = di.getSpentTimeTracker();
        revenueTracker = di.getRevenueTracker();
        avgEventManager = di.getAvgEventManager();
        sessionEventManager = di.getSessionEventManager();
        screenNameController = di.getScreenNameController();
        // The initial config is stored but not passed to the reporter; only a later, different
        // value given to registerListener reaches it.
        state = di.getInitialConfig();
        primaryStorage = di.getCommonInfoProvider();
        secondaryStorage = di.getScreenNameProvider();
        tertiaryStorage = di.getOrientationInfoProvider();
    }

    @Override
    public void onScreenChanged(@Nullable String screenName) {
        screenNameController.onScreenChanged(screenName);
    }

    @NotNull
    @Override
    public EventEnricher getBannerConfig() {
        // The mapping is banner to the common-info provider, interstitial to the orientation
        // provider and rewarded to the screen-name provider.
        return primaryStorage;
    }

    @NotNull
    @Override
    public EventEnricher getInterstitialConfig() {
        return tertiaryStorage;
    }

    @NotNull
    @Override
    public EventEnricher getRewardedConfig() {
        return secondaryStorage;
    }

    @Override
    public void registerListener(@NotNull AnalyticsConfig value) {
        // Compares with equals, so an equal or identical config returns early and the reporter is
        // not reconfigured.
        if (Objects.equals(state, value)) {
            return;
        }

        // State is replaced before setConfig runs, so if setConfig throws, a repeat call with the
        // same value is still skipped.
        state = value;
        avgEventManager.setConfig(value);
    }
}

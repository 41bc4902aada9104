/*
 * Immutable holder that implements AnalyticsComponent by storing the twelve collaborators handed
 * to its constructor and returning each one unchanged from the matching getter. AnalyticsFactory
 * is the only shown caller; it builds every collaborator first and then passes them all here in
 * one call. Nothing is created, started or copied here, so any wiring between the objects has
 * already happened before construction.
 */
package ads.analytics.di;

import app.abtest.waterfall.AbTestWaterfallController;
import app.adblock.AdBlockChecker;
import app.valderia.ValdeRiaReporter;
import app.analytics.config.AnalyticsConfig;
import ads.analytics.revenue.RevenueTracker;
import ads.screenshot.ScreenshotMonitor;
import ads.screentime.ScreenChangeListener;
import ads.session.SessionTracker;
import ads.analytics.time.AdSpentTracker;
import h.e.c.providers.EventEnricher;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * The fields are public and final, so they can be read directly as well as through the getters,
 * and they can't be reassigned after the constructor.
 */
public final class AnalyticsComponentImpl implements AnalyticsComponent {
    @NotNull
    public final ScreenshotMonitor screenshotTracker;
    @NotNull
    public final AdBlockChecker adBlockTracker;
    @NotNull
    public final AbTestWaterfallController abTestWaterfallTracker;
    @NotNull
    public final AdSpentTracker spentTimeTracker;
    @NotNull
    public final RevenueTracker revenueTracker;
    @NotNull
    public final ValdeRiaReporter avgEventManager;
    @NotNull
    public final ScreenChangeListener screenNameController;
    /**
     * AnalyticsFactory fills this with a ScreenIdProvider, so this enricher writes the current
     * screen, not the previous one.
     */
    @NotNull
    public final EventEnricher screenNameProvider;
    @NotNull
    public final SessionTracker sessionEventManager;
    /**
     * Combined enricher holding connection type, orientation and consent info; the orientation
     * enricher below is also stored separately.
     */
    @NotNull
    public final EventEnricher commonInfoProvider;
    @NotNull
    public final EventEnricher orientationInfoProvider;
    /**
     * Holds the config object given at build time; the reference never changes.
     */
    @NotNull
    public final AnalyticsConfig initialConfig;

    /**
     * The parameter order differs from the interface's getter order, and three parameters share
     * the EventEnricher type, so swapping them compiles silently; keep call sites in step with
     * this order.
     */
    public AnalyticsComponentImpl(
            @NotNull ScreenshotMonitor screenshotTracker,
            @NotNull AdBlockChecker adBlockTracker,
            @NotNull AbTestWaterfallController abTestWaterfallTracker,
            @NotNull AdSpentTracker spentTimeTracker,
            @NotNull RevenueTracker revenueTracker,
            @NotNull ValdeRiaReporter avgEventManager,
            @NotNull ScreenChangeListener screenNameController,
            @NotNull EventEnricher screenNameProvider,
            @NotNull SessionTracker sessionEventManager,
            @NotNull EventEnricher commonInfoProvider,
            @NotNull EventEnricher orientationInfoProvider,
            @NotNull AnalyticsConfig initialConfig) {

        // Each check throws at once if a Java caller passes null and names the parameter, so a
        // missing dependency fails here and not later in code that calls a getter.
        Intrinsics.checkNotNullParameter(screenshotTracker, "screenshotTracker");
        Intrinsics.checkNotNullParameter(adBlockTracker, "adBlockTracker");
        Intrinsics.checkNotNullParameter(abTestWaterfallTracker, "abTestWaterfallTracker");
        Intrinsics.checkNotNullParameter(spentTimeTracker, "spentTimeTracker");
        Intrinsics.checkNotNullParameter(revenueTracker, "revenueTracker");
        Intrinsics.checkNotNullParameter(avgEventManager, "avgEventManager");
        Intrinsics.checkNotNullParameter(screenNameController, "screenNameController");
        Intrinsics.checkNotNullParameter(screenNameProvider, "screenNameProvider");
        Intrinsics.checkNotNullParameter(sessionEventManager, "sessionEventManager");
        Intrinsics.checkNotNullParameter(commonInfoProvider, "commonInfoProvider");
        Intrinsics.checkNotNullParameter(orientationInfoProvider, "orientationInfoProvider");
        Intrinsics.checkNotNullParameter(initialConfig, "initialConfig");

        // Assignment happens only after all twelve checks pass, so a half-filled component is
        // never built.
        this.screenshotTracker = screenshotTracker;
        this.adBlockTracker = adBlockTracker;
        this.abTestWaterfallTracker = abTestWaterfallTracker;
        this.spentTimeTracker = spentTimeTracker;
        this.revenueTracker = revenueTracker;
        this.avgEventManager = avgEventManager;
        this.screenNameController = screenNameController;
        this.screenNameProvider = screenNameProvider;
        this.sessionEventManager = sessionEventManager;
        this.commonInfoProvider = commonInfoProvider;
        this.orientationInfoProvider = orientationInfoProvider;
        this.initialConfig = initialConfig;
    }

    /**
     * Getters return the stored references as they are, so repeated calls yield the same object.
     */
    @Override
    @NotNull
    public AnalyticsConfig getInitialConfig() {
        return this.initialConfig;
    }

    @Override
    @NotNull
    public AdSpentTracker getSpentTimeTracker() {
        return this.spentTimeTracker;
    }

    @Override
    @NotNull
    public AdBlockChecker getAdBlockTracker() {
        return this.adBlockTracker;
    }

    @Override
    @NotNull
    public ScreenshotMonitor getScreenshotTracker() {
        return this.screenshotTracker;
    }

    /**
     * Returns the EventEnricherSet built by the factory, not a fresh combination.
     */
    @Override
    @NotNull
    public EventEnricher getCommonInfoProvider() {
        return this.commonInfoProvider;
    }

    @Override
    @NotNull
    public EventEnricher getOrientationInfoProvider() {
        return this.orientationInfoProvider;
    }

    @Override
    @NotNull
    public EventEnricher getScreenNameProvider() {
        return this.screenNameProvider;
    }

    @Override
    @NotNull
    public ScreenChangeListener getScreenNameController() {
        return this.screenNameController;
    }

    @Override
    @NotNull
    public SessionTracker getSessionEventManager() {
        return this.sessionEventManager;
    }

    @Override
    @NotNull
    public RevenueTracker getRevenueTracker() {
        return this.revenueTracker;
    }

    @Override
    @NotNull
    public AbTestWaterfallController getAbTestWaterfallTracker() {
        return this.abTestWaterfallTracker;
    }

    @Override
    @NotNull
    public ValdeRiaReporter getAvgEventManager() {
        return this.avgEventManager;
    }
}

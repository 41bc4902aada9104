/*
 * Read-only contract that exposes the analytics collaborators built by AnalyticsFactory. These are
 * the starting config, the trackers for ad time, ad blocking, screenshots, sessions, revenue and
 * waterfall tests, the event enrichers and the screen-change listener. Every getter is declared
 * non-null.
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

import org.jetbrains.annotations.NotNull;

public interface AnalyticsComponent {
    @NotNull
    AnalyticsConfig getInitialConfig();

    @NotNull
    AdSpentTracker getSpentTimeTracker();

    @NotNull
    AdBlockChecker getAdBlockTracker();

    @NotNull
    ScreenshotMonitor getScreenshotTracker();

    /**
     * Three getters share the EventEnricher type, so callers tell them apart only by which getter
     * they call.
     */
    @NotNull
    EventEnricher getCommonInfoProvider();

    @NotNull
    EventEnricher getOrientationInfoProvider();

    @NotNull
    EventEnricher getScreenNameProvider();

    @NotNull
    ScreenChangeListener getScreenNameController();

    @NotNull
    SessionTracker getSessionEventManager();

    @NotNull
    RevenueTracker getRevenueTracker();

    @NotNull
    AbTestWaterfallController getAbTestWaterfallTracker();

    @NotNull
    ValdeRiaReporter getAvgEventManager();
}

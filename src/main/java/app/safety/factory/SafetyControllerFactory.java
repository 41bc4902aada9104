/*
 * Wires the ad-safety components into one controller that receives config updates.
 * createSafetyController first builds an ANR monitor from the visibility tracker, the ad-info
 * providers, the settings, a screen-name tracker and the clock. It then builds an activity tracker
 * on top of a factory of per-ad trackers. Both go, with the initial config, into a
 * SafetyDependencies that is handed to the controller implementation. The showingAdDataProviders
 * list is shared by the monitor and the activity tracker, the activity lifecycle by the activity
 * tracker and the tracker factory, and analytics by the screen-name tracker and the tracker
 * factory.
 */
package app.safety.factory;

import com.lorrafen.ads.safety.SafetyControllerImpl;

import app.ads.model.AdInfoProvider;
import app.ads.model.AdInfoSource;
import app.anr.AnrAdMonitor;
import app.anr.ConfigListener;
import app.sdk.ads.safety.config.AdTrackerConfig;
import h.app.ads.safety.screen.ScreenNameTracker;
import app.safety.settings.SafetySettings;
import ad.click.tracking.AdActivityTracker;
import ad.click.tracking.AdTrackerFactory;
import app.analytics.EventListener;
import h.e.c.providers.EventEnricher;
import app.time.Calendar2;
import activity.lifecycle.ActivityLifecycle;
import app.lifecycle.session.SessionManager;
import activity.visibility.VisibilityProvider;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class SafetyControllerFactory {

    /**
     * Shared singleton, and the class has no other fields, so this one instance serves every
     * caller.
     */
    @NotNull
    public static final SafetyControllerFactory instance = new SafetyControllerFactory();

    /**
     * Each call builds new monitor and tracker objects, so two calls give two controllers that
     * share only the arguments passed in.
     */
    @NotNull
    public final ConfigListener createSafetyController(@NotNull AdTrackerConfig initialConfig,
                                                                          @NotNull ActivityLifecycle activityTracker,
                                                                          @NotNull SessionManager sessionTracker,
                                                                          @NotNull VisibilityProvider applicationTracker,
                                                                          @NotNull List<? extends AdInfoProvider> showingAdDataProviders,
                                                                          @NotNull AdInfoSource loadedAdDataProvider,
                                                                          @NotNull SafetySettings settings,
                                                                          @NotNull EventListener analytics,
                                                                          @NotNull EventEnricher screenNameProvider,
                                                                          @NotNull EventEnricher orientationInfoProvider,
                                                                          @NotNull Calendar2 calendar) {
        AnrAdMonitor anrAdMonitor = new AnrAdMonitor(
                applicationTracker, showingAdDataProviders, loadedAdDataProvider, settings,
                new ScreenNameTracker(screenNameProvider, analytics), calendar);
        AdTrackerFactory adTrackerFactory = new AdTrackerFactory(activityTracker, sessionTracker, analytics, orientationInfoProvider);
        // The activity tracker gets the same initial config that goes into SafetyDependencies, so
        // both start from one configuration.
        AdActivityTracker adActivityTracker = new AdActivityTracker(initialConfig, activityTracker, showingAdDataProviders, adTrackerFactory);
        SafetyDependencies safetyDependencies = new SafetyDependencies(initialConfig, anrAdMonitor, adActivityTracker);
        return new SafetyControllerImpl(safetyDependencies);
    }
}

/*
 * Immutable holder that carries the initial tracker config, the ANR tracker and the config-update
 * listener from the factory to the controller implementation; the fields are public and final, and
 * the getters return them unchanged.
 */
package app.safety.factory;

import app.anr.AnrTracker;
import app.sdk.ads.safety.config.AdTrackerConfig;
import ad.click.tracking.ConfigUpdateListener;

import org.jetbrains.annotations.NotNull;

public final class SafetyDependencies {
    @NotNull
    public final ConfigUpdateListener adTrackerController;
    @NotNull
    public final AdTrackerConfig initialConfig;
    @NotNull
    public final AnrTracker safetyTracker;

    /**
     * Argument order is config, ANR tracker, then update listener; the factory fills these slots
     * with the AnrAdMonitor and the AdActivityTracker.
     */
    public SafetyDependencies(@NotNull AdTrackerConfig initialConfig,
                              @NotNull AnrTracker safetyTracker,
                              @NotNull ConfigUpdateListener adTrackerController) {
        this.initialConfig = initialConfig;
        this.safetyTracker = safetyTracker;
        this.adTrackerController = adTrackerController;
    }

    @NotNull
    public final AdTrackerConfig getInitialConfig() {
        return initialConfig;
    }

    @NotNull
    public final AnrTracker getSafetyTracker() {
        return safetyTracker;
    }

    @NotNull
    public final ConfigUpdateListener getAdTrackerController() {
        return adTrackerController;
    }
}

package com.lorrafen.ads.safety;

import app.anr.AnrTracker;
import app.anr.ConfigListener;
import app.safety.factory.SafetyDependencies;
import app.sdk.ads.safety.config.AdTrackerConfig;
import ad.click.tracking.ConfigUpdateListener;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps the ANR monitor and the ad activity tracker of the safety module; a new ad tracker config
 * goes to the activity tracker.
 */
public final class SafetyControllerImpl implements ConfigListener {
    @NotNull
    public final AnrTracker safetyTracker;
    @NotNull
    public final ConfigUpdateListener adTrackerController;
    @NotNull
    public AdTrackerConfig config;

    public SafetyControllerImpl(@NotNull SafetyDependencies di) {
        Intrinsics.checkNotNullParameter(di, "di");
        this.safetyTracker = di.getSafetyTracker();
        this.adTrackerController = di.getAdTrackerController();
        this.config = di.getInitialConfig();
    }

    /**
     * An equal config is ignored.
     */
    @Override
    public void setConfig(@NotNull AdTrackerConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        if (Intrinsics.areEqual(this.config, config)) {
            return;
        }
        this.config = config;
        adTrackerController.setConfig(config);
    }
}

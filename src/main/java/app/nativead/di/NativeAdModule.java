/*
 * Groups a RewardedToggle, an initial NativeAdConfig and an inner NativeAdDependencies, and meets
 * the NativeAdDependencies contract by forwarding all four getters to that inner object. The
 * module can stand wherever dependencies are needed, and exposes the toggle and config through its
 * own getters.
 */
package app.nativead.di;

import app.ads.nativecache.reporting.ImpressionReporter;
import app.nativead.config.NativeAdConfig;

import activity.visibility.VisibilityProvider;
import app.consentinfo.ConnectionManager;

import ads.manager.InterstitialController;

import org.jetbrains.annotations.NotNull;

import rewarded.control.RewardedToggle;

public final class NativeAdModule implements NativeAdDependencies {

    @NotNull
    public final RewardedToggle toggle;

    @NotNull
    public final NativeAdConfig initialConfig;

    @NotNull
    public final NativeAdDependencies loadCycleDi;

    /**
     * No checks here; references are stored as given, so the inner dependencies decide what every
     * forwarded getter yields.
     */
    public NativeAdModule(@NotNull RewardedToggle toggle, @NotNull NativeAdConfig initialConfig, @NotNull NativeAdDependencies loadCycleDi) {
        this.toggle = toggle;
        this.initialConfig = initialConfig;
        this.loadCycleDi = loadCycleDi;
    }

    @NotNull
    public final NativeAdConfig getInitialConfig() {
        return initialConfig;
    }

    @NotNull
    public final NativeAdDependencies getLoadCycleDi() {
        return loadCycleDi;
    }

    @NotNull
    public final RewardedToggle getToggle() {
        return toggle;
    }

    /**
     * Delegates on each call rather than caching, though the final field keeps the target object
     * fixed.
     */
    @Override
    public @NotNull VisibilityProvider getApplicationTracker() {
        return loadCycleDi.getApplicationTracker();
    }

    @Override
    public @NotNull ImpressionReporter getLogger() {
        return loadCycleDi.getLogger();
    }

    @Override
    public @NotNull InterstitialController getMediatorNativeAdManager() {
        return loadCycleDi.getMediatorNativeAdManager();
    }

    @Override
    public @NotNull ConnectionManager getConnectionManager() {
        return loadCycleDi.getConnectionManager();
    }
}

/*
 * Plain holder implementing NativeAdDependencies: the constructor stores four services in public
 * final fields and each getter returns its field unchanged, with no lazy creation or checks.
 */
package app.nativead.di;

import app.ads.nativecache.reporting.ImpressionReporter;

import activity.visibility.VisibilityProvider;
import app.consentinfo.ConnectionManager;

import ads.manager.InterstitialController;

import org.jetbrains.annotations.NotNull;

public final class NativeAdDependenciesImpl implements NativeAdDependencies {
    /**
     * Fields are public, so callers can read them directly as well as through the getters; either
     * way they see the same objects.
     */
    @NotNull
    public final ConnectionManager connectionManager;
    @NotNull
    public final VisibilityProvider applicationTracker;
    @NotNull
    public final InterstitialController mediatorNativeAdManager;
    @NotNull
    public final ImpressionReporter logger;

    /**
     * Argument order differs from the getter order: connectionManager comes first and logger last,
     * so positional callers such as NativeAdFactory must follow this order.
     */
    public NativeAdDependenciesImpl(@NotNull ConnectionManager connectionManager,
                                    @NotNull VisibilityProvider applicationTracker,
                                    @NotNull InterstitialController mediatorNativeAdManager,
                                    @NotNull ImpressionReporter logger) {
        this.connectionManager = connectionManager;
        this.applicationTracker = applicationTracker;
        this.mediatorNativeAdManager = mediatorNativeAdManager;
        this.logger = logger;
    }

    @Override
    public @NotNull VisibilityProvider getApplicationTracker() {
        return applicationTracker;
    }

    @Override
    public @NotNull ImpressionReporter getLogger() {
        return logger;
    }

    @Override
    public @NotNull InterstitialController getMediatorNativeAdManager() {
        return mediatorNativeAdManager;
    }

    @Override
    public @NotNull ConnectionManager getConnectionManager() {
        return connectionManager;
    }
}

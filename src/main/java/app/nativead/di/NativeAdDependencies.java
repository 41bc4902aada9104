/*
 * Contract for the four services native ad code draws on: a VisibilityProvider, an
 * ImpressionReporter, an InterstitialController and a ConnectionManager, each declared non-null.
 */
package app.nativead.di;

import app.ads.nativecache.reporting.ImpressionReporter;

import activity.visibility.VisibilityProvider;
import app.consentinfo.ConnectionManager;

import ads.manager.InterstitialController;

import org.jetbrains.annotations.NotNull;

/**
 * General set of components for native ads
 */
public interface NativeAdDependencies {

    @NotNull
    VisibilityProvider getApplicationTracker();

    @NotNull
    ImpressionReporter getLogger();

    @NotNull
    InterstitialController getMediatorNativeAdManager();

    @NotNull
    ConnectionManager getConnectionManager();
}

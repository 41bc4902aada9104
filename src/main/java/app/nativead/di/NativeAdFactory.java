/*
 * Builds a native ad controller from raw services and an initial config. createComponent assembles
 * the reporting chain, bundles it with the other services, adds a toggle seeded from the config,
 * and wraps the resulting NativeAdModule in an AdController.
 */
package app.nativead.di;

import app.ads.interstitial.controller.AdController;
import app.ads.interstitial.controller.ConfigurableAdManager;
import app.ads.nativecache.reporting.DefaultImpressionReporter;
import app.ads.nativecache.reporting.di.DefaultReportingDependencies;
import app.nativead.config.NativeAdConfig;
import app.nativead.module.EasyNativeModule;

import ads.manager.InterstitialController;

import app.analytics.EventListener;
import h.e.c.providers.EventEnricher;
import activity.visibility.VisibilityProvider;
import app.time.Calendar2;
import app.consentinfo.ConnectionManager;

import org.jetbrains.annotations.NotNull;

import rewarded.control.RewardedToggleImpl;

/**
 * Dependency Injection component generator with initial and common [NativeAdDependencies].
 */
public final class NativeAdFactory {

    /**
     * Shared stateless entry point; each createComponent call builds a fresh object graph.
     */
    @NotNull
    public final static NativeAdFactory instance = new NativeAdFactory();

    @NotNull
    public final ConfigurableAdManager createComponent(
            @NotNull Calendar2 calendar,
            @NotNull EventListener analytics,
            @NotNull EventEnricher commonInfoProvider,
            @NotNull VisibilityProvider applicationTracker,
            @NotNull ConnectionManager connectionManager,
            @NotNull InterstitialController mediatorNativeAdManager,
            @NotNull NativeAdConfig initialConfig) {
        // The impression reporter is the only service built here, from analytics, enricher and
        // calendar; the other services are passed through as given.
        NativeAdDependenciesImpl nativeAdDependenciesImpl =
                new NativeAdDependenciesImpl(connectionManager,
                        applicationTracker,
                        mediatorNativeAdManager,
                        new DefaultImpressionReporter(
                                new DefaultReportingDependencies(analytics, commonInfoProvider, calendar)
                        )
                );
        // The toggle receives initialConfig.isEnabled() as read at this moment, plus the
        // EasyNativeModule logger; the same initialConfig is also kept in the module.
        return new AdController(
                new NativeAdModule(
                        // default-arguments constructor: mask 1 leaves the first argument at its default
                        new RewardedToggleImpl(false, initialConfig.isEnabled(), EasyNativeModule.INSTANCE, 1, null),
                        initialConfig,
                        nativeAdDependenciesImpl
                )
        );
    }
}

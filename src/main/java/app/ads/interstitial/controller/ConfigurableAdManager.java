/*
 * Extends AdManager with a revenue stream and config updates; AdController emits revenue per
 * impression and applies each new config to cycles and ads.
 */
package app.ads.interstitial.controller;

import app.nativead.config.NativeAdConfig;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * AdManager interface with configuration.
 */
public interface ConfigurableAdManager extends AdManager {
    @NotNull
    Observable<Double> observeRevenue();

    void updateConfig(@NotNull NativeAdConfig value);
}

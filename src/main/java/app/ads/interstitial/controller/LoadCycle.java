/*
 * A contract for one ad load: AdController creates it per request, starts and stops it with app
 * state, forwards configs, and destroys it when its Maybe ends.
 */
package app.ads.interstitial.controller;

import app.nativead.config.NativeAdConfig;

import io.reactivex.Maybe;

import org.jetbrains.annotations.NotNull;

/**
 * An {@link AdUnit} loading manager
 */
public interface LoadCycle {
    @NotNull
    Maybe<NativeAdWrapper> observeAd();

    void updateConfig(@NotNull NativeAdConfig value);

    void destroy();

    void start();

    void stop();
}

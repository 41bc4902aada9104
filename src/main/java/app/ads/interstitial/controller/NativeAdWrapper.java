package app.ads.interstitial.controller;

import app.ads.model.AdInfo;

import org.jetbrains.annotations.NotNull;

/**
 * Native ad with its placement and impression data.
 */
public interface NativeAdWrapper extends AdUnit {
    /**
     * BaseAd returns true for states 2, 3 and 5, including destroyed.
     */
    boolean isLoaded();

    @NotNull
    AdInfo getImpressionData();

    @NotNull
    String getPlacement();
}

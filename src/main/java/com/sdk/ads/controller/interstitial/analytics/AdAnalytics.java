package com.sdk.ads.controller.interstitial.analytics;

import app.ads.model.AdInfo;
import app.ads.model.Identifiable;
import app.sdk.ads.controller.analytics.events.attempt.ControllerAttemptLog;

import org.jetbrains.annotations.NotNull;

/**
 * Analytics of the interstitial controller: its load cycles, the shows it is asked for and why a
 * show did not happen, and the attempt log of each finished cycle.
 */
public interface AdAnalytics {

    void onLoadStarted(@NotNull Identifiable impressionId);

    void onLoadSucceeded(@NotNull AdInfo adInfo);

    void onLoadFailed(@NotNull Identifiable impressionId);

    /**
     * The show was refused because the last interstitial or rewarded show is less than delay ago.
     */
    void onLimited(@NotNull String placement, @NotNull String limit, long delay);

    void onShowRequested(@NotNull String placement);

    void onShowFailed(@NotNull String placement, @NotNull String reason);

    void logAttempt(@NotNull ControllerAttemptLog attemptLog);
}

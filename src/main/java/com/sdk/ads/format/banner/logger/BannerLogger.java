package com.sdk.ads.format.banner.logger;

import app.ads.model.AdInfo;
import app.ads.model.Identifiable;
import app.sdk.ads.controller.analytics.events.attempt.ControllerAttemptLog;

import org.jetbrains.annotations.NotNull;

/**
 * Load-side banner events: a banner needed for a placement, each load cycle's start, result and
 * attempt log.
 */
public interface BannerLogger {

    void logBannerNeeded(@NotNull String placement);

    void logLoadCycleStarted(@NotNull Identifiable impressionId);

    void logLoadCycleSucceeded(@NotNull AdInfo adInfo);

    void logLoadCycleFailed(@NotNull Identifiable impressionId);

    void logControllerAttempt(@NotNull ControllerAttemptLog attemptLog);
}

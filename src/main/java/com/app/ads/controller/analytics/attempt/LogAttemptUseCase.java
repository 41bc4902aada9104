package com.app.ads.controller.analytics.attempt;

import app.sdk.ads.controller.analytics.events.attempt.ControllerAttemptLog;

import org.jetbrains.annotations.NotNull;

/**
 * Reports the attempt log of a finished load cycle.
 */
public interface LogAttemptUseCase {

    void logAttempt(@NotNull ControllerAttemptLog data);
}

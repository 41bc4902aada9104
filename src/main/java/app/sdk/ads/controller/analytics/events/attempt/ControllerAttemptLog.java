/*
 * Holds the steps of one finished load cycle as EventLogger.buildAttemptLog hands them over, in
 * the order they were added.
 */
package app.sdk.ads.controller.analytics.events.attempt;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import sdk.core.ads.controller.analytics.attempt.data.AdProviderLog;

/**
 * The steps of one finished controller load cycle, in the order they ran.
 */
public final class ControllerAttemptLog {
    @NotNull
    public final List<AdProviderLog> attempts;

    /**
     * Keeps the given list without copying it; buildAttemptLog drops its own reference first, so
     * no later step lands here.
     */
    public ControllerAttemptLog(@NotNull List<AdProviderLog> attempts) {
        this.attempts = attempts;
    }

    @NotNull
    public final List<AdProviderLog> getAttempts() {
        return attempts;
    }

    @NotNull
    @Override
    public String toString() {
        return "ControllerAttemptLog(attempts=" + attempts + ")";
    }
}

package app.sdk.ads.controller.analytics.events;

import app.ads.AdNetwork;
import app.ads.AdType;
import app.ads.BidType;
import app.ads.model.Identifiable;
import app.sdk.ads.controller.analytics.events.attempt.ControllerAttemptLog;
import app.sdk.log.Logger2;
import app.time.Calendar2;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sdk.core.ads.controller.analytics.attempt.data.AdProviderLog;

/**
 * Collects the steps of one controller load cycle: startAttempt opens the cycle, each step is
 * started with startStep and closed with logStepResult, and buildAttemptLog hands the collected
 * steps over and closes the cycle.
 */
public final class EventLogger {
    @NotNull
    public final AdType adType;
    @NotNull
    public final Calendar2 clock;
    @NotNull
    public final Logger2 log;

    /**
     * Null while no cycle is open.
     */
    @Nullable
    public List<AdProviderLog> attempts;
    @Nullable
    public Identifiable impressionId;
    @Nullable
    public BidType currentStep;
    public long stepStartTime;

    public EventLogger(@NotNull AdType adType, @NotNull Calendar2 clock, @NotNull Logger2 log) {
        this.adType = adType;
        this.clock = clock;
        this.log = log;
    }

    /**
     * Opens a new cycle; steps collected for an earlier one that was never built are dropped.
     */
    public final synchronized void startAttempt(@NotNull Identifiable impressionId) {
        this.impressionId = impressionId;
        this.attempts = new ArrayList<>();
        this.currentStep = null;
    }

    public final synchronized void startStep(@NotNull BidType step) {
        this.currentStep = step;
        this.stepStartTime = clock.now();
    }

    /**
     * A step got an ad or bid when the network is given. Without a matching startStep the step is
     * recorded as starting now.
     */
    public final synchronized void logStepResult(@NotNull BidType step, @Nullable AdNetwork network, @Nullable Double price,
                                                 @Nullable String failMessage, @Nullable Throwable failError) {
        List<AdProviderLog> steps = this.attempts;
        if (steps == null) {
            log.warning("[" + adType + "] " + step + " result without a started attempt");
            return;
        }
        long endTime = clock.now();
        long startTime = step == currentStep ? stepStartTime : endTime;
        String issue = failMessage != null ? failMessage : (failError != null ? String.valueOf(failError.getMessage()) : null);
        steps.add(new AdProviderLog(step, startTime, endTime, issue, network != null, network, price != null ? price : 0.0));
        currentStep = null;
    }

    /**
     * Null when no cycle is open, e.g. when it was built already.
     */
    @Nullable
    public final synchronized ControllerAttemptLog buildAttemptLog() {
        List<AdProviderLog> steps = this.attempts;
        if (steps == null) {
            return null;
        }
        this.attempts = null;
        this.currentStep = null;
        log.debug("[" + adType + "] attempt " + impressionId + " finished with " + steps.size() + " steps");
        return new ControllerAttemptLog(steps);
    }
}

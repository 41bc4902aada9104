package com.app.waterfall;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import sdk.core.waterfall.WaterfallAttemptData;

/**
 * The line items the mediator tried for one ad request, in the order they were tried.
 */
public final class WaterfallData {
    @NotNull
    public final List<WaterfallAttemptData> attempts;

    public WaterfallData(@NotNull List<WaterfallAttemptData> attempts) {
        this.attempts = attempts;
    }

    @NotNull
    public final List<WaterfallAttemptData> getAttempts() {
        return attempts;
    }
}

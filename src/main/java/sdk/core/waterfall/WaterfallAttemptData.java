package sdk.core.waterfall;

import org.jetbrains.annotations.NotNull;

/**
 * One line item the mediator tried in a waterfall: its ad group and ad unit, its CPM, when it
 * started, how long it took and whether it filled.
 */
public final class WaterfallAttemptData {
    @NotNull
    public final String adGroupName;
    @NotNull
    public final String adUnitName;
    public final double cpm;
    public final long startTimestamp;
    public final long attemptDurationMillis;
    public final boolean successful;

    public WaterfallAttemptData(@NotNull String adGroupName, @NotNull String adUnitName, double cpm,
                                long startTimestamp, long attemptDurationMillis, boolean successful) {
        this.adGroupName = adGroupName;
        this.adUnitName = adUnitName;
        this.cpm = cpm;
        this.startTimestamp = startTimestamp;
        this.attemptDurationMillis = attemptDurationMillis;
        this.successful = successful;
    }

    @NotNull
    public final String getAdGroupName() {
        return adGroupName;
    }

    @NotNull
    public final String getAdUnitName() {
        return adUnitName;
    }

    public final double getCpm() {
        return cpm;
    }

    public final long getStartTimestamp() {
        return startTimestamp;
    }

    public final long getAttemptDurationMillis() {
        return attemptDurationMillis;
    }

    public final boolean isSuccessful() {
        return successful;
    }
}

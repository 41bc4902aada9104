package sdk.core.ads.controller.analytics.attempt.data;

import app.ads.AdNetwork;
import app.ads.BidType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One step (PreBid, Mediator or PostBid) of a controller load cycle: when it ran, whether it got
 * an ad or bid, from which network and at what CPM, or why it did not.
 */
public final class AdProviderLog {
    @NotNull
    public final BidType adGroup;
    public final long startTime;
    public final long endTime;
    @Nullable
    public final String issue;
    public final boolean successful;
    /**
     * Null when the step got nothing.
     */
    @Nullable
    public final AdNetwork network;
    public final double cpm;

    public AdProviderLog(@NotNull BidType adGroup, long startTime, long endTime, @Nullable String issue,
                         boolean successful, @Nullable AdNetwork network, double cpm) {
        this.adGroup = adGroup;
        this.startTime = startTime;
        this.endTime = endTime;
        this.issue = issue;
        this.successful = successful;
        this.network = network;
        this.cpm = cpm;
    }

    @NotNull
    public final BidType getAdGroup() {
        return adGroup;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final long getEndTime() {
        return endTime;
    }

    @Nullable
    public final String getIssue() {
        return issue;
    }

    public final boolean isSuccessful() {
        return successful;
    }

    @Nullable
    public final AdNetwork getNetwork() {
        return network;
    }

    public final double getCpm() {
        return cpm;
    }

    @NotNull
    @Override
    public String toString() {
        return "AdProviderLog(adGroup=" + adGroup + ", startTime=" + startTime + ", endTime=" + endTime + ", issue=" + issue
                + ", successful=" + successful + ", network=" + network + ", cpm=" + cpm + ")";
    }
}

/*
 * Immutable value holding the recorded data of one bid attempt, plus a mutable Builder that
 * accumulates it while the attempt runs. The builder's setters return the builder for chaining,
 * and setEndTimestamp turns an end time into a duration relative to the start already set. build
 * validates the accumulated state and copies it into a new immutable instance, whose equality,
 * hash and string form cover all seven fields.
 */
package ads.bid.tracking;

import h.e.b.t.log.BidLogger;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BidAttemptDataImpl implements BidAttemptData {

    public final @NotNull String adGroupName;
    public final @NotNull String adUnitName;
    /**
     * Stays 0 unless the builder's setCpm was called, for example when the bid failed.
     */
    public final float cpm;
    public final long startTimestamp;
    public final long attemptDurationMillis;
    public final boolean successful;
    public final @Nullable String issue;

    public BidAttemptDataImpl(@NotNull String adGroupName,
                              @NotNull String adUnitName,
                              float cpm,
                              long startTimestamp,
                              long attemptDurationMillis,
                              boolean successful,
                              @Nullable String issue) {
        this.adGroupName = adGroupName;
        this.adUnitName = adUnitName;
        this.cpm = cpm;
        this.startTimestamp = startTimestamp;
        this.attemptDurationMillis = attemptDurationMillis;
        this.successful = successful;
        this.issue = issue;
    }

    @Override
    public @NotNull String getAdGroupName() {
        return adGroupName;
    }

    @Override
    public @NotNull String getAdUnitName() {
        return adUnitName;
    }

    @Override
    public long getAttemptDurationMillis() {
        return attemptDurationMillis;
    }

    @Override
    public boolean isSuccessful() {
        return successful;
    }

    @Override
    public long getStartTimestamp() {
        return startTimestamp;
    }

    @Override
    public float getCpm() {
        return cpm;
    }

    @Override
    public @Nullable String getIssue() {
        return issue;
    }

    @Override
    public boolean hasIssue() {
        // Delegates to the shared helper, which counts any non-null issue, including an empty
        // string, as an issue.
        return BidAttemptData.BidAttemptDefaults.hasIssue(this);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BidAttemptDataImpl)) {
            return false;
        }
        BidAttemptDataImpl other = (BidAttemptDataImpl) o;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, matching the
        // bit pattern used in hashCode.
        return Objects.equals(getAdGroupName(), other.getAdGroupName())
                && Objects.equals(getAdUnitName(), other.getAdUnitName())
                && Float.compare(getCpm(), other.getCpm()) == 0
                && getStartTimestamp() == other.getStartTimestamp()
                && getAttemptDurationMillis() == other.getAttemptDurationMillis()
                && isSuccessful() == other.isSuccessful()
                && Objects.equals(getIssue(), other.getIssue());
    }

    @Override
    public int hashCode() {
        // Combines fields in the same order as equals with the usual multiplier 31, so equal
        // objects produce equal hashes.
        int result = Objects.hashCode(getAdGroupName());
        result = result * 31 + Objects.hashCode(getAdUnitName());
        result = result * 31 + Float.floatToIntBits(getCpm());
        result = result * 31 + Long.hashCode(getStartTimestamp());
        result = result * 31 + Long.hashCode(getAttemptDurationMillis());
        result = result * 31 + (isSuccessful() ? 1 : 0);
        result = result * 31 + Objects.hashCode(getIssue());
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "BidAttemptDataImpl(adGroupName=" + getAdGroupName() + ", adUnitName=" + getAdUnitName()
                + ", cpm=" + getCpm() + ", startTimestamp=" + getStartTimestamp()
                + ", attemptDurationMillis=" + getAttemptDurationMillis() + ", isSuccessful=" + isSuccessful()
                + ", issue=" + getIssue() + ")";
    }


    /**
     * Fields start at zero, false and null, with empty names, so a builder built without any
     * setter yields an attempt with no issue, zero CPM and empty group and unit names.
     */
    public static final class Builder {
        public float cpm;
        public long startTimestamp;
        public long attemptDurationMillis;
        public boolean successful;
        public @Nullable String issue;
        public String adGroupName = "";
        public String adUnitName = "";

        @NotNull
        public final Builder setAdGroupName(@NotNull String value) {
            adGroupName = value;
            return this;
        }

        @NotNull
        public final Builder setAdUnitName(@NotNull String value) {
            adUnitName = value;
            return this;
        }

        @NotNull
        public final Builder setCpm(float cpm) {
            this.cpm = cpm;
            return this;
        }

        @NotNull
        public final Builder setStartTimestamp(long startTimestamp) {
            this.startTimestamp = startTimestamp;
            return this;
        }

        @NotNull
        public final Builder setEndTimestamp(long endTimestamp) {
            // Uses startTimestamp as it is at this call, so the start must be set first; otherwise
            // the duration is measured from 0. Example: start 1000, end 1250 gives 250.
            this.attemptDurationMillis = endTimestamp - startTimestamp;
            return this;
        }

        @NotNull
        public final Builder setSuccessful(boolean successful) {
            this.successful = successful;
            return this;
        }

        @NotNull
        public final Builder setIssue(@NotNull String value) {
            this.issue = value;
            return this;
        }

        /**
         * Read by AuctionTracker.complete to decide which attempts get low_bid.
         */
        public final boolean isSuccessful() {
            return successful;
        }

        public final @Nullable String getIssue() {
            return issue;
        }

        @NotNull
        public final BidAttemptData build() {
            // An empty issue is only logged, not replaced, so the built attempt still reports
            // hasIssue as true.
            if (Objects.equals(issue, "")) {
                BidLogger.instance.warning("BidAttemptData issue is empty (if there is no issue, should be null)");
            }
            // Example: an end stamp taken before the start, such as start 1250 and end 1000, gives
            // -250, which is stored as 0.
            if (attemptDurationMillis < 0) {
                // Negative duration is clamped to zero
                attemptDurationMillis = 0;
            }
            return new BidAttemptDataImpl(
                    adGroupName,
                    adUnitName,
                    cpm,
                    startTimestamp,
                    attemptDurationMillis,
                    successful,
                    issue
            );
        }
    }
}

/*
 * Models the outcome of one adapter's bid request as one of two final subclasses. Success carries
 * the Bid, Failure carries a text issue, and both carry the adapter id. Each has value-style
 * equals, hashCode and toString over its two fields, so results compare by content. A Success
 * never equals a Failure.
 */
package bid.pricing;

import ads.bid.result.Bid;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BidResult {

    public BidResult() {
    }

    /**
     * Id of the adapter that produced this result.
     */
    @NotNull
    public abstract String getAdapterId();

    /**
     * @property adapterId id of the adapter that produced this result
     * @property bid bid returned by the adapter
     */
    public static final class Success extends BidResult {

        @NotNull
        public final String adapterId;
        @NotNull
        public final Bid bid;


        public Success(@NotNull String adapterId, @NotNull Bid bid) {
            this.adapterId = adapterId;
            this.bid = bid;
        }

        @Override
        @NotNull
        public String getAdapterId() {
            return this.adapterId;
        }

        @NotNull
        public final Bid getBid() {
            return this.bid;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Success)) {
                return false;
            } else {
                Success success = (Success) other;
                // The adapter id is compared first; the bid comparison relies on Bid's own equals.
                if (!Objects.equals(this.getAdapterId(), success.getAdapterId())) {
                    return false;
                } else if (!Objects.equals(this.bid, success.bid)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            String adapterIdValue = this.getAdapterId();
            int bidHash = 0;
            // With both fields set, the hash is 31 * id hash + bid hash; for example, an id hash
            // of 2 and a bid hash of 5 give 67. Int overflow wraps silently.
            int adapterIdHash = adapterIdValue != null ? adapterIdValue.hashCode() : 0;
            int result = 31 * adapterIdHash;
            Bid bidValue = this.bid;
            if (bidValue != null) {
                bidHash = bidValue.hashCode();
            }

            return result + bidHash;
        }

        @Override
        @NotNull
        public String toString() {
            return "Success(adapterId=" + this.getAdapterId() + ", bid=" + this.bid + ")";
        }
    }

    /**
     * @property adapterId id of the adapter that produced this result
     * @property issue     any additional info which can be useful for debugging.
     */
    public static final class Failure extends BidResult {

        @NotNull
        public final String adapterId;
        @NotNull
        public final String issue;


        public Failure(@NotNull String adapterId, @NotNull String issue) {
            this.adapterId = adapterId;
            this.issue = issue;
        }

        @Override
        @NotNull
        public String getAdapterId() {
            return this.adapterId;
        }

        @NotNull
        public final String getIssue() {
            return this.issue;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Failure)) {
                return false;
            } else {
                Failure failure = (Failure) other;
                // Equal only when both the adapter id and the issue text match exactly, so the
                // same adapter failing with different issues gives unequal results.
                if (!Objects.equals(this.getAdapterId(), failure.getAdapterId())) {
                    return false;
                } else if (!Objects.equals(this.issue, failure.issue)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            String adapterIdValue = this.getAdapterId();
            int issueHash = 0;
            int adapterIdHash = adapterIdValue != null ? adapterIdValue.hashCode() : 0;
            // Uses the same scheme as Success, 31 * id hash + issue hash, so Failures that are
            // equal under equals also hash alike.
            int result = 31 * adapterIdHash;
            String issueValue = this.issue;
            if (issueValue != null) {
                issueHash = issueValue.hashCode();
            }

            return result + issueHash;
        }

        @Override
        @NotNull
        public String toString() {
            // The printed label is Fail, which is shorter than the class name.
            return "Fail(adapterId=" + this.getAdapterId() + ", issue=" + this.issue + ")";
        }
    }
}

/*
 * Models the outcome of a bid request as either a Success carrying the returned Bid or a Fail
 * carrying an error message. Each variant is a value object whose equality, hash and string form
 * depend only on its single field.
 */
package app.sdk.ads.bid;

import ads.bid.result.Bid;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BidResult {
    public BidResult() {
    }

    /**
     * Wraps a non-null Bid; getBid returns the same reference that was passed to the constructor.
     */
    public static final class Success extends BidResult {
        @NotNull
        public final Bid bid;

        public Success(@NotNull Bid bid) {
            this.bid = bid;
        }

        @NotNull
        public final Bid getBid() {
            return bid;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Success)) {
                return false;
            }
            Success other = (Success) o;
            return Objects.equals(bid, other.bid);
        }

        @Override
        public int hashCode() {
            // The null check makes an instance built with null despite the annotation hash to 0,
            // consistent with Objects.equals treating two null bids as equal.
            return bid != null ? bid.hashCode() : 0;
        }

        @Override
        @NotNull
        public String toString() {
            return "Success(bid=" + bid + ")";
        }
    }

    /**
     * Holds only a message string and no bid, so a failed result has no price to read.
     */
    public static final class Fail extends BidResult {
        @NotNull
        public final String error;

        public Fail(@NotNull String error) {
            this.error = error;
        }

        @NotNull
        public final String getError() {
            return error;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Fail)) {
                return false;
            }
            Fail other = (Fail) o;
            return Objects.equals(error, other.error);
        }

        @Override
        public int hashCode() {
            return error != null ? error.hashCode() : 0;
        }

        @Override
        @NotNull
        public String toString() {
            return "Fail(error=" + error + ")";
        }
    }
}

/*
 * Outcome of an auction: a Success carrying the winning bid or a Fail carrying an error code
 * string. Both subclasses reject a null payload at construction and define value equality on that
 * single payload, so two results with equal bids or equal error strings compare equal and hash
 * alike.
 */
package app.auction;

import ads.bid.result.Bid;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AuctionResult {
    public AuctionResult() {
    }

    /**
     * The marker argument is ignored; the subclasses call this with null and it just delegates to
     * the no-argument constructor.
     */
    public AuctionResult(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Success extends AuctionResult {
        @NotNull
        public final Bid bid;

        public Success(@NotNull Bid bid) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(bid, "bid");
            this.bid = bid;
        }

        @NotNull
        public final Bid getBid() {
            return this.bid;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this != obj) {
                // The same instance short-circuits to true; otherwise equality needs the same
                // subclass and an equal bid, so a Fail never equals a Success.
                return (obj instanceof Success) && Intrinsics.areEqual((Object) this.bid, (Object) ((Success) obj).bid);
            }
            return true;
        }

        @Override
        public int hashCode() {
            Bid currentBid = this.bid;
            if (currentBid != null) {
                // The hash is the bid's own hash, which keeps it consistent with equals on the
                // bid.
                return currentBid.hashCode();
            }
            return 0;
        }

        @NotNull
        @Override
        public String toString() {
            return "Success(bid=" + this.bid + ")";
        }
    }

    public static final class Fail extends AuctionResult {
        @NotNull
        public final String error;

        public Fail(@NotNull String error) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        @NotNull
        public final String getError() {
            return this.error;
        }

        @NotNull
        @Override
        public String toString() {
            return "Fail(error=" + this.error + ")";
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this != obj) {
                // Error strings are compared by content, so two separate Fail("NO_FILL") instances
                // are equal.
                return (obj instanceof Fail) && Intrinsics.areEqual((Object) this.error, (Object) ((Fail) obj).error);
            }
            return true;
        }

        @Override
        public int hashCode() {
            String currentError = this.error;
            if (currentError != null) {
                return currentError.hashCode();
            }
            return 0;
        }
    }
}

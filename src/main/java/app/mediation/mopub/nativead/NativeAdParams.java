/*
 * Immutable value holding a native request's type, optional bid and placement. Its equality, hash
 * and string forms are built from all three fields.
 */
package app.mediation.mopub.nativead;

import ads.bid.result.Bid;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NativeAdParams {
    public final int type;
    @Nullable
    public final Bid bid;
    @NotNull
    public final String placement;

    public final int getType() {
        return this.type;
    }

    @Nullable
    public final Bid getBid() {
        return this.bid;
    }

    @NotNull
    public final String getPlacement() {
        return this.placement;
    }

    public NativeAdParams(int type, @Nullable Bid bid, @NotNull String placement) {
        Intrinsics.checkNotNullParameter(placement, "placement");
        this.type = type;
        this.bid = bid;
        this.placement = placement;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof NativeAdParams) {
                NativeAdParams other = (NativeAdParams)o;
                // Two params are equal only when type, bid and placement all match, and two null
                // bids count as equal.
                if (this.type == other.type && Intrinsics.areEqual(this.bid, other.bid) && Intrinsics.areEqual(this.placement, other.placement)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Combines the fields as (type*31 + bidHash)*31 + placementHash, using 0 for a null bid.
        // For type 1, no bid and a placement hash of 5 this gives (31 + 0)*31 + 5 = 966.
        int result = this.type * 31;
        Bid bid = this.bid;
        int hash = (result + (bid != null ? bid.hashCode() : 0)) * 31;
        String placement = this.placement;
        return hash + (placement != null ? placement.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "NativeAdMediatorParams(type=" + this.type + ", bid=" + this.bid + ", placement=" + this.placement + ")";
    }
}

/*
 * Immutable value passed into each banner load, holding an optional bid and a required placement;
 * equality and hashing cover both fields.
 */
package app.ads.banner;

import ads.bid.result.Bid;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BannerMediatorParams {
    @Nullable
    public final Bid bid;
    @NotNull
    public final String placement;

    @Nullable
    public final Bid getBid() {
        return this.bid;
    }

    @NotNull
    public final String getPlacement() {
        return this.placement;
    }

    /**
     * Placement must be non-null or this throws; a null bid means the load adds no bid keywords.
     */
    public BannerMediatorParams(@Nullable Bid bid, @NotNull String placement) {
        Intrinsics.checkNotNullParameter(placement, "placement");
        this.bid = bid;
        this.placement = placement;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other || other instanceof BannerMediatorParams && Intrinsics.areEqual(this.bid, ((BannerMediatorParams) other).bid) && Intrinsics.areEqual(this.placement, ((BannerMediatorParams) other).placement);
    }

    /**
     * Computes the placement hash plus 31 times the bid hash, where a null bid counts as 0; for
     * bid null and placement "ab" the result is 3105, the string's own hash.
     */
    @Override
    public int hashCode() {
        Bid currentBid = this.bid;
        int result = currentBid != null ? currentBid.hashCode() : 0;
        String currentPlacement = this.placement;
        return (currentPlacement != null ? currentPlacement.hashCode() : 0) + result * 31;
    }

    @Override
    @NotNull
    public String toString() {
        return "BannerMediatorParams(bid=" + this.bid + ", placement=" + this.placement + ")";
    }
}

/*
 * Immutable request value for one post-bid load. The constructor rejects a null context or
 * impression before storing anything, and equals, hashCode and toString all use the same three
 * fields in the same order. Two params built from the same context, impression and floor therefore
 * compare equal and hash alike, which keeps them usable as map keys or in sets.
 */
package app.bidding.adapter.request;

import android.content.Context;

import app.ads.model.Identifiable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Passed to every enabled full-screen post-bid adapter: the context the SDK ad is created with,
 * the impression the ad is loaded for and the lowest price the adapter may serve at.
 */
public final class AdRequestParams {
    @NotNull
    public final Context context;
    @NotNull
    public final Identifiable impressionId;
    public final double priceFloor;

    /**
     * checkNotNullParameter throws at once when a Java caller passes null, so no half-built
     * instance escapes.
     */
    public AdRequestParams(@NotNull Context context, @NotNull Identifiable impressionId, double priceFloor) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(impressionId, "impressionId");
        this.context = context;
        this.impressionId = impressionId;
        this.priceFloor = priceFloor;
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @NotNull
    public final Identifiable getImpressionId() {
        return this.impressionId;
    }

    public final double getPriceFloor() {
        return this.priceFloor;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The identity check comes first, so comparing an instance with itself skips the field
        // checks.
        if (this != other) {
            if (other instanceof AdRequestParams) {
                AdRequestParams it = (AdRequestParams) other;
                // Double.compare is used instead of ==, so two NaN floors count as equal while 0.0
                // and -0.0 count as different.
                return Intrinsics.areEqual(this.context, it.context) && Intrinsics.areEqual(this.impressionId, it.impressionId) && Double.compare(this.priceFloor, it.priceFloor) == 0;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The multiplier 31 is applied per field (context, impression, floor); Double.hashCode
        // agrees with Double.compare, so equal params always give equal hashes.
        return (this.context.hashCode() * 31 + this.impressionId.hashCode()) * 31 + Double.hashCode(this.priceFloor);
    }

    @NotNull
    @Override
    public String toString() {
        return "AdRequestParams(context=" + this.context + ", impressionId=" + this.impressionId + ", priceFloor=" + this.priceFloor + ")";
    }
}

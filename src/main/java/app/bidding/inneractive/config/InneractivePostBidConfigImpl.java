/*
 * Plain value holder for the Inneractive post-bid settings. Equality and hashing cover both the
 * flag and the spot map.
 */
package app.bidding.inneractive.config;

import java.util.NavigableMap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Value holder; the spot map is stored as passed.
 */
public final class InneractivePostBidConfigImpl implements InneractivePostBidConfig {
    public final boolean isEnabled;
    @NotNull
    public final NavigableMap<Double, String> spots;

    public InneractivePostBidConfigImpl(boolean isEnabled, @NotNull NavigableMap<Double, String> spots) {
        this.isEnabled = isEnabled;
        // The caller's map is kept, not copied, so later changes to it show up in getSpots, equals
        // and hashCode.
        this.spots = spots;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    @Override
    @NotNull
    public NavigableMap<Double, String> getSpots() {
        return spots;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InneractivePostBidConfigImpl)) {
            return false;
        }
        InneractivePostBidConfigImpl other = (InneractivePostBidConfigImpl) o;
        // Map equality compares entries only, so two configs with the same price-to-spot pairs are
        // equal even when the map classes differ.
        return isEnabled == other.isEnabled && Intrinsics.areEqual(spots, other.spots);
    }

    @Override
    public int hashCode() {
        // The flag counts as 1 or 0 and is multiplied by 31 before the map hash is added; mutating
        // the shared map changes this hash.
        return (isEnabled ? 1 : 0) * 31 + spots.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return "InneractivePostBidConfigImpl(isEnabled=" + isEnabled + ", spots=" + spots + ")";
    }
}

/*
 * Holds immutable post-bid settings: an enabled flag and a map from Double price keys to ad space
 * id strings. The NavigableMap keeps the keys in order, so callers can look up the id nearest a
 * price. Equality and hashing cover both values.
 */
package app.bidding.postbid.config;

import java.util.NavigableMap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultPostBidConfig implements PostBidConfig {
    public final boolean isEnabled;
    /**
     * The constructor stores the caller's map reference directly, so later changes the caller
     * makes to that map show through getAdSpaceIds and affect equals and hashCode.
     */
    @NotNull
    public final NavigableMap<Double, String> adSpaceIds;

    public DefaultPostBidConfig(boolean isEnabled, @NotNull NavigableMap<Double, String> adSpaceIds) {
        this.isEnabled = isEnabled;
        this.adSpaceIds = adSpaceIds;
    }

    @Override
    @NotNull
    public NavigableMap<Double, String> getAdSpaceIds() {
        return adSpaceIds;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof DefaultPostBidConfig) {
                DefaultPostBidConfig other = (DefaultPostBidConfig) o;
                if (isEnabled() == other.isEnabled() && Intrinsics.areEqual(getAdSpaceIds(), other.getAdSpaceIds())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The flag counts as 1 or 0 and is multiplied by 31 before the map's hash is added,
        // matching the two fields that equals compares.
        int result = (isEnabled() ? 1 : 0) * 31;
        NavigableMap<Double, String> ids = getAdSpaceIds();
        return result + (ids != null ? ids.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "SmaatoPostBidConfigImpl(isEnabled=" + isEnabled() + ", adSpaceIds=" + getAdSpaceIds() + ")";
    }
}

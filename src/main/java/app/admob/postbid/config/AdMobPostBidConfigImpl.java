/*
 * Holds the post-bid settings: an enabled flag and a map from price floor to ad unit id. Equality,
 * hashing and the text form are all defined over those two fields.
 */
package app.admob.postbid.config;

import java.util.SortedMap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdMobPostBidConfigImpl implements AdMobPostBidConfig {

    public final boolean enabled;
    @NotNull
    public final SortedMap<Double, String> adUnitIds;

    public AdMobPostBidConfigImpl(
            boolean enabled,
            @NotNull SortedMap<Double, String> adUnitIds) {
        this.enabled = enabled;
        this.adUnitIds = adUnitIds;
    }

    @Override
    @NotNull
    public SortedMap<Double, String> getAdUnitIds() {
        return this.adUnitIds;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Identity returns true at once. Otherwise, equality requires another
        // AdMobPostBidConfigImpl with the same flag and maps that are equal under
        // Intrinsics.areEqual, which also treats two nulls as equal.
        if (this != o) {
            if (o instanceof AdMobPostBidConfigImpl) {
                AdMobPostBidConfigImpl other = (AdMobPostBidConfigImpl) o;
                if (this.isEnabled() == other.isEnabled()
                        && Intrinsics.areEqual(this.getAdUnitIds(), other.getAdUnitIds())) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        boolean enabledFlag = this.isEnabled();
        // Both branches of the inner conditional yield 1, so the flag contributes 31 or 0. For
        // example, enabled with an empty map (hash 0) gives 31, and disabled with an empty map
        // gives 0.
        int result = (enabledFlag ? 1 : (enabledFlag ? 1 : 0)) * 31;
        SortedMap<Double, String> map = this.getAdUnitIds();
        // The map's hash is added to the flag part. A null map adds 0.
        return result + (map != null ? map.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "AdMobPostBidConfigImpl(isEnabled=" + this.isEnabled() + ", adUnitIds=" + this.getAdUnitIds() + ")";
    }


}

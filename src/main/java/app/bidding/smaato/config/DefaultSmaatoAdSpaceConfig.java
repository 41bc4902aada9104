/*
 * Immutable pair of an enabled flag and a Smaato ad space id, with value equality over both
 * fields.
 */
package app.bidding.smaato.config;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultSmaatoAdSpaceConfig implements SmaatoAdSpaceConfig {
    public final boolean isEnabled;
    @NotNull
    public final String adSpaceId;

    public DefaultSmaatoAdSpaceConfig(boolean isEnabled, @NotNull String adSpaceId) {
        this.isEnabled = isEnabled;
        this.adSpaceId = adSpaceId;
    }

    @Override
    @NotNull
    public String getAdSpaceId() {
        return adSpaceId;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof DefaultSmaatoAdSpaceConfig) {
                DefaultSmaatoAdSpaceConfig other = (DefaultSmaatoAdSpaceConfig) o;
                // Two configs are equal only when both the flag and the id match. The identity
                // check above returns true for an object compared with itself without comparing
                // fields.
                if (isEnabled() == other.isEnabled() && Intrinsics.areEqual(getAdSpaceId(), other.getAdSpaceId())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the flag (1 or 0) plus the id's hash, so configs that are equal
        // under equals always share a hash.
        int result = (isEnabled() ? 1 : 0) * 31;
        String id = getAdSpaceId();
        return result + (id != null ? id.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "SmaatoPreBidConfigImpl(isEnabled=" + isEnabled() + ", adSpaceId=" + getAdSpaceId() + ")";
    }
}

/*
 * Holds the native ad settings in Gson-mapped form: an enabled flag, a placement set and a retry
 * list, all nullable. It follows the same pattern as InterstitialConfigDto: a full constructor, a
 * mask constructor, an all-null no-argument constructor and plain getters. Its equals, hashCode
 * and toString all cover the three fields in the same order.
 */
package ad.networks.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NativeConfigDto {

    @SerializedName("enabled")
    @Nullable
    private final Integer enabled;

    @SerializedName("placements")
    @Nullable
    private final Set<String> placements;

    @SerializedName("retry_strategy")
    @Nullable
    private final List<Long> retryStrategy;

    /**
     * Stores the caller's Set and List as given, without copying.
     */
    public NativeConfigDto(@Nullable Integer enabled, @Nullable Set<String> placements,
            @Nullable List<Long> retryStrategy) {
        this.enabled = enabled;
        this.placements = placements;
        this.retryStrategy = retryStrategy;
    }

    // Every argument whose bit is set in mask is replaced by null.
    public NativeConfigDto(java.lang.Integer enabled, java.util.Set placements, java.util.List retryStrategy, int mask,
            kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 null enabled, placements and retryStrategy.
        this(
                (mask & 1) != 0 ? null : enabled,
                (mask & 2) != 0 ? null : placements,
                (mask & 4) != 0 ? null : retryStrategy);
    }

    public NativeConfigDto() {
        // 7 = 1 + 2 + 4, so all three fields are null.
        this(null, null, null, 7, null);
    }

    @Nullable
    public final java.util.Set<java.lang.String> getPlacements() {
        return this.placements;
    }

    @Nullable
    public final java.util.List<java.lang.Long> getRetryStrategy() {
        return this.retryStrategy;
    }

    @Nullable
    public final java.lang.Integer getEnabled() {
        return this.enabled;
    }

    @Override
    @NotNull
    public java.lang.String toString() {
        return "NativeConfigDto(isEnabled=" + this.enabled + ", placements=" + this.placements
                + ", retryStrategy=" + this.retryStrategy + ")";
    }

    /**
     * Example: enabled 1 with the other two null gives 1 * 31 = 31, then (31 + 0) * 31 = 961, then
     * 961 + 0 = 961.
     */
    @Override
    public int hashCode() {
        java.lang.Integer enabledValue = this.enabled;
        int result = (enabledValue != null ? enabledValue.hashCode() : 0) * 31;
        java.util.Set placementSet = this.placements;
        result = (result + (placementSet != null ? placementSet.hashCode() : 0)) * 31;
        java.util.List retryList = this.retryStrategy;
        return result + (retryList != null ? retryList.hashCode() : 0);
    }

    @Override
    public boolean equals(@Nullable java.lang.Object other) {
        if (this != other) {
            if (other instanceof ad.networks.config.NativeConfigDto) {
                ad.networks.config.NativeConfigDto config = (ad.networks.config.NativeConfigDto) other;
                // Placements compare as a set, ignoring order; retryStrategy compares as a list,
                // where order and duplicates count.
                if (Intrinsics.areEqual(this.enabled, config.enabled)
                        && Intrinsics.areEqual(this.placements, config.placements)
                        && Intrinsics.areEqual(this.retryStrategy, config.retryStrategy)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}

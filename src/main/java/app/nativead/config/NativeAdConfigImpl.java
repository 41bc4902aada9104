/*
 * Value holder for native ad settings: an enabled flag, a list of Long retry values and a set of
 * placement names, kept as the references passed in. Placement checks go through the shared
 * helper, while equals, hashCode and toString all cover the same three fields, so instances with
 * equal contents behave alike as map keys.
 */
package app.nativead.config;

import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Simple variant of Native Ad Config
 * @see NativeAdConfig
 */
public final class NativeAdConfigImpl implements NativeAdConfig {
    public final boolean enabled;

    @NotNull
    public final List<Long> retryStrategy;

    @NotNull
    public final Set<String> placements;

    public NativeAdConfigImpl(boolean isEnabled, @NotNull List<Long> retryStrategy, @NotNull Set<String> placements) {
        this.enabled = isEnabled;
        this.retryStrategy = retryStrategy;
        this.placements = placements;
    }

    @Override
    public @NotNull List<Long> getRetryStrategy() {
        return retryStrategy;
    }

    @Override
    public boolean isPlacementEnabled(@NotNull String placement) {
        // True only when getPlacements() contains the exact string; an empty set rejects every
        // placement, and isEnabled() is not consulted.
        return NativeAdConfig.PlacementHelper.isPlacementEnabled(this, placement);
    }

    @Override
    public @NotNull Set<String> getPlacements() {
        return placements;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Identity returns true at once; otherwise only another NativeAdConfigImpl can match, with
        // list and set compared by the null-tolerant Intrinsics.areEqual.
        if (this != obj) {
            if (obj instanceof NativeAdConfigImpl) {
                NativeAdConfigImpl other = (NativeAdConfigImpl) obj;
                if (isEnabled() != other.isEnabled() || !Intrinsics.areEqual(getRetryStrategy(), other.getRetryStrategy()) || !Intrinsics.areEqual(getPlacements(), other.getPlacements())) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean enabled = isEnabled();
        int hashCode;

        if(enabled){
            hashCode = 1;
        }else {
            hashCode = 0;
        }

        int i = hashCode * 31;
        List<Long> retryStrategy = getRetryStrategy();
        int retryStrategy_hashCode = retryStrategy != null ? retryStrategy.hashCode() : 0;
        Set<String> placements = getPlacements();
        int placements_hashCode = placements != null ? placements.hashCode() : 0;

        // Example: enabled true, an empty list (hash 1) and an empty set (hash 0) give (1 + 31) *
        // 31 + 0 = 992.
        return ((retryStrategy_hashCode + i) * 31) + placements_hashCode;

    }

    @Override
    public @NotNull String toString() {
        return "NativeAdConfigImpl(isEnabled=" + isEnabled() + ", retryStrategy=" + getRetryStrategy() + ", placements=" + getPlacements() + ")";
    }
}

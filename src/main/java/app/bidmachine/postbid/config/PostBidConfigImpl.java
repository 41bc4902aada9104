/*
 * Immutable holder for the enabled flag. Equality, hash and string form are all based on that flag
 * alone, so two instances with the same flag are equal.
 */
package app.bidmachine.postbid.config;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PostBidConfigImpl implements PostBidConfig {
    public final boolean enabled;
    
    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public boolean equals(@Nullable Object v) {
        if (this != v) {
            if (v instanceof PostBidConfigImpl) {
                PostBidConfigImpl other = (PostBidConfigImpl)v;
                if (this.isEnabled() == other.isEnabled()) {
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
        int enabled = this.isEnabled() ? 1 : 0;
        // The hash is 1 when enabled and 0 when not, which fits equals comparing only the flag.
        return enabled != 0 ? 1 : enabled;
    }

    @NotNull
    @Override
    public String toString() {
        // The string form uses the name BidMachinePostBidConfigImpl rather than this class's name.
        return "BidMachinePostBidConfigImpl(isEnabled=" + this.isEnabled() + ")";
    }

    public PostBidConfigImpl(boolean enabled) {
        this.enabled = enabled;
    }
}

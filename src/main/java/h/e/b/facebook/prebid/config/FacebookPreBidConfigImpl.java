/*
 * Implements FacebookPreBidConfig as an immutable value. equals and hashCode compare and combine
 * the enabled flag and the placement. Equal configs therefore hash alike, and the equality of
 * FacebookConfigImpl, which compares these objects, depends on their field values.
 */
package h.e.b.facebook.prebid.config;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FacebookPreBidConfigImpl implements FacebookPreBidConfig {
    public final boolean isEnabled;
    @NotNull
    public final String placement;

    public FacebookPreBidConfigImpl(boolean isEnabled, @NotNull String placement) {
        this.isEnabled = isEnabled;
        this.placement = placement;
    }

    @Override
    @NotNull
    public String getPlacement() {
        return placement;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            // Only another FacebookPreBidConfigImpl can be equal; a different FacebookPreBidConfig
            // implementation with the same values is not.
            if (o instanceof FacebookPreBidConfigImpl) {
                FacebookPreBidConfigImpl other = (FacebookPreBidConfigImpl) o;
                if (isEnabled() == other.isEnabled() && Objects.equals(getPlacement(), other.getPlacement())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, enabled with placement "a" gives 31*1 + 97 = 128.
        int result = isEnabled() ? 1 : 0;
        result = 31 * result + Objects.hashCode(getPlacement());
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "FacebookPreBidConfigImpl(isEnabled=" + isEnabled() + ", placement=" + getPlacement() + ")";
    }
}

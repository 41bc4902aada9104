/*
 * Immutable value holding one enabled flag; two instances are equal exactly when their flags
 * match, and hashCode maps true to 1 and false to 0, which keeps it consistent with equals.
 */
package mediator.config;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdTypeConfigImpl implements AdTypeConfig {

    private final boolean isEnabled;

    public AdTypeConfigImpl(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // The same instance is equal at once; otherwise only another AdTypeConfigImpl with the
        // same flag counts, so other AdTypeConfig implementations never match.
        if (this != o) {
            if (o instanceof AdTypeConfigImpl) {
                AdTypeConfigImpl other = (AdTypeConfigImpl) o;
                if (isEnabled() == other.isEnabled()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return isEnabled() ? 1 : 0;
    }

    @Override
    @NotNull
    public String toString() {
        return "AdTypeMediatorConfigImpl(isEnabled=" + isEnabled() + ")";
    }
}

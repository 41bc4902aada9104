/*
 * Value holder for server-sent properties, currently a single nullable segment, with value-based
 * equals, hashCode and toString. Two configs are equal when their segments are equal or both null.
 * hashCode returns 0 for a null segment to stay consistent with that rule. The companion's
 * createEmpty builds a config with no segment.
 */
package h.e.c.properties;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Configuration properties that are set on any events.
 */
public final class PropertiesConfig {

    @NotNull
    public static final PropertiesConfig.PropertiesConfigCompanion companion = new PropertiesConfig.PropertiesConfigCompanion();
    @Nullable
    public final String segment;

    public PropertiesConfig(@Nullable String segment) {
        this.segment = segment;
    }

    @Nullable
    public final String getSegment() {
        return this.segment;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof PropertiesConfig) {
                String otherSegment = ((PropertiesConfig) other).segment;
                if (this.segment == null ? otherSegment == null : this.segment.equals(otherSegment)) {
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
        return this.segment != null ? this.segment.hashCode() : 0;
    }

    @NotNull
    @Override
    public String toString() {
        // This text is what PropertiesReporter logs when a config arrives, for example
        // "PropertiesConfig(segment=null)".
        return "PropertiesConfig(segment=" + this.segment + ")";
    }

    public static final class PropertiesConfigCompanion {

        public PropertiesConfigCompanion() {
        }

        @NotNull
        public final PropertiesConfig createEmpty() {
            return new PropertiesConfig(null);
        }
    }
}

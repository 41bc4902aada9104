/*
 * Implements HwUiConfig as an immutable value of one flag, built through the nested Builder and
 * compared by that flag alone.
 */
package stability.hwui.config;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HwUiConfigImpl
        implements HwUiConfig {

    public final boolean accelerationEnabled;

    @Override
    public boolean isAccelerationEnabled() {
        return this.accelerationEnabled;
    }

    public HwUiConfigImpl(final boolean accelerationEnabled) {
        this.accelerationEnabled = accelerationEnabled;
    }

    public static final class Builder {

        public boolean accelerationEnabled;

        @NotNull
        public final Builder setAccelerationEnabled(final boolean value) {
            this.accelerationEnabled = value;
            return this;
        }

        @NotNull
        public final HwUiConfig build() {
            return new HwUiConfigImpl(this.accelerationEnabled);
        }

        /**
         * Unlike the Crashlytics builder, acceleration defaults to true, so HwUiConfig.DEFAULT
         * leaves HwUiController unsubscribed.
         */
        public Builder() {
            this.accelerationEnabled = true;
        }
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            // Only HwUiConfigImpl instances can be equal, so HwUiController.setConfig logs a
            // change for any other implementation, even one with the same flag.
            if (o instanceof HwUiConfigImpl) {
                HwUiConfigImpl other = (HwUiConfigImpl) o;
                return this.isAccelerationEnabled() == other.isAccelerationEnabled();
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        boolean enabled = this.isAccelerationEnabled();
        // Returns 1 for true and 0 for false, matching equals.
        return enabled ? 1 : (enabled ? 1 : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "HwUiConfigImpl(isAccelerationEnabled=" + this.isAccelerationEnabled() + ")";
    }
}

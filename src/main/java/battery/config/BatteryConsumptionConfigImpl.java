/*
 * Immutable value that says whether consumption tracking is on and how often it runs, with value
 * equality and a Builder that checks the interval. The Builder starts disabled with a five-minute
 * interval. build() replaces any interval under thirty seconds with that default before creating
 * the instance.
 */
package battery.config;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BatteryConsumptionConfigImpl implements BatteryConsumptionConfig {

    public final boolean isEnabled;

    public final long trackingIntervalMillis;

    public BatteryConsumptionConfigImpl(boolean isEnabled, long trackingIntervalMillis) {
        this.isEnabled = isEnabled;
        this.trackingIntervalMillis = trackingIntervalMillis;
    }

    @Override
    public long getTrackingIntervalMillis() {
        return trackingIntervalMillis;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof BatteryConsumptionConfigImpl) {
                BatteryConsumptionConfigImpl other = (BatteryConsumptionConfigImpl) o;
                // Both fields are compared through their getters, and only this exact class can
                // match, so another BatteryConsumptionConfig implementation with the same values
                // is never equal.
                if (isEnabled() == other.isEnabled() && getTrackingIntervalMillis() == other.getTrackingIntervalMillis()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int enabled = isEnabled() ? 1 : 0;
        // The flag (1 or 0) times 31 plus the interval's Long hash, so equal instances hash alike;
        // for example, enabled with 300000 ms gives 31 + 300000 = 300031.
        return enabled * 31 + Long.hashCode(getTrackingIntervalMillis());
    }

    @Override
    @NotNull
    public String toString() {
        return "BatteryConsumptionConfigImpl(isEnabled=" + isEnabled() + ", trackingIntervalMillis=" + getTrackingIntervalMillis() + ")";
    }

    public static final class Builder {

        public boolean isEnabled;

        /**
         * 300000 ms, the same value build() falls back to.
         */
        public long trackingIntervalMillis = 5 * 60 * 1000L;

        @NotNull
        public final BatteryConsumptionConfig build() {
            // Intervals below 30 seconds fall back to the 5 minute default
            if (trackingIntervalMillis < 30 * 1000L) {
                // Zero and negative intervals land here too, for example 10000 becomes 300000
                // while 30000 is kept. The builder's own field is overwritten, so reading it after
                // build() shows the replaced value.
                trackingIntervalMillis = 5 * 60 * 1000L;
            }
            return new BatteryConsumptionConfigImpl(isEnabled, trackingIntervalMillis);
        }

        @NotNull
        public final Builder setEnabled(boolean isEnabled) {
            this.isEnabled = isEnabled;
            return this;
        }

        @NotNull
        public final Builder setTrackingIntervalMillis(long trackingIntervalMillis) {
            this.trackingIntervalMillis = trackingIntervalMillis;
            return this;
        }
    }
}

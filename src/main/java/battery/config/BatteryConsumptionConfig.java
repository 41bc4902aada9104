package battery.config;

import org.jetbrains.annotations.NotNull;

public interface BatteryConsumptionConfig {

    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    /**
     * Returns true if battery consumption tracking should be enabled
     */
    boolean isEnabled();

    /**
     * Interval between tracking measurements in milliseconds
     */
    long getTrackingIntervalMillis();

    /**
     * Holder for the default factory. COMPANION and INSTANCE refer to the same single object.
     */
    final class Companion {

        public static final Companion INSTANCE = new Companion();

        /**
         * Creates [BatteryConsumptionConfig] with default properties
         */
        @NotNull
        public final BatteryConsumptionConfig createDefault() {
            // Builder defaults are used unchanged, so the config is disabled with a 300 000 ms
            // (five-minute) interval.
            return new BatteryConsumptionConfigImpl.Builder().build();
        }
    }
}

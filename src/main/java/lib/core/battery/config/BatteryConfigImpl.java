/*
 * Holds the battery module's consumption settings as an immutable BatteryConfig, assembled by a
 * Builder that starts from the consumption defaults.
 */
package lib.core.battery.config;

import battery.config.BatteryConsumptionConfig;

import org.jetbrains.annotations.NotNull;

/**
 * Immutable value, built through Builder. A missing consumption section keeps the consumption
 * defaults (tracking off).
 */
public final class BatteryConfigImpl implements BatteryConfig {

    @NotNull
    public final BatteryConsumptionConfig consumptionConfig;

    public BatteryConfigImpl(@NotNull BatteryConsumptionConfig consumptionConfig) {
        this.consumptionConfig = consumptionConfig;
    }

    @NotNull
    @Override
    public BatteryConsumptionConfig getConsumptionConfig() {
        return consumptionConfig;
    }

    @NotNull
    @Override
    public String toString() {
        return "BatteryConfigImpl(consumptionConfig=" + consumptionConfig + ")";
    }

    /**
     * Mutable and reusable: each setter returns the builder for chaining, and each build call
     * makes a new value from the current setting.
     */
    public static final class Builder {
        /**
         * Public, so callers can also assign it directly; createDefault runs once per builder.
         */
        @NotNull
        public BatteryConsumptionConfig consumptionConfig = BatteryConsumptionConfig.COMPANION.createDefault();

        @NotNull
        public final Builder setConsumptionConfig(@NotNull BatteryConsumptionConfig consumptionConfig) {
            this.consumptionConfig = consumptionConfig;
            return this;
        }

        @NotNull
        public final BatteryConfig build() {
            return new BatteryConfigImpl(consumptionConfig);
        }
    }
}

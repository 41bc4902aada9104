package lib.core.battery.config;

import battery.config.BatteryConsumptionConfig;

import org.jetbrains.annotations.NotNull;

/**
 * Battery module settings from the remote config ("battery" object).
 */
public interface BatteryConfig {

    /**
     * Settings of the battery consumption tracking ("consumption" object).
     */
    @NotNull
    BatteryConsumptionConfig getConsumptionConfig();
}

/*
 * Groups the hardware-UI and Crashlytics settings; StabilityConfigImpl implements it, with
 * defaults applied by its Builder.
 */
package stability.config;

import stability.crashlytics.config.CrashlyticsConfig;
import stability.hwui.config.HwUiConfig;

import org.jetbrains.annotations.NotNull;

/**
 * Stability module configuration.
 */
public interface StabilityConfig {

    @NotNull HwUiConfig getHwUiConfig();

    @NotNull CrashlyticsConfig getCrashlyticsConfig();
}

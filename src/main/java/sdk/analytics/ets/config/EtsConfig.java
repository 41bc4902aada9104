/*
 * Settings for ETS event batching and retention, with a factory for the fallback config.
 */
package sdk.analytics.ets.config;

import org.jetbrains.annotations.NotNull;

public interface EtsConfig {
    int getBatchThresholdCount();

    long getBatchTimeThresholdSeconds();

    int getEventLifetimeDays();

    boolean isEnabled();

    @NotNull
    EtsConfigDefaults DEFAULTS = EtsConfigDefaults.INSTANCE;

    final class EtsConfigDefaults {
        public static final EtsConfigDefaults INSTANCE = new EtsConfigDefaults();

        @NotNull public final EtsConfig createDefault() {
            // The default is disabled and keeps the builder defaults of 20 days lifetime, 60
            // seconds and 50 events.
            EtsConfigImpl.EtsConfigBuilder builder = new EtsConfigImpl.EtsConfigBuilder();
            builder.setEnabled(false);
            return builder.build();
        }
    }
}

/*
 * Immutable bundle of the server-events, aggregator and properties configs, compared and hashed by
 * all three. The companion builds a default from ServerEventsConfig.createDisabled, the default
 * AggregatorConfig and PropertiesConfig.createEmpty.
 */
package app.analytics.config2;

import app.aggregator.config.AggregatorConfig;
import h.e.c.properties.PropertiesConfig;
import app.serverevents.config.ServerEventsConfig;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AnalyticsConfig {

    @NotNull
    public final ServerEventsConfig serverEventsConfig;
    @NotNull
    public final AggregatorConfig aggregatorConfig;
    @NotNull
    public final PropertiesConfig propertiesConfig;
    @NotNull
    public static final Companion Companion = new Companion();

    public AnalyticsConfig(@NotNull ServerEventsConfig serverEventsConfig, @NotNull AggregatorConfig aggregatorConfig,
            @NotNull PropertiesConfig propertiesConfig) {
        super();
        this.serverEventsConfig = serverEventsConfig;
        this.aggregatorConfig = aggregatorConfig;
        this.propertiesConfig = propertiesConfig;
    }

    @NotNull
    public final ServerEventsConfig getServerEventsConfig() {
        return serverEventsConfig;
    }

    @NotNull
    public final AggregatorConfig getAggregatorConfig() {
        return aggregatorConfig;
    }

    @NotNull
    public final PropertiesConfig getPropertiesConfig() {
        return propertiesConfig;
    }

    @Override
    @NotNull
    public String toString() {
        return "AnalyticsConfig(serverEventsConfig=" + serverEventsConfig + ", aggregatorConfig=" + aggregatorConfig + ", propertiesConfig=" + propertiesConfig + ")";
    }

    @Override
    public int hashCode() {
        // Combines the three hashes as ((s * 31) + a) * 31 + p, with a null field contributing 0.
        // For example, hashes 1, 180 and 2 give ((31 + 180) * 31) + 2 = 6543.
        int result = (serverEventsConfig != null ? serverEventsConfig.hashCode() : 0) * 31;
        result = (result + (aggregatorConfig != null ? aggregatorConfig.hashCode() : 0)) * 31;
        return result + (propertiesConfig != null ? propertiesConfig.hashCode() : 0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Identity returns true. Otherwise only another AnalyticsConfig whose three fields are
        // each equal by Objects.equals matches, so equality depends on the component classes' own
        // equals.
        if (this != other) {
            if (other instanceof AnalyticsConfig) {
                AnalyticsConfig config = (AnalyticsConfig) other;
                if (Objects.equals(serverEventsConfig, config.serverEventsConfig)
                        && Objects.equals(aggregatorConfig, config.aggregatorConfig)
                        && Objects.equals(propertiesConfig, config.propertiesConfig)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public static final class Companion {

        public Companion() {
            super();
        }

        /**
         * Creates the default config.
         */
        @NotNull
        public final AnalyticsConfig getDefault() {
            // Each call builds a new instance, so callers should compare defaults with equals
            // rather than by reference.
            return new AnalyticsConfig(ServerEventsConfig.companion.createDisabled(), AggregatorConfig.Companion.createDefault(), PropertiesConfig.companion.createEmpty());
        }
    }
}

/*
 * Value type for an EtsConfig, with equality, hash and text form over its four fields.
 * EtsConfigBuilder starts disabled with defaults of 20 days, 60 seconds and 50 events and lets
 * callers override each field. On build it replaces values below their lower bounds with those
 * defaults before creating the instance.
 */
package sdk.analytics.ets.config;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EtsConfigImpl implements EtsConfig {
    public final int batchThresholdCount;
    public final long batchTimeThresholdSeconds;
    public final boolean enabled;
    public final int eventLifetimeDays;

    public EtsConfigImpl(boolean enabled, int eventLifetimeDays, long batchTimeThresholdSeconds, int batchThresholdCount) {
        this.enabled = enabled;
        this.eventLifetimeDays = eventLifetimeDays;
        this.batchTimeThresholdSeconds = batchTimeThresholdSeconds;
        this.batchThresholdCount = batchThresholdCount;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof EtsConfigImpl) {
                EtsConfigImpl etsConfigImpl = (EtsConfigImpl) obj;
                // Compares through the getters, so two instances are equal exactly when all four
                // fields match; any other EtsConfig implementation is never equal.
                if (isEnabled() == etsConfigImpl.isEnabled() && getEventLifetimeDays() == etsConfigImpl.getEventLifetimeDays() && getBatchTimeThresholdSeconds() == etsConfigImpl.getBatchTimeThresholdSeconds() && getBatchThresholdCount() == etsConfigImpl.getBatchThresholdCount()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int getBatchThresholdCount() {
        return this.batchThresholdCount;
    }

    @Override
    public long getBatchTimeThresholdSeconds() {
        return this.batchTimeThresholdSeconds;
    }

    @Override
    public int getEventLifetimeDays() {
        return this.eventLifetimeDays;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public int hashCode() {
        int enabledHash = isEnabled() ? 1 : 0;
        // Standard 31-multiplier combination; enabled, 20 days, 60 seconds and 50 events gives
        // ((1*31+20)*31+60)*31+50 = 50921.
        return (((enabledHash * 31) + getEventLifetimeDays()) * 31 + Long.hashCode(getBatchTimeThresholdSeconds())) * 31 + getBatchThresholdCount();
    }

    @Override
    @NotNull
    public String toString() {
        return "EtsConfigImpl(isEnabled=" + isEnabled() + ", eventLifetimeDays=" + getEventLifetimeDays() + ", batchTimeThresholdSeconds=" + getBatchTimeThresholdSeconds() + ", batchThresholdCount=" + getBatchThresholdCount() + ")";
    }

    public static final class EtsConfigBuilder {
        public int batchThresholdCount = 50;
        public long batchTimeThresholdSeconds = 60L;
        /**
         * Left false by default, so a builder must be told to enable.
         */
        public boolean enabled;
        public int eventLifetimeDays = 20;

        @NotNull
        public final EtsConfig build() {
            // Out-of-range values fall back to the defaults
            if (this.eventLifetimeDays <= 0) {
                this.eventLifetimeDays = 20;
            }
            if (this.batchThresholdCount < 25) {
                this.batchThresholdCount = 50;
            }
            if (this.batchTimeThresholdSeconds < 30L) {
                this.batchTimeThresholdSeconds = 60L;
            }
            // The corrections are written back into the builder fields, so the builder keeps the
            // adjusted values after build.
            return new EtsConfigImpl(this.enabled, this.eventLifetimeDays, this.batchTimeThresholdSeconds, this.batchThresholdCount);
        }

        @NotNull
        public final EtsConfigBuilder setBatchThresholdCount(int batchThresholdCount) {
            this.batchThresholdCount = batchThresholdCount;
            return this;
        }

        @NotNull
        public final EtsConfigBuilder setBatchTimeThresholdSeconds(long batchTimeThresholdSeconds) {
            this.batchTimeThresholdSeconds = batchTimeThresholdSeconds;
            return this;
        }

        @NotNull
        public final EtsConfigBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        @NotNull
        public final EtsConfigBuilder setEventLifetimeDays(int eventLifetimeDays) {
            this.eventLifetimeDays = eventLifetimeDays;
            return this;
        }
    }
}

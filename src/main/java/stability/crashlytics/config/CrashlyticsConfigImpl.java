/*
 * Implements CrashlyticsConfig as an immutable value of one flag, built through the nested Builder
 * and compared by that flag alone.
 */
package stability.crashlytics.config;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CrashlyticsConfigImpl
        implements CrashlyticsConfig {

    public final boolean analyticsLogsEnabled;

    @Override
    public boolean isAnalyticsLogsEnabled() {
        return this.analyticsLogsEnabled;
    }

    public CrashlyticsConfigImpl(final boolean analyticsLogsEnabled) {
        this.analyticsLogsEnabled = analyticsLogsEnabled;
    }

    public static final class Builder {

        /**
         * No constructor sets this, so it starts false; CrashlyticsConfig.DEFAULT therefore has
         * analytics logs disabled.
         */
        public boolean analyticsLogsEnabled;

        @NotNull
        public final Builder setAnalyticsLogsEnabled(final boolean value) {
            this.analyticsLogsEnabled = value;
            return this;
        }

        @NotNull
        public final CrashlyticsConfig build() {
            return new CrashlyticsConfigImpl(this.analyticsLogsEnabled);
        }
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            // Only CrashlyticsConfigImpl instances can be equal, so another CrashlyticsConfig
            // implementation with the same flag still counts as different, for example in
            // CrashlyticsLogger.setConfig's comparison.
            if (o instanceof CrashlyticsConfigImpl) {
                CrashlyticsConfigImpl other = (CrashlyticsConfigImpl) o;
                return this.isAnalyticsLogsEnabled() == other.isAnalyticsLogsEnabled();
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        boolean enabled = this.isAnalyticsLogsEnabled();
        // Yields 1 for true and 0 for false, so equal flags always hash alike.
        return enabled ? 1 : (enabled ? 1 : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "CrashlyticsConfigImpl(isAnalyticsLogsEnabled=" + this.isAnalyticsLogsEnabled() + ")";
    }
}

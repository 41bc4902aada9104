/*
 * Declares the single analytics-logs flag, with DEFAULT as the shared Companion whose
 * createDefault builds a CrashlyticsConfigImpl from a fresh builder, leaving the flag false.
 */
package stability.crashlytics.config;

import org.jetbrains.annotations.NotNull;

/**
 * Stability crashlytics module configuration.
 */
public interface CrashlyticsConfig {

    boolean isAnalyticsLogsEnabled();

    final class Companion {

        public static final CrashlyticsConfig.Companion INSTANCE;

        @NotNull
        public final CrashlyticsConfig createDefault() {
            return new CrashlyticsConfigImpl.Builder().build();
        }

        static {
            INSTANCE = new CrashlyticsConfig.Companion();
        }
    }

    @NotNull
    CrashlyticsConfig.Companion DEFAULT = CrashlyticsConfig.Companion.INSTANCE;
}

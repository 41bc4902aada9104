package app.core.log;

import app.abtest.module.AbTestModule;
import app.lifecycle.log.LifecycleLogger;
import app.rate.log.RateLog;
import battery.app.BatteryModule;
import config.module.ConfigModule;
import ets.tracker.EtsTrackerModule;
import h.e.c.logging.AnalyticsModule;
import h.e.f.module.BillingModule;
import identification.module.IdentificationModule;
import sdk.core.crosspromo.log.CrossPromoLogs;
import stability.log.StabilityLogger;
import web.connection.logging.WebLogger;

import java.util.logging.Level;

import org.jetbrains.annotations.NotNull;

/**
 * Log level of the module loggers outside ads (AdsLogger passes its level to the ads ones).
 * SdkBaseApplication gives both the same level.
 */
public final class LogLevels {

    @NotNull
    public static final LogLevels INSTANCE = new LogLevels();

    @NotNull
    private volatile Level logLevel = Level.INFO;

    private LogLevels() {
    }

    @NotNull
    public Level getLogLevel() {
        return this.logLevel;
    }

    /**
     * A module logger left out of this list keeps its own level.
     */
    public void setLogLevel(@NotNull Level level) {
        this.logLevel = level;
        LifecycleLogger.INSTANCE.setLogLevel(level);
        ConfigModule.instance.setLogLevel(level);
        AbTestModule.INSTANCE.setLogLevel(level);
        AnalyticsModule.instance.setLogLevel(level);
        EtsTrackerModule.INSTANCE.setLogLevel(level);
        IdentificationModule.INSTANCE.setLogLevel(level);
        BillingModule.INSTANCE.setLogLevel(level);
        RateLog.INSTANCE.setLogLevel(level);
        StabilityLogger.INSTANCE.setLogLevel(level);
        BatteryModule.INSTANCE.setLogLevel(level);
        WebLogger.INSTANCE.setLogLevel(level);
        CrossPromoLogs.logger.setLogLevel(level);
    }
}

package stability.log;

import app.logger.ModuleLogger;

import org.jetbrains.annotations.NotNull;

public final class StabilityLogger
        extends ModuleLogger {

    /**
     * Shared instance that the config setters use to report changes.
     */
    @NotNull
    public static final StabilityLogger INSTANCE = new StabilityLogger();

    public StabilityLogger() {
        super("StabilityModule", "com.lorrafen.stability");
    }
}

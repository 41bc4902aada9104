/*
 * Single shared Logger2 instance that the HwUi and Crashlytics config setters use to report
 * changes.
 */
package stability.log;

import app.sdk.log.Logger2;

import org.jetbrains.annotations.NotNull;

public final class StabilityLogger
        extends Logger2 {

    @NotNull
    public static final StabilityLogger INSTANCE = new StabilityLogger();

    public StabilityLogger() {
        super("StabilityModule", "com.lorrafen.stability");
    }
}

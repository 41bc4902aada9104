/*
 * Shared logger for the rate code, created with the tag RateModule and the package string shown.
 */
package app.rate.log;

import app.sdk.log.Logger2;

import org.jetbrains.annotations.NotNull;

public final class RateLog extends Logger2 {
    @NotNull
    public static final RateLog INSTANCE = new RateLog();

    public RateLog() {
        super("RateModule", "com.lorrafen.rate");
    }
}

/*
 * Shared logger for the analytics code. The providers, the properties reporter and the server
 * events pipeline write their warnings, errors and info through the static instance.
 */
package h.e.c.logging;

import app.sdk.log.Logger2;

import org.jetbrains.annotations.NotNull;

/**
 * Analytics module logger.
 */
public final class AnalyticsModule extends Logger2 {

    @NotNull
    public static final AnalyticsModule instance = new AnalyticsModule();

    public AnalyticsModule() {
        super("AnalyticsModule", "com.lorrafen.analytics");
    }
}

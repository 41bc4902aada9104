/*
 * Shared Logger2 instance for this module, built with two fixed strings, used for info and error
 * messages.
 */
package ets.tracker;

import app.sdk.log.Logger2;

import org.jetbrains.annotations.NotNull;

public final class EtsTrackerModule extends Logger2 {

    @NotNull
    public static final EtsTrackerModule INSTANCE = new EtsTrackerModule();

    public EtsTrackerModule() {
        super("EtsTrackerModule", "com.acmeapps.analytics.ets");
    }
}

package h.e.c.serverevents;

import h.e.c.logging.AnalyticsModule;

/**
 * An action with no input that only logs completion of ad id loading.
 */
public final class IdentificationLoadedLogger implements j.b.g0.a {


    public static final IdentificationLoadedLogger INSTANCE = new IdentificationLoadedLogger();

    @Override
    public final void run() {
        AnalyticsModule.instance.info("[ServerEvents] identification loading completed");
    }
}

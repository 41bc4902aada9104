/*
 * Action run when the advertising id step of the server events chain completes. It logs the
 * completion before the chain moves on to session tracking.
 */
package h.e.c.serverevents;

import h.e.c.logging.AnalyticsModule;

public final class IdentificationLoadedLogger implements io.reactivex.functions.Action {


    public static final IdentificationLoadedLogger INSTANCE = new IdentificationLoadedLogger();

    @Override
    public final void run() {
        AnalyticsModule.instance.info("[ServerEvents] identification loading completed");
    }
}

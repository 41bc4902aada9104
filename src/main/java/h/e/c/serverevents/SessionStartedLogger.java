/*
 * Consumer run for each active-session value that passes the filter. It logs that a session
 * started, before the chain waits for the server events config.
 */
package h.e.c.serverevents;

import h.e.c.logging.AnalyticsModule;

import io.reactivex.functions.Consumer;

public final class SessionStartedLogger<T> implements Consumer<Boolean> {

    public static final SessionStartedLogger INSTANCE = new SessionStartedLogger<>();

    @Override
    public final void accept(Boolean t) {
        AnalyticsModule.instance.info("[ServerEvents] New session started, waiting for config");
    }
}

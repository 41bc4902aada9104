package h.e.c.serverevents;

import h.e.c.logging.AnalyticsModule;

import j.b.g0.f_2;

/**
 * Logs a started session. The Boolean value itself is ignored.
 */
public final class SessionStartedLogger<T> implements f_2<Boolean> {

    public static final SessionStartedLogger INSTANCE = new SessionStartedLogger<>();

    @Override
    public final void accept(Boolean t) {
        AnalyticsModule.instance.info("[ServerEvents] New session started, waiting for config");
    }
}

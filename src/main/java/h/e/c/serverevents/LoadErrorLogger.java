package h.e.c.serverevents;

import h.e.c.logging.AnalyticsModule;

import j.b.g0.f_2;

/**
 * Only logs the error message at info level. The Throwable is not rethrown.
 */
public final class LoadErrorLogger<T> implements f_2<Throwable> {

    public static final LoadErrorLogger INSTANCE = new LoadErrorLogger<>();

    @Override
    public final void accept(Throwable t) {
        AnalyticsModule.instance.info("[ServerEvents] loading server side events failed: " + t.getMessage());
    }
}

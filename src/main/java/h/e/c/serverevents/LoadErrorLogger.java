/*
 * Consumer that logs the message of a failed server events request at info level. The error itself
 * is then replaced by the empty-list fallback.
 */
package h.e.c.serverevents;

import h.e.c.logging.AnalyticsModule;

import io.reactivex.functions.Consumer;

public final class LoadErrorLogger<T> implements Consumer<Throwable> {

    public static final LoadErrorLogger INSTANCE = new LoadErrorLogger<>();

    @Override
    public final void accept(Throwable t) {
        AnalyticsModule.instance.info("[ServerEvents] loading server side events failed: " + t.getMessage());
    }
}

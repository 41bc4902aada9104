/*
 * Writes a failed server-event load to the analytics error log with the throwable's message
 * appended; the repository passes the shared INSTANCE to doOnError.
 */
package app.serverevents.load;

import h.e.c.logging.AnalyticsModule;

import io.reactivex.functions.Consumer;

public final class LoadErrorLogger<T> implements Consumer<Throwable> {
    public static final LoadErrorLogger INSTANCE = new LoadErrorLogger<>();

    @Override
    public final void accept(Throwable th) {
        AnalyticsModule.instance.error("LoadServerEvents error: " + th.getMessage());
    }
}

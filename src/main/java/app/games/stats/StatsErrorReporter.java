/*
 * Forwards stream errors to CrashReporter as non-fatal reports. Used with doOnError, it only
 * observes, so the error still reaches the subscriber.
 */
package app.games.stats;

import app.analytics2.CrashReporter;

import io.reactivex.functions.Consumer;

public final class StatsErrorReporter implements Consumer<Throwable> {
    public static final StatsErrorReporter INSTANCE = new StatsErrorReporter();

    @Override
    public final void accept(Throwable it) {
        CrashReporter.reportNonFatal(it);
    }
}

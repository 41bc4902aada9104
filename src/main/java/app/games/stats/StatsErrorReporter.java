package app.games.stats;

import app.analytics2.CrashReporter;

import j.b.g0.f_2;

/**
 * Reports each error to CrashReporter as non-fatal and does not rethrow it.
 */
public final class StatsErrorReporter implements f_2<Throwable> {
    public static final StatsErrorReporter INSTANCE = new StatsErrorReporter();

    @Override
    public final void accept(Throwable it) {
        CrashReporter.reportNonFatal(it);
    }
}

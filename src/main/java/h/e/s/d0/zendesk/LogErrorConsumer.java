package h.e.s.d0.zendesk;

import app.analytics2.CrashReporter;

/**
 * Log errors
 */
public final class LogErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {

    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    @Override
    public final void accept(Throwable t) {
        // Init failures are reported as non-fatal instead of crashing.
        CrashReporter.reportNonFatal(t);
    }
}

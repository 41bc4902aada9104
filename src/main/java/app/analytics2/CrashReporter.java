package app.analytics2;

import java.util.Arrays;

import timber.log.Timber;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CrashReporter {

    /**
     * Wraps the message in a Throwable so the report carries a stack trace. A null message is
     * accepted.
     */
    public static final void logNonFatal(@Nullable String message) {
        Throwable exception = new Throwable(message);
        try { // Try to remove this method from stack traces
            StackTraceElement[] traces = exception.getStackTrace();
            // Drops the first frame, logNonFatal itself, so the trace starts at the caller. If
            // trimming fails, the full trace is kept.
            exception.setStackTrace(Arrays.copyOfRange(traces, 1, traces.length));
        } catch (Throwable e) {
            Timber.e(e, "Can't trim stack trace");
        }
        reportNonFatal(exception);
    }

    public static final void reportNonFatal(@NotNull Throwable th) {
        try {
            // A failed send is caught and logged. The throwable is logged either way.
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(th);
        } catch (Throwable e) {
            Timber.e(e, "Can't send crash event");
        }
        Timber.e(th, "Non-Fatal");
    }
}

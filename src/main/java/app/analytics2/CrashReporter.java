package app.analytics2;

import app.res.UncaughtListener;

import java.util.Arrays;

import timber.log.Timber;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CrashReporter implements UncaughtListener {

    /**
     * The one listener that reports crashes; StabilityModule registers it with the application.
     */
    public static final CrashReporter INSTANCE = new CrashReporter();

    /**
     * A crash that no code caught goes to Crashlytics as a fatal report, before the process ends.
     */
    @Override
    public void onUncaughtException(@Nullable Thread thread, @Nullable Throwable throwable) {
        com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics =
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance();
        crashlytics.log("Fatal exception in thread " + (thread != null ? thread.getName() : null));
        crashlytics.recordException(throwable);
    }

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

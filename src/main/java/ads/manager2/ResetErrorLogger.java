/*
 * Reports errors from the remote config update stream to CrashReporter as non-fatal instead of
 * logging them.
 */
package ads.manager2;

import app.analytics2.CrashReporter;

import io.reactivex.functions.Consumer;

public final class ResetErrorLogger<T> implements Consumer<Throwable> {

    public static final ResetErrorLogger INSTANCE = new ResetErrorLogger();

    @Override
    public final void accept(Throwable it) {
        CrashReporter.reportNonFatal(it);
    }
}

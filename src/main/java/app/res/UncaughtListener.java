/*
 * Receives uncaught exceptions that SdkBaseApplication's handler forwards, with thread and
 * throwable.
 */
package app.res;

import org.jetbrains.annotations.Nullable;

public interface UncaughtListener {

    void onUncaughtException(@Nullable Thread thread, @Nullable Throwable throwable);
}

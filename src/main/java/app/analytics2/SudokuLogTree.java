/*
 * Timber consults isLoggable first, so verbose, debug and info messages, the Android levels below
 * Log.WARN, are dropped before log runs.
 */
package app.analytics2;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Log tree that keeps messages of priority 5 and above, tagged "Sudoku"
 */

public final class SudokuLogTree extends Timber.DebugTree {
    @Override
    public boolean isLoggable(@Nullable String tag, int priority) {
        return priority >= 5;
    }

    @Override
    public void log(int priority, @Nullable String tag, @NotNull String message, @Nullable Throwable t) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        // The tag passed in by Timber is replaced by a fixed one.
        super.log(priority, "Sudoku", message, t);
    }
}

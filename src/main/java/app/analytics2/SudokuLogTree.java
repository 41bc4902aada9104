package app.analytics2;

import o.a.a;

import k.x.d.k_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Log tree that keeps messages of priority 5 and above, tagged "Sudoku"
 */

public final class SudokuLogTree extends a.b {
    @Override
    public boolean j(@Nullable String tag, int priority) {
        // The tag plays no part; priorities below 5 are dropped.
        return priority >= 5;
    }

    @Override
    public void k(int priority, @Nullable String tag, @NotNull String message, @Nullable Throwable t) {
        k_2.f(message, "message");
        // Whatever tag the caller gave is replaced by "Sudoku".
        super.k(priority, "Sudoku", message, t);
    }
}

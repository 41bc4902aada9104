package app.sudoku.grid;

import org.jetbrains.annotations.NotNull;

/**
 * Text drawn for a cell value or a note digit.
 */
public final class CellText {

    /**
     * The digit as text, or an empty string for 0 (an empty cell). Values above 9 on large boards
     * are written out in full, e.g. 12 gives "12".
     */
    @NotNull
    public static String toText(int value) {
        return value <= 0 ? "" : String.valueOf(value);
    }
}

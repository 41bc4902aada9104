/*
 * Builds square grids of fresh cells for a board size and describes an empty board as a string of
 * zeros.
 */
package app.level.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class GridBoard extends Board {

    public static final Factory factory = new Factory((DefaultConstructorMarker) null);

    /**
     * refreshCells runs only after the superclass constructor has taken the cells.
     */
    public GridBoard(@NotNull Cell[][] cells) {
        super(cells);

        refreshCells();
    }

    public static final class Factory {
        /**
         * Makes an n by n grid, with n from getSize(), and puts a separate new Cell in every slot
         * so no two slots share a cell.
         */
        @NotNull
        public final Board createEmptyGrid(@NotNull BoardSize type) {
            int n = type.getSize();
            Cell[][] res = new Cell[n][];

            Cell[] item$iv$iv;

            for (int i = 0; i < n; ++i) {
                int n2 = type.getSize();
                item$iv$iv = new Cell[n2];

                for (int i2 = 0; i2 < n2; ++i2) {
                    Cell cell;
                    cell = new Cell();
                    item$iv$iv[i2] = cell;
                }

                res[i] = item$iv$iv;
            }

            return (Board) (new GridBoard(res));
        }

        /**
         * Writes one '0' per cell from getCountCells(). The 9x9 size puts them back to back, and
         * every other size joins them with commas without truncation. Example: a count of 4 gives
         * "0,0,0,0".
         */
        @NotNull
        public final String describeEmpty(@NotNull BoardSize type) {
            int size = type.getCountCells();
            char[] arr = new char[size];

            int i = 0;
            while (i < size) {
                arr[i] = '0';
                i++;
            }

            return BoardSize._9x9 == type ? new String(arr) : kotlin.collections.ArraysKt.joinToString(arr, ",", "", "", -1, "...", null);
        }

        public Factory() {

        }

        public Factory(DefaultConstructorMarker marker) { this(); }
    }
}

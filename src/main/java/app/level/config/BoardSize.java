/*
 * Defines the three supported grids by side length and block layout, and works out the cell and
 * neighbor counts once in the constructor. sectorIndex turns a row and a column into a block
 * number, and Companion.fromSize maps a side length back to a constant.
 */
package app.level.config;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum BoardSize {
    _6x6(6, 2, 3),
    _9x9(9, 3, 3),
    _16x16(16, 4, 4);

    public static final Companion Companion = new Companion(null);

    private final int size;
    private final int countCells;
    private final int countNeighborCells;
    private final boolean isExtSize;
    private final int countSectorsH;
    private final int countSectorsV;

    BoardSize(int size, int countSectorsH, int countSectorsV) {
        this.size = size;
        this.countSectorsH = countSectorsH;
        this.countSectorsV = countSectorsV;
        this.countCells = size * size;
        // Side 9 with 3 and 3 gives 27 - 3 - 3 = 21; side 6 gives 18 - 2 - 3 = 13; side 16 gives
        // 48 - 4 - 4 = 40.
        this.countNeighborCells = 3 * size
                - countSectorsH
                - countSectorsV;
        // True for 6x6 and 16x16, false for 9x9.
        isExtSize = 9 != size;
    }

    /**
     * On 6x6 (H=2, V=3), row 5 column 4 gives (5/2)*2 + 4/3 = 5, the last of six blocks.
     */
    public final int sectorIndex(int i, int j) {
        return (i / countSectorsH) * countSectorsH
                + j / countSectorsV;
    }

    public final int getCountCells() {
        return countCells;
    }

    public final int getCountNeighborCells() {
        return countNeighborCells;
    }

    public final int getCountSectorsH() {
        return countSectorsH;
    }

    public final int getCountSectorsV() {
        return countSectorsV;
    }

    public final int getSize() {
        return size;
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final BoardSize fromSize(int size) {
            // Any other size, such as 12 or 0, falls back to _9x9.
            return 6 == size ? _6x6 : 16 == size ? _16x16 : _9x9;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

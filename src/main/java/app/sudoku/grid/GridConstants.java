/*
 * Re-exports SmallResourceIds.gridSize as a static constant with a getter.
 */
package app.sudoku.grid;

import app.res.SmallResourceIds;

public final class GridConstants {
  public static final int size = SmallResourceIds.gridSize;

  public static final int getSize() {
    return size;
  }
}

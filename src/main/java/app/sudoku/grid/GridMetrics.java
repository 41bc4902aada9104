/*
 * Computes the pixel layout of a board split into sectors of cells: the sector lines, each cell's
 * left and top, and the edges between cells inside a sector. The constructor only allocates zeroed
 * arrays sized from the BoardSize. resize fills them and must run before any position is read; it
 * returns false without doing any work when the size has not changed. CageRenderer reads cellXs,
 * cellYs, cellWidth and cellHeight from here.
 */
package app.sudoku.grid;

import app.level.config.BoardSize;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class GridMetrics {
  public float height;
  public float width;
  public float cellHeight;
  public float cellWidth;
  @NotNull public final BoardSize type;
  /**
   * gap separates cells inside a sector; margin separates sectors from each other and from the
   * outer border.
   */
  public final float gap;
  public final float margin;
  @NotNull public float[] columnLines;
  @NotNull public float[] rowLines;
  @NotNull public float[] cellLefts;
  @NotNull public float[] cellTops;
  @NotNull public float[] cellXs;
  @NotNull public float[] cellYs;

  public GridMetrics(@NotNull BoardSize type, float gap, float margin) {
    Intrinsics.checkParameterIsNotNull(type, "type");

    this.type = type;
    this.gap = gap;
    this.margin = margin;

    int i = this.type.getSize() / this.type.getCountSectorsH();
    int k = this.type.getSize() / this.type.getCountSectorsV();
    this.columnLines = new float[this.type.getCountSectorsH() + 1];
    this.rowLines = new float[this.type.getCountSectorsV() + 1];
    // One entry per inner cell edge: a sector of i cells has i - 1 of them.
    this.cellLefts = new float[this.type.getCountSectorsH() * (i - 1)];
    this.cellTops = new float[this.type.getCountSectorsV() * (k - 1)];
    this.cellXs = new float[this.type.getSize()];
    this.cellYs = new float[this.type.getSize()];
  }

  public final float getHeight() {
    return this.height;
  }

  public final float getWidth() {
    return this.width;
  }

  public final float getCellHeight() {
    return this.cellHeight;
  }

  public final float getCellWidth() {
    return this.cellWidth;
  }

  @NotNull
  public final float[] getCellXs() {
    return this.cellXs;
  }

  @NotNull
  public final float[] getCellYs() {
    return this.cellYs;
  }

  public final float getGap() {
    return this.gap;
  }

  @NotNull
  public final float[] getCellLefts() {
    return this.cellLefts;
  }

  @NotNull
  public final float[] getCellTops() {
    return this.cellTops;
  }

  public final float getMargin() {
    return this.margin;
  }

  @NotNull
  public final float[] getColumnLines() {
    return this.columnLines;
  }

  @NotNull
  public final float[] getRowLines() {
    return this.rowLines;
  }

  public final boolean resize(int w, int h) {
    if (this.width == (float) w && this.height == (float) h) {
      return false;
    } else {
      this.width = (float) w;
      this.height = (float) h;

      int i = this.type.getSize() / this.type.getCountSectorsH();
      int k = this.type.getSize() / this.type.getCountSectorsV();
      // a is one sector's width after removing sectorsH + 1 margins; cellWidth then removes i - 1
      // gaps and splits the rest. With width 300, 3 sectors of 3 cells, margin 6 and gap 2: a =
      // (300 - 24) / 3 = 92, and cellWidth = (92 - 4) / 3 ≈ 29.33.
      float a = (this.width - (float) (this.type.getCountSectorsH() + 1) * this.margin) / (float)
          this.type.getCountSectorsH();
      float b = (this.height - (float) (this.type.getCountSectorsV() + 1) * this.margin) / (float)
          this.type.getCountSectorsV();
      this.cellWidth = (a - (float) (i - 1) * this.gap) / (float) i;
      this.cellHeight = (b - (float) (k - 1) * this.gap) / (float) k;
      // The arrays are reallocated on every resize, so callers must fetch them again after a
      // resize instead of keeping earlier references.
      this.columnLines = new float[this.type.getCountSectorsH() + 1];
      this.rowLines = new float[this.type.getCountSectorsV() + 1];
      this.cellLefts = new float[this.type.getCountSectorsH() * (i - 1)];
      this.cellTops = new float[this.type.getCountSectorsV() * (k - 1)];
      this.cellXs = new float[this.type.getSize()];
      this.cellYs = new float[this.type.getSize()];
      int col = 0;
      int sectorsH = this.type.getCountSectorsH();
      // The loop runs sectorsH + 1 times so that the final border line is recorded, and that last
      // pass fills no cells. In the example the lines fall at 0, 98, 196 and 294, and the cells of
      // sector 0 start at 6, 37.33 and 68.67.
      if (0 <= sectorsH) {
        do {
          float left = (float) col * (a + this.margin);
          this.columnLines[col] = left;
          float cellRight = left + this.margin;
          if (col < this.type.getCountSectorsH()) { // not on the border
            for (int k2 = 0; k2 < i; k2++) {
              this.cellXs[col * i + k2] = cellRight;
              cellRight += this.cellWidth;
              if (k2 < i - 1) {
                // Stores the x where a cell ends and the gap begins, skipped for a sector's last
                // cell; in the example these are 35.33 and 66.67.
                this.cellLefts[col * (i - 1) + k2] = cellRight;
              }
              cellRight += this.gap;
            }
          }

          if (col == sectorsH) {
            break;
          }

          ++col;
        } while (true);
      }

      // Rows repeat the column pass, using the height, the margin and the gap.
      int row = 0;
      int sectorsV = this.type.getCountSectorsV();
      if (0 <= sectorsV) {
        float top;
        do {
          top = (float) row * (b + this.margin);
          this.rowLines[row] = top;
          float cellBottom = top + this.margin;
          if (row < this.type.getCountSectorsV()) { // not on the border
            for (int l = 0; l < k; l++) {
              this.cellYs[row * k + l] = cellBottom;
              cellBottom += this.cellHeight;
              if (l < k - 1) {
                this.cellTops[row * (k - 1) + l] = cellBottom;
              }
              cellBottom += this.gap;
            }
          }

          if (row == sectorsV) {
            break;
          }

          ++row;
        } while (true);
      }

      return true;
    }
  }
}

/*
 * Pairs a cell's data object with an optional drawable. It also holds three rectangles that start
 * empty for layout code to fill, and a size derived once from the data's progress. Equality and
 * hashing look only at the data and the drawable, so filling or changing the rectangles never
 * changes how cells compare or hash.
 */
package app.sudoku.grid;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.level.config.GridCellDto;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GridCell {
  @NotNull
  public final RectF outerRect;
  @NotNull
  public final RectF innerRect;
  @NotNull
  public final RectF hitRect;
  @NotNull
  public final GridCellDto dto;
  @Nullable
  public final Drawable drawable;
  /**
   * Fixed at construction from the dto progress through PaintUtils.percentToDegrees.
   */
  public final float size;

  @NotNull
  public final RectF getInnerRect() {
    return this.innerRect;
  }

  @NotNull
  public final RectF getOuterRect() {
    return this.outerRect;
  }

  @NotNull
  public final RectF getHitRect() {
    return this.hitRect;
  }

  @Nullable
  public final Drawable getDrawable() {
    return this.drawable;
  }

  @NotNull
  public final GridCellDto getDto() {
    return this.dto;
  }

  public final float getSize() {
    return this.size;
  }

  /**
   * The rectangles are allocated empty here and stay all zero until they are set elsewhere.
   */
  public GridCell(@NotNull GridCellDto dto, @Nullable Drawable drawable) {
    Intrinsics.checkParameterIsNotNull(dto, "dto");
    this.dto = dto;
    this.drawable = drawable;
    this.outerRect = new RectF();
    this.innerRect = new RectF();
    this.hitRect = new RectF();
    this.size = PaintUtils.percentToDegrees(this.dto.getProgress());
  }

  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof GridCell)) {
      return false;
    } else {
      GridCell otherCell = (GridCell) other;

      return Intrinsics.areEqual(this.dto, otherCell.dto) &&
          Intrinsics.areEqual(this.drawable, otherCell.drawable);
    }
  }

  /**
   * 31 times the dto hash plus the drawable hash, with 0 for a null drawable, matching the two
   * fields that equals compares.
   */
  public int hashCode() {
    GridCellDto dto = this.dto;
    int result = (dto != null ? dto.hashCode() : 0) * 31;
    Drawable drawable = this.drawable;
    result += drawable != null ? drawable.hashCode() : 0;
    return result;
  }

  @NotNull
  public String toString() {
    return "GridCell(dto=" + this.dto + ", drawable=" + this.drawable + ")";
  }
}

/*
 * Holds what is needed to paint one cage: its outline path, its sum label, where the label goes
 * and how big it measured, and a clip path that keeps the dashed outline out from under the label.
 * CageRenderer.computeCages builds instances and CageRenderer.draw reads them back through the
 * getters. equals, hashCode and toString cover all five fields.
 */
package app.sudoku.grid;

import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Cage {
  @NotNull
  public final Path path;
  @NotNull
  public final String sum;
  /**
   * Top-left anchor of the sum label; draw adds the textBounds height to its y because drawText
   * takes a baseline.
   */
  @NotNull
  public final Point textPos;
  /**
   * Measured size of the sum text: its height sets the baseline offset and its width sets where
   * the clip region starts.
   */
  @NotNull
  public final Rect textBounds;
  @NotNull
  public final Path clipPath;

  @NotNull
  public final Path getClipPath() {
    return this.clipPath;
  }

  @NotNull
  public final Path getPath() {
    return this.path;
  }

  @NotNull
  public final String getSum() {
    return this.sum;
  }

  @NotNull
  public final Rect getTextBounds() {
    return this.textBounds;
  }

  @NotNull
  public final Point getTextPos() {
    return this.textPos;
  }

  /**
   * Each argument is checked and rejected if null before any field is assigned, so a built Cage
   * holds no null.
   */
  public Cage(@NotNull Path path, @NotNull String sum, @NotNull Point textPos, @NotNull Rect textBounds, @NotNull Path clipPath) {
    Intrinsics.checkParameterIsNotNull(path, "path");
    Intrinsics.checkParameterIsNotNull(sum, "sum");
    Intrinsics.checkParameterIsNotNull(textPos, "textPos");
    Intrinsics.checkParameterIsNotNull(textBounds, "textBounds");
    Intrinsics.checkParameterIsNotNull(clipPath, "clipPath");
    this.path = path;
    this.sum = sum;
    this.textPos = textPos;
    this.textBounds = textBounds;
    this.clipPath = clipPath;
  }

  public boolean equals(@Nullable Object othat) {
    if (this != othat) {
      if (othat instanceof Cage) {
        Cage cage = (Cage) othat;
        if (Intrinsics.areEqual(this.path, cage.path) && Intrinsics.areEqual(this.sum, cage.sum) && Intrinsics.areEqual(this.textPos, cage.textPos) && Intrinsics.areEqual(this.textBounds, cage.textBounds) && Intrinsics.areEqual(this.clipPath, cage.clipPath)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  /**
   * Folds the five field hashes in the order equals compares them, multiplying by 31 after each,
   * so cages that are equal hash alike.
   */
  public int hashCode() {
    Path path = this.path;
    int result = (path != null ? path.hashCode() : 0) * 31;
    String sum = this.sum;
    result = (result + (sum != null ? sum.hashCode() : 0)) * 31;
    Point textPos = this.textPos;
    result = (result + (textPos != null ? textPos.hashCode() : 0)) * 31;
    Rect textBounds = this.textBounds;
    result = (result + (textBounds != null ? textBounds.hashCode() : 0)) * 31;
    Path clipPath = this.clipPath;
    return result + (clipPath != null ? clipPath.hashCode() : 0);
  }

  @NotNull
  public String toString() {
    return "Cage(path=" + this.path + ", sum=" + this.sum + ", textPos=" + this.textPos + ", textBounds=" + this.textBounds + ", clipPath=" + this.clipPath + ")";
  }
}

/*
 * Reports whether a packed ARGB color has zero alpha, meaning fully transparent.
 */
package app.sudoku.grid;

import android.graphics.Color;

public final class ColorUtils {
    public static final boolean isTransparent(int $this$isTransparent) {
        return Color.alpha($this$isTransparent) == 0;
    }
}

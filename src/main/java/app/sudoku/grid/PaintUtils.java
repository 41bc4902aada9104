/*
 * Small drawing helpers: a count of difficulty levels, a clamp-and-scale from percent to arc
 * degrees, and a factory for antialiased paints with a given color and style.
 */
package app.sudoku.grid;

import android.graphics.Paint;

import app.level.generator.Difficulty;

import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PaintUtils {
    public static final int typeCount = Difficulty.values().length;

    public static final int getTypeCount() {
        return typeCount;
    }

    public static final float percentToDegrees(float $this$percentToDegrees) {
        // Clamps to 0..100 and then scales, so 25 gives 90, 150 gives 360 and -5 gives 0.
        return RangesKt.coerceIn($this$percentToDegrees, 0.0f, 100.0f) * 3.6f;
    }

    @NotNull
    public static final Paint createPaint(int color, @Nullable Paint.Style style) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        paint.setStyle(style);
        paint.setColor(color);
        return paint;
    }

    public static Paint createPaint$default(int i2, Paint.Style style, int i3, Object obj) {
        // bit 2 of the mask means no style was given
        if ((i3 & 2) != 0) {
            style = Paint.Style.FILL_AND_STROKE;
        }
        return createPaint(i2, style);
    }
}

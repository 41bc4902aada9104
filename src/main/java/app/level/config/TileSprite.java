/*
 * Describes one tile image at its final pixel size and draws its drawable onto a canvas. The
 * layout fields are fixed at construction, for example by TileScalerKt.scaleTile. The drawable is
 * set later through setDrawable and stays null until then; in that state draw paints nothing and
 * toScaledDrawable returns null.
 */
package app.level.config;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TileSprite
{
    public final int width;
    public final int height;
    public final int gravity;
    public final int offsetX;
    public final int offsetY;
    public final @Nullable String name;
    public final @Nullable String subPath;
    public final boolean legacy;
    /**
     * The only mutable field; draw also changes its bounds on every call.
     */
    public @Nullable Drawable drawable;
    public final boolean memoryOptimization;

    public TileSprite(
        final @Nullable String subPath,
        final @Nullable String name,
        final boolean legacy,
        final int gravity,
        final int offsetX,
        final int offsetY,
        final int width,
        final int height,
        final boolean memoryOptimization
    ) {
        this.subPath = subPath;
        this.name = name;
        this.legacy = legacy;
        this.gravity = gravity;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.width = width;
        this.height = height;
        this.memoryOptimization = memoryOptimization;
    }

    /**
     * Sets bounds on the stored drawable before drawing, so the rectangle from the last call stays
     * on it afterwards. When debugPaint is given, a rectangle with the same bounds is drawn over
     * the tile. Returns the drawn drawable, or null when none is set.
     */
    public final @Nullable Drawable draw(
        final int left, final int top, final int right, final int bottom,
        @NotNull Canvas c,
        @Nullable Paint debugPaint
    ) {
        if (drawable != null) {
            drawable.setBounds(left, top, right, bottom);

            drawable.draw(c);

            if (debugPaint != null) {
                c.drawRect(left, top, right, bottom, debugPaint);
            }

            return drawable;
        }
        return null;
    }

    public final @Nullable Drawable getDrawable() {
        return drawable;
    }

    public final int getGravity() {
        return gravity;
    }

    public final int getHeight() {
        return height;
    }

    public final boolean isLegacy() {
        return legacy;
    }

    public final boolean isMemoryOptimization()
    {
        return memoryOptimization;
    }

    public final @Nullable String getName() {
        return name;
    }

    public final int getOffsetX() {
        return offsetX;
    }

    public final int getOffsetY() {
        return offsetY;
    }

    public final @Nullable String getSubPath() {
        return subPath;
    }

    // Bitmap drawables are rescaled to width x height; any other drawable is returned as is
    public final @Nullable Drawable toScaledDrawable(@Nullable Resources resources)
    {
        Drawable d = drawable;
        if (d instanceof BitmapDrawable) {
            // createScaledBitmap with filtering on makes a new bitmap on every call, and width and
            // height must both be positive or Android throws IllegalArgumentException.
            Bitmap b = Bitmap.createScaledBitmap(
                ((BitmapDrawable) d).getBitmap(),
                width, height, true);
            // The new drawable takes its density from the given resources, and the stored drawable
            // is left as it was.
            d = new BitmapDrawable(resources, b);
        }
        return d;
    }

    public final int getWidth() {
        return width;
    }

    public final void setDrawable(@Nullable Drawable drawable) {
        this.drawable = drawable;
    }

    // Default-argument constructor: each set bit of mask replaces that parameter by its default
    public TileSprite(
        String subPath, String name, boolean legacy, int gravity, int offsetX, int offsetY,
        int width, int height, boolean memoryOptimization, int mask, DefaultConstructorMarker marker
    ) {
        // As in TileLayoutDto, bits 2 and 0x80 are tested in inverted form, and the default for
        // memoryOptimization is true.
        this((mask & 1) != 0 ? null : subPath, (mask & 2) == 0 ? name : null, (mask & 4) != 0 ? false : legacy,
            (mask & 8) != 0 ? 0 : gravity, (mask & 0x10) != 0 ? 0 : offsetX, (mask & 0x20) != 0 ? 0 : offsetY,
            (mask & 0x40) != 0 ? 0 : width, (mask & 0x80) == 0 ? height : 0,
            (mask & 0x100) != 0 ? true : memoryOptimization);
    }

    /**
     * Mask 511 replaces every argument with its default, so this sprite has null strings, zero
     * sizes and memoryOptimization true.
     */
    public TileSprite() {
        this((String) null, (String) null, false, 0, 0, 0, 0, 0, false, 511, (DefaultConstructorMarker) null);
    }
}

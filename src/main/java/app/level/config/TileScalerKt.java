/*
 * Scales a tile layout by a ratio into a TileSprite.
 */
package app.level.config;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class TileScalerKt {

    /**
     * Only the offsets, width and height are scaled, and each product is cast to int, which
     * truncates toward zero. Example: ratio 1.5 turns width 25 into 37 and offset -3 into -4. The
     * sprite's drawable starts null.
     */
    @NotNull
    public static final TileSprite scaleTile(@NotNull TileLayoutDto tile, final float ratio) {

        final Function1 scale = new Function1() {
            public int scale(final int value) {
                return (int)(value * ratio);
            }

            @Override public Object invoke(Object arg) {
                return (Integer)scale(((Number) arg).intValue());
            }
        };

        return new TileSprite(
            tile.getSubPath(),
            tile.getName(),
            tile.isLegacy(),
            tile.getGravity(),
            (Integer)scale.invoke(tile.getOffsetX()),
            (Integer)scale.invoke(tile.getOffsetY()),
            (Integer)scale.invoke(tile.getWidth()),
            (Integer)scale.invoke(tile.getHeight()),
            tile.isMemoryOptimization()
        );
    }
}

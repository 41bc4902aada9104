/*
 * Gson model of one tile's layout: optional path and name, a legacy flag, gravity, offsets, size
 * and a memory optimization flag. TileScalerKt.scaleTile turns it into a TileSprite, multiplying
 * the offsets and size by a ratio.
 */
package app.level.config;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

public class TileLayoutDto
{
    @SerializedName("subPath")
    private final @Nullable String subPath;

    @SerializedName("name")
    private final @Nullable String name;

    @SerializedName("legacy")
    private final boolean legacy;

    @SerializedName("gravity")
    private final int gravity;

    @SerializedName("offsetX")
    private final int offsetX;

    @SerializedName("offsetY")
    private final int offsetY;

    /**
     * The short JSON keys "w" and "h" fill width and height.
     */
    @SerializedName("w")
    private final int width;

    @SerializedName("h")
    private final int height;

    @SerializedName("memoryOptimization")
    private final boolean memoryOptimization;

    public TileLayoutDto(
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

    public final int getWidth() {
        return width;
    }

    // Default-argument constructor: each set bit of mask replaces that parameter by its default
    public TileLayoutDto(
        String subPath, String name, boolean legacy, int gravity, int offsetX, int offsetY,
        int width, int height, boolean memoryOptimization, int mask, DefaultConstructorMarker marker
    ) {
        // Bits 2 and 0x80 are tested in inverted form but mean the same as the other bits. The
        // default for memoryOptimization is true, not false.
        this((mask & 1) != 0 ? null : subPath, (mask & 2) == 0 ? name : null, (mask & 4) != 0 ? false : legacy,
            (mask & 8) != 0 ? 0 : gravity, (mask & 0x10) != 0 ? 0 : offsetX, (mask & 0x20) != 0 ? 0 : offsetY,
            (mask & 0x40) != 0 ? 0 : width, (mask & 0x80) == 0 ? height : 0,
            (mask & 0x100) != 0 ? true : memoryOptimization);
    }

    /**
     * Mask 511 sets all nine bits, so the false passed here is replaced and memoryOptimization
     * starts true, while every other field takes null, false or 0. When Gson builds the object
     * through this constructor, a file without the memoryOptimization key leaves it true.
     */
    public TileLayoutDto() {
        this((String) null, (String) null, false, 0, 0, 0, 0, 0, false, 511, (DefaultConstructorMarker) null);
    }
}

/*
 * Gson-mapped timer badge configuration. It holds a left image layout, offsets for the left and
 * right images, a height under the JSON key "h", and arrays for the image tint, digit font colour
 * and title font colour. TimerConfigMapperKt.toBadge reads it, picks one string from each array by
 * theme with BitmapUtils.pickByComplexity, and scales the numbers by screen density to build a
 * StatBadge. The no-argument constructor starts every field at null or 0 so Gson can fill in
 * whatever keys are present.
 */
package app.level.config;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

@SuppressWarnings("unused")
public final class TimerConfig {
    @SerializedName("imageLeft")
    @Nullable
    private final TileLayoutDto imageLeft;
    /**
     * Offsets and height are plain ints, so a missing JSON key leaves them at 0; toBadge
     * multiplies them by the display density to get pixels.
     */
    @SerializedName("imageLeftOffsetX")
    private final int imageLeftOffsetX;
    @SerializedName("imageLeftOffsetY")
    private final int imageLeftOffsetY;
    @SerializedName("imageRightOffsetX")
    private final int imageRightOffsetX;
    @SerializedName("imageRightOffsetY")
    private final int imageRightOffsetY;
    /**
     * The colour fields are arrays because the value is chosen per theme; toBadge treats a null or
     * unmatched pick for a font colour as an error.
     */
    @SerializedName("imageColor")
    @Nullable
    private final String[] imageColor;
    @SerializedName("fontDigitColor")
    @Nullable
    private final String[] fontDigitColor;
    @SerializedName("fontTitleColor")
    @Nullable
    private final String[] fontTitleColor;
    @SerializedName("h")
    private final int height;

    public TimerConfig(
            @Nullable TileLayoutDto imageLeft,
            int imageLeftOffsetX,
            int imageLeftOffsetY,
            int imageRightOffsetX,
            int imageRightOffsetY,
            @Nullable String[] imageColor,
            @Nullable String[] fontDigitColor,
            @Nullable String[] fontTitleColor,
            int height) {
        this.imageLeft = imageLeft;
        this.imageLeftOffsetX = imageLeftOffsetX;
        this.imageLeftOffsetY = imageLeftOffsetY;
        this.imageRightOffsetX = imageRightOffsetX;
        this.imageRightOffsetY = imageRightOffsetY;
        this.imageColor = imageColor;
        this.fontDigitColor = fontDigitColor;
        this.fontTitleColor = fontTitleColor;
        this.height = height;
    }

    @Nullable
    public final String[] getFontDigitColor() {
        return this.fontDigitColor;
    }

    @Nullable
    public final String[] getFontTitleColor() {
        return this.fontTitleColor;
    }

    public final int getHeight() {
        return this.height;
    }

    @Nullable
    public final String[] getImageColor() {
        return this.imageColor;
    }

    @Nullable
    public final TileLayoutDto getImageLeft() {
        return this.imageLeft;
    }

    public final int getImageLeftOffsetX() {
        return this.imageLeftOffsetX;
    }

    public final int getImageLeftOffsetY() {
        return this.imageLeftOffsetY;
    }

    public final int getImageRightOffsetX() {
        return this.imageRightOffsetX;
    }

    public final int getImageRightOffsetY() {
        return this.imageRightOffsetY;
    }
    // Default-arguments constructor: each set bit in mask replaces that argument with null or 0.
    public TimerConfig(TileLayoutDto imageLeft, int imageLeftOffsetX, int imageLeftOffsetY, int imageRightOffsetX, int imageRightOffsetY, String[] imageColor, String[] fontDigitColor, String[] fontTitleColor, int height, int mask, DefaultConstructorMarker marker) {
        // Bits 1 to 256 match the nine arguments in order; e.g. mask 6 (2+4) zeroes both left
        // offsets and keeps the rest.
        this((mask & 1) != 0 ? null : imageLeft, (mask & 2) != 0 ? 0 : imageLeftOffsetX, (mask & 4) != 0 ? 0 : imageLeftOffsetY, (mask & 8) != 0 ? 0 : imageRightOffsetX, (mask & 16) != 0 ? 0 : imageRightOffsetY, (mask & 32) != 0 ? null : imageColor, (mask & 64) != 0 ? null : fontDigitColor, (mask & 128) != 0 ? null : fontTitleColor, (mask & 256) != 0 ? 0 : height);
    }

    public TimerConfig() {
        // 511 is 2^9 - 1, which sets all nine bits, so every field starts at null or 0 whatever
        // the explicit arguments are.
        this((TileLayoutDto)null, 0, 0, 0, 0, (String[])null, (String[])null, (String[])null, 0, 511, (DefaultConstructorMarker)null);
    }
}

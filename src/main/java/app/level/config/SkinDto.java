/*
 * Gson model of a pack's map skin file: background colours, grid background, selected-cell colours
 * and per-difficulty colours, all nullable. BoardConfig.Factory parses it and passes it to the
 * mapper that builds a BoardConfig.
 */
package app.level.config;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

public final class SkinDto {
    /**
     * Gson matches the JSON keys named in SerializedName, so renaming a Java field leaves the file
     * format unchanged.
     */
    @SerializedName("gridBackground")
    @Nullable
    private final String gridBackground;
    @SerializedName("selectedColors")
    @Nullable
    private final ColorPairDto selectedColors;
    /**
     * The JSON key is singular but holds an array of colours.
     */
    @SerializedName("background")
    @Nullable
    private final ColorDto[] backgrounds;
    @SerializedName("complexityColors")
    @Nullable
    private final ComplexityColorDto[] complexityColors;

    public SkinDto(@Nullable ColorDto[] backgrounds,
                   @Nullable String gridBackground,
                   @Nullable ColorPairDto selectedColors,
                   @Nullable ComplexityColorDto[] complexityColors) {
        this.backgrounds = backgrounds;
        this.gridBackground = gridBackground;
        this.selectedColors = selectedColors;
        this.complexityColors = complexityColors;
    }

    @Nullable
    public final ColorDto[] getBackgrounds() {
        return this.backgrounds;
    }

    @Nullable
    public final ComplexityColorDto[] getComplexityColors() {
        return this.complexityColors;
    }

    @Nullable
    public final String getGridBackground() {
        return this.gridBackground;
    }

    @Nullable
    public final ColorPairDto getSelectedColors() {
        return this.selectedColors;
    }

    // Default-argument constructor: each set bit of mask leaves that parameter null
    public SkinDto(ColorDto[] backgrounds,
                   String gridBackground,
                   ColorPairDto selectedColors,
                   ComplexityColorDto[] complexityColors,
                   int mask,
                   DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : backgrounds, (mask & 2) != 0 ? null : gridBackground,
            (mask & 4) != 0 ? null : selectedColors, (mask & 8) != 0 ? null : complexityColors);
    }

    /**
     * Mask 15 sets all four bits, so every field is null. Gson can use this no-argument
     * constructor when parsing, which leaves any key absent from the JSON null.
     */
    public SkinDto() {
        this((ColorDto[]) null, (String) null, (ColorPairDto) null, (ComplexityColorDto[]) null, 15, (DefaultConstructorMarker) null);
    }
}

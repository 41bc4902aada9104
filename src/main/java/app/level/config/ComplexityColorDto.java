/*
 * Gson-mapped form of a difficulty and colour pair, read from the JSON keys "complexity" and
 * "colors". Either part is null when its key is missing. It holds a ColorPairDto where
 * ComplexityColor holds a ColorPair, and its equals, hashCode and toString follow the same
 * two-field pattern. The no-argument constructor gives Gson something to call before it sets the
 * fields.
 */
package app.level.config;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.level.generator.Difficulty;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ComplexityColorDto {
    @SerializedName("complexity")
    @Nullable
    private final Difficulty complexity;
    @SerializedName("colors")
    @Nullable
    private final ColorPairDto colors;

    public ComplexityColorDto(@Nullable Difficulty complexity, @Nullable ColorPairDto colors) {
        this.complexity = complexity;
        this.colors = colors;
    }

    @Nullable
    public final ColorPairDto getColors() {
        return this.colors;
    }

    @Nullable
    public final Difficulty getComplexity() {
        return this.complexity;
    }

    // Default-arguments constructor: each set bit in mask replaces that argument with null.
    public ComplexityColorDto(Difficulty complexity, ColorPairDto colors, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : complexity, (mask & 2) != 0 ? null : colors);
    }

    /**
     * Mask 3 sets bits 1 and 2, so both arguments become null whatever is passed in.
     */
    public ComplexityColorDto() {
        this((Difficulty)null, (ColorPairDto)null, 3, (DefaultConstructorMarker)null);
    }


    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof ComplexityColorDto) {
                ComplexityColorDto that = (ComplexityColorDto) other;
                // Intrinsics.areEqual treats two nulls as equal, so two DTOs whose fields were
                // never filled compare equal.
                if (Intrinsics.areEqual(this.complexity, that.complexity) && Intrinsics.areEqual(this.colors, that.colors)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Difficulty complexity = this.complexity;
        int hash = ((complexity != null) ? complexity.hashCode() : 0) * 31;
        ColorPairDto colors = this.colors;
        return hash + ((colors != null) ? colors.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "ComplexityColorDto(complexity=" + this.complexity + ", colors=" + this.colors + ")";
    }
}

/*
 * Immutable value that pairs a Difficulty with a ColorPair. Both fields are public final and also
 * have getters. Equality, hashing and the text form all come from just these two fields, so two
 * instances with equal parts can stand in for each other as map keys.
 */
package app.level.config;

import app.level.generator.Difficulty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ComplexityColor {
    @NotNull
    public final Difficulty complexity;
    @NotNull
    public final ColorPair colors;

    public ComplexityColor(@NotNull Difficulty complexity, @NotNull ColorPair colors) {
        this.complexity = complexity;
        this.colors = colors;
    }
    @NotNull
    public final ColorPair getColors() {
        return this.colors;
    }

    @NotNull
    public final Difficulty getComplexity() {
        return this.complexity;
    }


    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof ComplexityColor) {
                ComplexityColor that = (ComplexityColor) other;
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
        // The hash is complexity's hash times 31 plus colors' hash, using 0 for a null part; e.g.
        // part hashes 2 and 5 give 2*31+5 = 67.
        int hash = ((complexity != null) ? complexity.hashCode() : 0) * 31;
        ColorPair colors = this.colors;
        return hash + ((colors != null) ? colors.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "ComplexityColor(complexity=" + this.complexity + ", colors=" + this.colors + ")";
    }
}

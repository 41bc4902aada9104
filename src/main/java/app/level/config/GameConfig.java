/*
 * Gson-mapped game configuration that holds four arrays of BoardSizeDto, one per JSON group key
 * from easy to expert. Any array is null when its key is absent. Each getter returns the stored
 * array itself rather than a copy, so callers must null-check each group and share its elements
 * with every other reader of the same instance.
 */
package app.level.config;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

@SuppressWarnings("unused")
public final class GameConfig {
    @SerializedName("easyGroup")
    @Nullable
    private final BoardSizeDto[] easyGroup;
    @SerializedName("mediumGroup")
    @Nullable
    private final BoardSizeDto[] mediumGroup;
    @SerializedName("hardGroup")
    @Nullable
    private final BoardSizeDto[] hardGroup;
    @SerializedName("expertGroup")
    @Nullable
    private final BoardSizeDto[] expertGroup;

    public GameConfig(
            @Nullable BoardSizeDto[] easyGroup,
            @Nullable BoardSizeDto[] mediumGroup,
            @Nullable BoardSizeDto[] hardGroup,
            @Nullable BoardSizeDto[] expertGroup
    ) {
        this.easyGroup = easyGroup;
        this.mediumGroup = mediumGroup;
        this.hardGroup = hardGroup;
        this.expertGroup = expertGroup;
    }

    @Nullable
    public final BoardSizeDto[] getEasyGroup() {
        return this.easyGroup;
    }

    @Nullable
    public final BoardSizeDto[] getExpertGroup() {
        return this.expertGroup;
    }

    @Nullable
    public final BoardSizeDto[] getHardGroup() {
        return this.hardGroup;
    }

    @Nullable
    public final BoardSizeDto[] getMediumGroup() {
        return this.mediumGroup;
    }

    // Default-arguments constructor: each set bit in mask replaces that argument with null.
    public GameConfig(BoardSizeDto[] easyGroup, BoardSizeDto[] mediumGroup, BoardSizeDto[] hardGroup, BoardSizeDto[] expertGroup, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and 8 stand for easy, medium, hard and expert in that order; e.g. mask 5
        // (1+4) nulls easy and hard and keeps medium and expert.
        this((mask & 1) != 0 ? null : easyGroup, (mask & 2) != 0 ? null : mediumGroup, (mask & 4) != 0 ? null : hardGroup, (mask & 8) != 0 ? null : expertGroup);
    }

    public GameConfig() {
        // Mask 15 sets all four bits, so every group starts null until Gson fills it.
        this((BoardSizeDto[])null, (BoardSizeDto[])null, (BoardSizeDto[])null, (BoardSizeDto[])null, 15, (DefaultConstructorMarker)null);
    }
}

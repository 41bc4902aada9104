/*
 * Tile sprite that also records which level it belongs to, built from a LevelMedalDto by
 * LevelScalerKt.scaleLevel.
 */
package app.level.config;

import org.jetbrains.annotations.Nullable;

/**
 * Tile sprite together with the level it belongs to.
 */
public final class LevelDto extends TileSprite {

    public final int levelNumber;

    public LevelDto(
            @Nullable String subPath,
            @Nullable String name,
            boolean isLegacy,
            int gravity,
            int offsetX,
            int offsetY,
            int width,
            int height,
            boolean isMemoryOptimization,
            int levelNumber
    ) {
        // Forwards the nine sprite arguments to TileSprite in the same order they were received.
        super(
                subPath,
                name,
                isLegacy,
                gravity,
                offsetX,
                offsetY,
                width,
                height,
                isMemoryOptimization
        );
        // Exposed both as a public final field and through getLevelNumber; both read the same
        // value.
        this.levelNumber = levelNumber;
    }

    public final int getLevelNumber() {
        return this.levelNumber;
    }
}

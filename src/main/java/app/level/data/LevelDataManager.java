package app.level.data;

import app.level.generator.LevelCache;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Gets the level data ready for the season screens, which pick level ids from LevelCache. Both
 * steps are cheap after the first call.
 */
public final class LevelDataManager {
    public static final Companion Companion = new Companion(null);

    @Nullable
    public LevelCache cache;

    /**
     * Loads LevelCache, which sets up its parsers and the stores of played levels and daily
     * challenge counters.
     */
    public final void initialize() {
        if (cache == null) {
            cache = LevelCache.instance;
        }
    }

    /**
     * Reads the level files of every default difficulty from the assets, unless they are loaded
     * already. Does nothing before LevelCache.init has received the application context.
     */
    public final void preload() {
        initialize();
        cache.initLevels();
    }

    public static final class Companion {
        @NotNull
        private final LevelDataManager instance = new LevelDataManager();

        @NotNull
        public final LevelDataManager getInstance() {
            return instance;
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}

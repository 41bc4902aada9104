/*
 * Builds a pack's board colour settings and answers colour lookups for a difficulty. Factory.load
 * resolves the pack's map config file, parses it from the app assets with Gson into a SkinDto, and
 * keeps that DTO in the shared PackFileCache object cache. It then passes the DTO to
 * SkinMapperKt.toLevelModel, which builds the BoardConfig. After that the object only answers
 * lookups: getBackgroundDrawable asks DrawableFactoryKt for a drawable on each call, and colorsFor
 * scans the per-difficulty entries.
 */
package app.level.config;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics2.CrashReporter;
import app.config.external.SeasonalEvent;
import app.config2.ConfigType;
import app.config2.EntryPoint;
import app.config2.PackFileCache;
import app.config2.SeasonPaths;
import app.theme.ThemeVariant;
import app.level.generator.Difficulty;

public final class BoardConfig extends Numbered {

    /**
     * Searched in array order by colorsFor; when two entries share a difficulty, only the first is
     * ever used.
     */
    @NotNull
    public final ComplexityColor[] complexityColors;

    public final int gridSize;

    /**
     * When null, getBackgroundDrawable returns null.
     */
    @Nullable
    public final ColorDto background;

    @NotNull
    public final ColorPair selectedColors;

    public static final BoardConfig.Factory factory = new BoardConfig.Factory((DefaultConstructorMarker) null);

    public BoardConfig(int version,
                       @Nullable ColorDto background,
                       int gridSize,
                       @NotNull ColorPair selectedColors,
                       @NotNull ComplexityColor[] complexityColors) {
        super(version);
        this.background = background;
        this.gridSize = gridSize;

        this.selectedColors = selectedColors;

        this.complexityColors = complexityColors;
    }

    @Nullable
    public final Drawable getBackgroundDrawable()
    {
        ColorDto colorDto = background;
        if (colorDto != null) {
            return DrawableFactoryKt.createDrawable(colorDto);
        }
        return null;
    }

    @NotNull
    public final ComplexityColor[] getComplexityColors() {
        return complexityColors;
    }

    public final int getGridSize() {
        return gridSize;
    }

    /**
     * Linear search for the first entry whose difficulty is the same enum value. A missing entry
     * and an entry with null colors both fall through to ColorPair.Companion.empty(), so the
     * result is never null. Example: entries for two difficulties, asked for a third, give the
     * empty pair.
     */
    @NotNull
    public final ColorPair colorsFor(@NotNull Difficulty complexity) {
        ComplexityColor resolvedComplexityColor;
        ComplexityColor[] $this$firstOrNull$iv = complexityColors;

        int i = 0;
        int len = $this$firstOrNull$iv.length;

        while (true) {
            if (i >= len) {
                resolvedComplexityColor = null;
                break;
            }

            resolvedComplexityColor = $this$firstOrNull$iv[i];
            if (complexity == resolvedComplexityColor.getComplexity()) {
                break;
            }

            ++i;
        }

        if (resolvedComplexityColor != null) {
            ColorPair colors = resolvedComplexityColor.getColors();
            if (colors != null) {
                return colors;
            }
        }

        return ColorPair.Companion.empty();
    }

    @NotNull
    public final ColorPair getSelectedColors() {
        return selectedColors;
    }

    /**
     * Same as factory.load; a null seasonalEvent gives null.
     */
    @Nullable
    public static final BoardConfig loadBoardConfig(
        @NotNull Context ctx,
        @Nullable SeasonalEvent seasonalEvent,
        @Nullable ThemeVariant themeVariant)
    {
        return factory.load(ctx, seasonalEvent, themeVariant);
    }

    public static final class Factory {

        /**
         * Returns null when seasonMeta is null, when no config type resolves, or when naming,
         * opening or parsing the asset fails; those failures go to CrashReporter instead of being
         * thrown. A cache hit skips file resolution and asset reading entirely.
         */
        @Nullable
        public final BoardConfig
        load(@NotNull Context cnt, @Nullable SeasonalEvent seasonMeta, @Nullable ThemeVariant themeVariant)
        {
            BoardConfig boardConfig = null;

            if (seasonMeta != null) {
                PackFileCache packCache = PackFileCache.INSTANCE;

                int packId = seasonMeta.getId();
                EntryPoint entryPoint = seasonMeta.getType();

                // Config file type belonging to the dto class being loaded
                Class<?> dtoClass = SkinDto.class;
                // dtoClass is fixed to SkinDto, so this chain resolves to MAP_CONFIG.
                ConfigType configType;
                if (dtoClass == SeasonBriefDto.class) {
                    configType = ConfigType.BRIEF;
                } else if (dtoClass == MedalGroupsDto.class || dtoClass == GameConfig.class) {
                    configType = ConfigType.GAME_CONFIG;
                } else if (dtoClass == InfoConfig.class) {
                    configType = ConfigType.INFO_CONFIG;
                } else if (dtoClass == ThemeDto.class || dtoClass == SkinDto.class) {
                    configType = ConfigType.MAP_CONFIG;
                } else if (dtoClass == TimerConfig.class) {
                    configType = ConfigType.TIMER_CONFIG;
                } else {
                    CrashReporter.logNonFatal("Unresolved dto config " + SkinDto.class.getSimpleName());
                    configType = null;
                }

                SkinDto gameConfigDto = null;

                if (configType != null) {
                    // One cache slot per config type of every pack
                    int key = packCache.getPackCount() * packId + configType.ordinal();
                    // Example: with getPackCount() 10, packId 2 and ordinal 3 the key is 23.
                    Object cached = packCache.getObjectCache().get(key);
                    // An object of another type under this key counts as a miss, and the reload
                    // below overwrites it.
                    gameConfigDto = cached instanceof SkinDto ? (SkinDto) cached : null;
                    if (gameConfigDto == null) {
                        // Called outside the try, so an exception here leaves load instead of
                        // being reported.
                        String fileName = packCache.resolveFile(cnt, configType, packId, entryPoint);
                        try {
                            String jsonFileName = configType.jsonFileName(fileName);
                            timber.log.Timber.v("open season " + jsonFileName + ": " + packId);
                            String seasonFolder = SeasonPaths.getSeasonPath(entryPoint, packId);
                            // Try-with-resources closes the asset stream after parsing, also when
                            // Gson throws.
                            try (InputStream stream = cnt.getAssets().open(seasonFolder + "/" + jsonFileName)) {
                                Gson gson = new Gson();
                                gameConfigDto = gson.fromJson(new InputStreamReader(stream), SkinDto.class);
                                // Stored only after a parse that did not throw, so a failed key is
                                // read again on the next load.
                                packCache.getObjectCache().put(key, gameConfigDto);
                            }
                        } catch (Exception reading) {
                            // The failure is reported as non-fatal and load goes on with a null
                            // DTO, so it returns null.
                            CrashReporter.reportNonFatal(reading);
                            gameConfigDto = null;
                        }
                    }
                }

                if (gameConfigDto != null) {
                    boardConfig = SkinMapperKt.toLevelModel(gameConfigDto, seasonMeta.getId(), themeVariant);
                }
            }

            return boardConfig;
        }

        public Factory() {

        }

        /**
         * Takes the Kotlin default-constructor marker and ignores it; the static factory field
         * uses this overload.
         */
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

/*
 * Process-wide cache of puzzle rows read from JSON assets, plus the rules for choosing which
 * puzzle comes next. Regular levels and killer cages are loaded lazily per difficulty into static
 * maps once init has stored the application context. Daily challenges are loaded on demand into a
 * per-difficulty SparseArray keyed by level id. Random picks skip levels already in the
 * played-level store and record each pick there, while daily challenges advance a persisted
 * counter. Every store call blocks the calling thread until it completes.
 */
package app.level.generator;

import android.content.Context;
import android.util.SparseArray;

import com.lorrafen.sudoku.game.store.converters.GameLevelCagesDeserializer;
import com.lorrafen.sudoku.game.store.converters.GameLevelDeserializer;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.analytics2.CrashReporter;
import app.games.stats.LevelCounterRepository;
import app.games.stats.LevelRepository;
import app.level.config.GameMode;
import app.level.config.GameMode.ClassicMode;
import app.level.config.GameMode.KillerMode;
import app.level.config.GameMulti;
import app.storage.AppRepository;
import app.ui.util2.ContextUtilsKt;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

import org.jetbrains.annotations.NotNull;

/**
 * Used as a wrapper for small amount of Object[] levels and cages. Contains also the logic for
 * choosing the level to play or challenge to display
 */
public final class LevelCache {

    /**
     * Holds the instance helpers; all cached data sits in the static maps below, so every caller
     * shares it.
     */
    public static final LevelCache instance = new LevelCache();

    public static final LevelRepository playedLevelsStore = AppRepository.factory.get().getStatisticsStore();

    public static final LevelCounterRepository dcCounterStore = AppRepository.factory.get().getMedalStore();

    /**
     * Regular level rows per difficulty, filled by initLevels. Each row is a raw Object[] whose
     * index 2 pickNextLevel uses as the level id.
     */
    public static final EnumMap<Difficulty, Object[][]> levels = new EnumMap<>(Difficulty.class);

    /**
     * Killer cage rows per difficulty. A cage row is matched to its level by the id held at its
     * index 1.
     */
    public static final EnumMap<Difficulty, Object[][]> levelCages = new EnumMap<>(Difficulty.class);

    /**
     * Daily challenges per difficulty, keyed by level id and built by loadDailyChallenges.
     * nextDailyChallenge wraps its counter by the array size, so it expects ids 1..size.
     */
    public static final EnumMap<Difficulty, SparseArray<GameLevel>> dcLevels = new EnumMap<>(Difficulty.class);

    public static final EnumMap<Difficulty, Object[][]> dcLevelCages = new EnumMap<>(Difficulty.class);

    /**
     * Parses level assets, with a custom deserializer registered for each Object[] row. cagesGson
     * does the same for cage rows; both are built once in the static block.
     */
    public static final Gson gson;

    public static final Gson cagesGson;

    /**
     * Null until init runs. While null, the loaders return empty arrays, initLevels only logs, and
     * isMistakesLimit answers true.
     */
    public static Context appContext;


    static {
        gson = new GsonBuilder()
                .registerTypeAdapter(Object[].class, new GameLevelDeserializer())
                .create();
        cagesGson = new GsonBuilder()
                .registerTypeAdapter(Object[].class, new GameLevelCagesDeserializer())
                .create();
    }

    /**
     * Ensures this difficulty's daily challenges are loaded. A positive id is looked up directly;
     * any other id advances the persisted counter to the next challenge.
     */
    @NotNull
    public static GameLevel getLevel(int levelId, @NotNull GameMode gameSetup) {
        GameLevel next;

        instance.loadDailyChallenges(gameSetup);

        if (levelId > 0) {
            next = dcLevels.get(gameSetup.getComplexity())
                    .get(levelId);
        } else {
            next = instance.nextDailyChallenge(gameSetup);
        }

        return next;
    }

    /**
     * Looks the id up among regular levels. When it is not found, falls back to a random unplayed
     * pick, which is also recorded in the played history.
     */
    @NotNull
    public static GameLevel getLevelOrNext(int levelId, @NotNull GameMode gameSetup) {
        instance.initLevels();

        GameLevel next = instance.findLevel(levelId, gameSetup);
        if (next == null) {
            next = pickNextLevel(gameSetup);
        }

        return next;
    }

    public static boolean isMistakesLimit() {
        boolean result;

        if (appContext != null) {
            result = new GameSettings(appContext).isMistakesLimit();
        } else {
            result = true;
        }

        return result;
    }

    @NotNull
    public static GameLevel getNextLevel(@NotNull GameMulti game) {
        GameLevel next;

        // Dispatch order: a season game reloads its stored level id; a game without a
        // daily-challenge date gets a random pick; a dated game gets its stored challenge when the
        // id is positive, otherwise the next one by counter.
        if (game.seasonId > 0) {
            next = getLevelOrNext(game.getLevelId(), game.createModeStrategy());
        } else if (!game.hasDcDate()) {
            next = pickNextLevel(game.createModeStrategy());
        } else {
            if (game.getLevelId() > 0) {
                next = getLevel(game.getLevelId(), game.createModeStrategy());
            } else {
                next = instance.nextDailyChallenge(game.createModeStrategy());
            }
        }

        return next;
    }

    /**
     * Chooses a random level of the mode's difficulty that is not yet in the played history. Every
     * level returned is recorded in that history.
     */
    @NotNull
    public static GameLevel pickNextLevel(@NotNull GameMode gameSetup) {

        instance.initLevels();

        List<GameLevel> playedLevels;

        GameLevel next;
        Object[][] levels = LevelCache.levels.get(gameSetup.getComplexity());
        Map<Object, Integer> nonPlayedLevelIds;

        // With exactly one loaded level, no history is consulted: that row, plus the first cage
        // row for killer, is returned every time. It is still inserted into the history below.
        if (levels != null && levels.length == 1) {

            if (gameSetup instanceof ClassicMode) {
                next = new GameLevel(gameSetup.getComplexity(), levels[0]);
            } else if (gameSetup instanceof KillerMode) {
                Object[][] cages = levelCages.get(gameSetup.getComplexity());

                next = new GameLevel(gameSetup.getComplexity(), levels[0], cages[0]);
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else {
            Object[] cageProperties;
            Object[] levelProperties;
            // Blocks until the store returns every recorded level for this difficulty.
            playedLevels = playedLevelsStore.getByComplexity(gameSetup.getComplexity())
                    .blockingGet();

            // level id -> index of the level in the array
            Map<Object, Integer> levelIds = null;
            if (levels != null) {
                // Maps each level id to its array position. For example, rows with ids 5, 9 and 12
                // give {5=0, 9=1, 12=2}.
                Collection<Pair<Object, Integer>> indexedIds = new ArrayList<>(levels.length);
                int position = 0;
                for (Object[] level : levels) {
                    indexedIds.add(TuplesKt.to(level[2], position));
                    position++;
                }
                levelIds = MapsKt.toMap(indexedIds);
            }
            if (levelIds != null) {
                Map<Object, Integer> nonPlayedLevels = new LinkedHashMap<>();

                for (Map.Entry<Object, Integer> levelId : levelIds.entrySet()) {
                    int index = -1;
                    int position = 0;

                    for (GameLevel playedLevel : playedLevels) {
                        int levelId1 = playedLevel.getLevelId();
                        boolean result;

                        // Only an Integer id can match a played level; an id parsed as any other
                        // type always counts as unplayed.
                        if (levelId.getKey() instanceof Integer) {
                            result = levelId1 == (Integer) levelId.getKey();
                        } else {
                            result = false;
                        }

                        if (result) {
                            index = position;
                            break;
                        }
                        position++;
                    }

                    // The index is still -1 only when no played level carried this id.
                    if (index == -1) {
                        nonPlayedLevels.put(levelId.getKey(), levelId.getValue());
                    }
                }
                nonPlayedLevelIds = MapsKt.toMutableMap(nonPlayedLevels);
            } else {
                nonPlayedLevelIds = new LinkedHashMap<>();
            }

            // Breadcrumb recorded before the random draw, so a report raised by the draw carries
            // these counts.
            FirebaseCrashlytics.getInstance().log("getNextLevel: " + gameSetup.getComplexity() +  ", "
                    + "levels.size = " + (levels != null ? levels.length : null) + ", "
                    + "playedLevels.size = " + (playedLevels != null ? playedLevels.size() : null)
                    + " nonPlayedLevelIds.size = " + nonPlayedLevelIds.size());

            // Removes a random unplayed id and keeps its array position. In the example above, if
            // 5 was played and 12 is drawn, position 2 selects the row. Kotlin's random throws on
            // an empty key set, so at least one level must be unplayed.
            Integer levelId = nonPlayedLevelIds.remove(
                    CollectionsKt.random(nonPlayedLevelIds.keySet(), Random.Default));
            int levelIndex = (levelId != null) ? levelId : 0;

            levelProperties = levels[levelIndex];

            if (gameSetup instanceof ClassicMode) {
                next = new GameLevel(gameSetup.getComplexity(), levelProperties);
            } else if (gameSetup instanceof KillerMode) {
                Object[][] cages = levelCages.get(gameSetup.getComplexity());

                if (cages != null) {
                    // A killer level with no matching cage row gets an empty cage array instead of
                    // failing.
                    int id = GameLevel.Companion.getLevelId(levelProperties);

                    cageProperties = new Object[0];

                    for (Object[] o: cages) {
                        boolean next1 = Long.parseLong(o[1].toString()) == id;

                        if (next1) {
                            cageProperties = o;
                            break;
                        }
                    }

                } else {
                    cageProperties = new Object[0];
                }

                next = new GameLevel(gameSetup.getComplexity(), levelProperties, cageProperties);
            } else {
                throw new NoWhenBranchMatchedException();
            }

            // the last unplayed level was taken: start the played history over
            if (nonPlayedLevelIds.size() == 1) {
                playedLevelsStore.deleteByComplexity(gameSetup.getComplexity())
                        .blockingAwait();
            }
        }

        playedLevelsStore.insert(next)
                .blockingAwait();

        return next;
    }

    /**
     * Stores the application context rather than the passed one, then loads the regular levels
     * immediately.
     */
    public static void init(@NotNull Context context) {
        appContext = context.getApplicationContext();

        instance.initLevels();
    }

    /**
     * Returns null for a non-positive id or for an id absent from the loaded rows. Classic levels
     * ignore cages, and a killer level with no matching cage row gets an empty cage array.
     */
    public final GameLevel findLevel(int levelId, GameMode gameSetup) {

        if (levelId <= 0) {
            return null;
        }

        Object[][] cages = levelCages.get(gameSetup.getComplexity());
        Object[] cageProperties = new Object[0];

        if (cages != null) {

            for (Object[] cage: cages) {
                boolean match = Integer.parseInt(cage[1].toString()) == levelId;
                if (match) {
                    cageProperties = cage;
                    break;
                }

            }
        }

        Object[] levelProperties = null;
        Object[][] levels = LevelCache.levels.get(gameSetup.getComplexity());


        GameLevel result = null;
        if (levels != null) {

            for (Object[] level: levels) {
                boolean isEqual = GameLevel.Companion.getLevelId(level) == levelId;
                if (isEqual) {
                    levelProperties = level;
                    break;
                }
            }

            if (levelProperties != null) {
                if (gameSetup instanceof ClassicMode) {
                    result = new GameLevel(gameSetup.getComplexity(), levelProperties);
                } else if (gameSetup instanceof KillerMode) {
                    result = new GameLevel(gameSetup.getComplexity(), levelProperties, cageProperties);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
        }

        return result;
    }

    /**
     * Returns the level id at that array position. It returns 1 when the difficulty is not loaded
     * or the index is out of range, since getOrNull yields null instead of throwing; e.g. index 3
     * of a 3-row array yields 1.
     */
    public final int getLevelIdAt(@NotNull Difficulty complexity, int index) {
        int result = 1;

        Object[][] levels = LevelCache.levels.get(complexity);

        if (levels != null) {
            Object[] level = ArraysKt.getOrNull(levels, index);

            if (level != null) {
                result = GameLevel.Companion.getLevelId(level);
            }
        }

        return result;
    }

    /**
     * 0 when the difficulty has not been loaded.
     */
    public final int getLevelCount(@NotNull Difficulty complexity) {
        int result = 0;
        Object[][] levels = LevelCache.levels.get(complexity);

        if (levels != null) {
            result = levels.length;
        }

        return result;
    }

    /**
     * Advances and persists the per-difficulty counter. For example, with 30 challenges and a
     * stored id of 30, 31 exceeds 30, so the id wraps to 1. The counter is saved before the
     * challenge is read.
     */
    public final GameLevel nextDailyChallenge(GameMode gameSetup) {

        GameLevel result;
        loadDailyChallenges(gameSetup);

        LevelCounter levelCounter = dcCounterStore.getLevelCounter(gameSetup.getComplexity())
                .blockingGet();

        int nextLevelId = levelCounter.getCurrentId() + 1;
        SparseArray<GameLevel> levels = dcLevels.get(gameSetup.getComplexity());

        // after the last challenge start again from the first one
        if (nextLevelId > levels.size()) {
            nextLevelId = 1;
        }
        levelCounter.setCurrentId(nextLevelId);
        dcCounterStore.insert(levelCounter)
                .blockingAwait();
        result = levels.get(nextLevelId);

        return result;
    }

    /**
     * Loads a difficulty only when it is absent or empty. The cache is keyed by difficulty alone,
     * so the mode that loads a difficulty first decides whether its entries carry cages. Rows for
     * a mode that is neither classic nor killer are skipped. A later row with a duplicate id
     * replaces the earlier one in the SparseArray.
     */
    public final void loadDailyChallenges(GameMode gameSetup) {
        SparseArray<GameLevel> loadedLevels = dcLevels.get(gameSetup.getComplexity());

        if (loadedLevels == null || loadedLevels.size() == 0) {
            Object[][] levels = loadLevels("levels/dc_" + gameSetup.getComplexity().getAssetName()+ ".json");
            Object[][] levelCages = null;

            if (gameSetup instanceof KillerMode) {
                levelCages = loadCages("levels/dc_" + gameSetup.getComplexity().getAssetName()+ "_cages.json");
                dcLevelCages.put(gameSetup.getComplexity(), levelCages);
            }

            SparseArray<GameLevel> nextLevels = new SparseArray<>();

            for (Object[] level : levels) {
                GameLevel gameLevel;

                if (gameSetup instanceof ClassicMode) {
                    gameLevel = new GameLevel(gameSetup.getComplexity(), level);
                    nextLevels.put(gameLevel.getLevelId(), gameLevel);
                } else if (gameSetup instanceof KillerMode) {
                    Object[] cageProperties = new Object[0];
                    Object[][] cages = dcLevelCages.get(gameSetup.getComplexity());

                    if (cages != null) {
                        for (Object[] cageProertie: cages) {
                            boolean isEqual = Long.parseLong(cageProertie[1].toString()) == GameLevel.Companion.getLevelId(level);
                            if (isEqual) {
                                cageProperties = cageProertie;
                                break;
                            }
                        }
                    }
                    gameLevel = new GameLevel(gameSetup.getComplexity(), level, cageProperties);
                    nextLevels.put(gameLevel.getLevelId(), gameLevel);
                }
            }
            dcLevels.put(gameSetup.getComplexity(), nextLevels);
        }
    }

    /**
     * Levels load only while the whole map is empty, so all default difficulties load together on
     * the first call. Cages load only when the default game type is "killer", for the same default
     * difficulties.
     */
    public final void initLevels() {

        if (appContext != null) {
            if (levels.isEmpty()) {
                Difficulty complexity;

                for (Difficulty complexity_ : ContextUtilsKt.getDefaultComplexityValues(appContext)) {
                    complexity = complexity_;
                    Object[][] levels_;

                    levels_ = loadLevels("levels/" + complexity.getAssetName() + ".json");
                    levels.put(complexity, levels_);
                    FirebaseCrashlytics.getInstance().log("lazyInitSt: levels/" + complexity.getAssetName() + ".json inited");

                }
            }

            if (Intrinsics.areEqual(ContextUtilsKt.getDefaultGameType(appContext), "killer") &&
                        levelCages.isEmpty()) {

                for (Difficulty complexity : ContextUtilsKt.getDefaultComplexityValues(appContext)) {
                    Object[][] cages = loadCages("levels/" + complexity.getAssetName() + "_cages.json");

                    levelCages.put(complexity, cages);
                }
            }

        } else {
            FirebaseCrashlytics.getInstance().log("lazyInitSt: appContext is null");
        }
    }

        /**
         * Never returns null. A missing context, an unreadable asset (reported as non-fatal) and a
         * null parse result all yield an empty array. Try-with-resources closes the stream.
         */
        public final Object[][] loadLevels(String fileName) {
            Object[][] levels = null;

            if (appContext != null) {
                try (InputStream inputStream = appContext.getAssets()
                        .open(fileName)) {
                    Reader streamReader = new InputStreamReader(inputStream);
                    levels = LevelCache.gson.fromJson(streamReader, Object[][].class);
                } catch (IOException e) {
                    CrashReporter.logNonFatal("Can not read " + fileName + " game levels: " + e);
                    levels = new Object[0][];
                }
            }

            if (levels == null) {
                levels = new Object[0][];
            }

            return levels;
        }

        /**
         * Same contract as loadLevels, but rows are parsed with cagesGson.
         */
        public final Object[][] loadCages(String fileName) {
            Object[][] levels = null;

            if (appContext != null) {
                try (InputStream inputStream = appContext.getAssets()
                        .open(fileName)) {
                    Reader streamReader = new InputStreamReader(inputStream);
                    levels = cagesGson.fromJson(streamReader, Object[][].class);
                } catch (IOException e) {
                    CrashReporter.logNonFatal("Can not read " + fileName + " game level cages: " + e);
                    levels = new Object[0][];
                }
            }

            if (levels == null) {
                levels = new Object[0][];
            }

            return levels;
        }
    }

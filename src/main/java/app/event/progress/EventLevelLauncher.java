/*
 * Turns a seasonal event's stored progress into an Intent that opens gameplay for its current
 * level, and sets that progress up the first time an event is seen. createEventIntent makes an
 * EventLevelSettings for the event and calls resolveUserGroup, so a user group and a level layout
 * (map points or a postcard grid) exist in preferences. It then reads the level id, difficulty and
 * target from that layout and hands them to buildStartIntent. nextLevelIndex works apart from the
 * event flow: it cycles a per-difficulty level index kept in default shared preferences and maps
 * it to a level id through LevelCache.
 */
package app.event.progress;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import analytics.event.Event;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsParam;
import app.config.external.DcRulesConfig;
import app.config.external.DcRulesConfigProvider;
import app.config.external.RemoteConfig;
import app.config.external.SeasonalEvent;
import seasons.event.tracking.LiveOpsAnalytics;
import app.level.config.GridCellDto;
import app.level.config.GridTarget;
import app.level.config.LevelConfig;
import app.level.config.LevelRangeConfig;
import app.level.config.MapPointDto;
import app.level.config.SeasonBrief;
import app.level.generator.ComplexityRoller;
import app.level.generator.Difficulty;
import app.level.generator.LevelCache;
import app.newgame.GameStartType;
import app.promo.abtest.LiveOpsSegments;
import app.storage.AppRepository;
import app.ui.util2.ContextUtilsKt;
import app.ui.util2.IntentExtras;

import androidx.preference.PreferenceManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventLevelLauncher {
    public final Context context;
    /**
     * Remote config source; only its DC rules config is read, to feed the user-group roll in
     * resolveUserGroup.
     */
    public final DcRulesConfigProvider repository;
    /**
     * Default shared preferences, where nextLevelIndex keeps one level index per difficulty under
     * "CURRENT_LEVEL_INDEX_" plus the difficulty name.
     */
    public final SharedPreferences prefs;

    public EventLevelLauncher(@NotNull Context context) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.repository = RemoteConfig.getInstance();
    }

    /**
     * Marks the event level as started in the given settings, then asks the navigator for a
     * gameplay intent for levelIndex with the given difficulty and target, and tags it with the
     * SeasonGameStart start type and the event flag. The started flag is written before the intent
     * is returned, so it is set even if the caller never launches the intent.
     */
    @NotNull
    public final Intent buildStartIntent(
            final int eventId,
            @NotNull EventLevelSettings levelSettings,
            final int levelIndex,
            @NotNull Difficulty complexity,
            @NotNull GridTarget target
    ) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(levelSettings, "levelSettings");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(complexity, "complexity");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(target, "target");
        levelSettings.setEventLevelStarted(true);
        Intent intent = ContextUtilsKt.getNavigator(context).createGamePlayIntent(context, eventId, levelIndex,
                complexity, target);
        IntentExtras.putStartType(intent, GameStartType.SeasonGameStart);
        IntentExtras.putEventFlag(intent, true);
        return intent;
    }

    /**
     * Returns an intent for the event's current level. Returns null when the event type is not
     * POSTCARD, MAP or UNIVERSAL, when its level config cannot be loaded, or when no stored level
     * entry is found. Postcard events start from the first cell of the grid's first page. Map and
     * universal events use the map point at the stored 1-based current level.
     */
    @Nullable
    public final Intent createEventIntent(@NotNull SeasonalEvent event) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(event, "event");
        EventLevelSettings levelSettings = new EventLevelSettings(context, event.getId());
        EventLevelLauncher levelLauncher = new EventLevelLauncher(context);
        // Must run before levels are read: on the first call for an event it rolls the user group
        // and stores the map points or postcard grid that the switch below reads.
        levelLauncher.resolveUserGroup(levelSettings, event);
        Integer id = null;
        Difficulty complexity = null;
        GridTarget target = null;
        switch (event.getType()) {
            case POSTCARD:
                // The loaded config is only checked for null; the level itself comes from the grid
                // stored in settings, not from the config.
                final LevelRangeConfig levelConfig = LevelRangeConfig.Factory.loadFromAssets(context, event);
                if (levelConfig != null) {
                    final GridCellDto[][] levelGrid = levelSettings.getPostcardLevelGrid();
                    if (levelGrid != null) {
                        // getOrNull keeps an empty grid or an empty first page from throwing;
                        // either case leaves id null, so the method returns null.
                        GridCellDto[] gridCellDtos = kotlin.collections.ArraysKt.getOrNull(levelGrid, 0);
                        if (gridCellDtos != null) {
                            GridCellDto gridCellDto = kotlin.collections.ArraysKt.getOrNull(gridCellDtos, 0);
                            if (gridCellDto != null) {
                                id = gridCellDto.getCellId();
                                complexity = gridCellDto.getComplexity();
                                target = gridCellDto.getTarget();
                            }
                        }
                    }
                }
                break;
            case MAP:
            case UNIVERSAL:
                LevelConfig levelConfig2 = LevelConfig.Factory.loadFor(context, event);
                if (levelConfig2 != null) {
                    // getMapLevel subtracts one, so a current level of 1 reads the stored point at
                    // index 0.
                    MapPointDto levelLevel = levelSettings.getMapLevel(levelSettings.getCurrentLevel());
                    if (levelLevel != null) {
                        id = levelLevel.getId();
                        complexity = levelLevel.getComplexity();
                        target = levelLevel.getTarget();
                    }
                }
                break;
            default:
                break;
        }
        // A level is launched only when both id and difficulty were found; if such an entry has a
        // null target, the method fails with a NullPointerException instead of returning null.
        if (id != null && complexity != null) {
            if (target == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            return buildStartIntent(event.getId(), levelSettings, id, complexity, target);
        }
        return null;
    }

    /**
     * Returns the stored user group of the event; on first call rolls one, stores it,
     * prepares the event's levels and reports the event start.
     */
    public final int resolveUserGroup(@NotNull EventLevelSettings settings, @NotNull SeasonalEvent event) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(settings, "settings");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(event, "event");
        int groupRef = settings.getUserGroup();
        // -1 is what getUserGroup returns when no group is stored for this event, so this branch
        // runs only until a group has been saved.
        if (groupRef == -1) {
            final DcRulesConfig rules = repository.getDcRulesConfig();
            ComplexityRoller roller = ComplexityRoller.instance;
            int baseComplexity = rules.getBiggestDifficulty();
            int multiplier = rules.getStandardGameNumber();
            // blockingGet waits on the calling thread for the stats result, so the first call for
            // an event blocks until the stats are loaded.
            List night = AppRepository.factory.get().getGameStateStore().observeComplexityStats().blockingGet();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(night, "RepositoryProvider.getIn…plexity7D().blockingGet()");
            // The group is computed from the config's biggest difficulty, its standard game number
            // and the loaded stats. From here on it is the value getUserGroup returns, and it
            // chooses the level layout built below.
            groupRef = roller.computeLevelVariantOne(baseComplexity, multiplier, night);
            // Stored before any levels are built, so if a level config fails to load, the group
            // still stays set and later calls take the else branch without building levels.
            settings.setUserGroup(groupRef);
            LiveOpsSegments.applySegment(context, event.getId());
            switch (event.getType()) {
                case MAP:
                case UNIVERSAL:
                    LevelConfig levelConfig = LevelConfig.Factory.loadFor(context, event);
                    if (levelConfig != null) {
                        // createStates receives the group and this launcher; the points are stored
                        // as JSON and their number becomes the event's level count (0 if none were
                        // stored).
                        settings.setMapLevels(levelConfig.createStates(groupRef, this));
                        MapPointDto[] points = settings.getMapLevels();
                        settings.setLevelsCount(points != null ? points.length : 0);
                    }
                    break;
                case POSTCARD:
                    LevelRangeConfig levelConfig2 = LevelRangeConfig.Factory.loadFromAssets(context, event);
                    if (levelConfig2 != null) {
                        // Same as the map case, but the level count is the total number of cells
                        // over all pages of the stored grid.
                        settings.setPostcardLevelGrid(levelConfig2.buildLevelGrid(groupRef, this));
                        final GridCellDto[][] grid = settings.getPostcardLevelGrid();
                        int count = 0;
                        if (grid != null) {
                            // A null page counts as zero; for example, pages of 6 and 4 cells give
                            // a count of 10.
                            for (GridCellDto[] anImport : grid) {
                                count += (anImport != null ? anImport.length : 0);
                            }
                        }
                        settings.setLevelsCount(count);
                    }
                    break;
                default:
                    break;
            }
            timber.log.Timber.v("first determined user group: " + UserGroupFormatter.groupName(groupRef));
            // The brief is loaded twice, once for the event_start event and once for
            // LiveOpsAnalytics; a missing brief sends a null season name to both.
            SeasonBrief brief = SeasonBrief.Companion.loadBrief(context, event);
            String seasonName = brief != null ? brief.getName() : null;
            AnalyticsEvent.event_start.send(new EventStartParamsBuilder(groupRef, seasonName));
            SeasonBrief trackedBrief = SeasonBrief.Companion.loadBrief(context, event);
            LiveOpsAnalytics analytics = new LiveOpsAnalytics(event.getId(), trackedBrief != null ? trackedBrief.getName() : null);
            // The segment is reported only if LiveOpsSegments still reports it as active, after
            // applySegment ran earlier in this branch.
            analytics.trackEventStart(event.getType(), groupRef, LiveOpsSegments.getSegmentIfActive(context, event.getId()));
        } else {
            timber.log.Timber.v("stored user group: " + UserGroupFormatter.groupName(groupRef));
        }
        return groupRef;
    }

    /**
     * Advances the stored level index for the complexity, wrapping to 0 past the last level,
     * and returns the level id at the new index.
     */
    public final int nextLevelIndex(@NotNull Difficulty complexity) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(complexity, "complexity");
        // If no index is stored, the default 329 is used. After the increment, an index at or past
        // the cache's level count for this difficulty wraps to 0. For example, with 10 cached
        // levels, a stored 9 becomes 10 and wraps to 0, and the id at index 0 is returned.
        int index = prefs.getInt("CURRENT_LEVEL_INDEX_" + complexity.name(), 329) + 1;
        LevelCache instance = LevelCache.instance;
        if (index >= instance.getLevelCount(complexity)) {
            index = 0;
        }
        SharedPreferences prefs = this.prefs;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(prefs, "prefs");
        SharedPreferences.Editor editor = prefs.edit();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putInt("CURRENT_LEVEL_INDEX_" + complexity.name(), index);
        // apply() writes to disk asynchronously, but the in-memory preferences show the new index
        // to the next call right away.
        editor.apply();
        return instance.getLevelIdAt(complexity, index);
    }

    /** Adds the user group and the season name to the event_start analytics event. */
    private static final class EventStartParamsBuilder extends kotlin.jvm.internal.Lambda<Event.EventBuilder>
            implements kotlin.jvm.functions.Function1<Event.EventBuilder, Event.EventBuilder> {
        private final int groupRef;
        private final String seasonName;

        @Override
        @NotNull
        public final Event.EventBuilder invoke(@NotNull Event.EventBuilder builder) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(builder, "builder");
            // The group is sent as its plain number in text, not the formatted group name;
            // seasonName may be null when no brief was found.
            return builder.putString(AnalyticsParam.event_difficulty, String.valueOf(groupRef))
                    .putString(AnalyticsParam.season_event_name, seasonName);
        }

        EventStartParamsBuilder(int groupRef, String seasonName) {
            // Arity 1 for the Kotlin Lambda base, matching the single-argument invoke.
            super(1);
            this.groupRef = groupRef;
            this.seasonName = seasonName;
        }
    }
}

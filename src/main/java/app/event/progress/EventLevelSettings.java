/*
 * Keeps one seasonal event's progress in default shared preferences, with the event id appended to
 * every key so that events do not overwrite each other. Each getter for the current level, level
 * count, active postcard page, user group or started flag reads preferences directly and falls
 * back to a default when the key is absent. Map points and the postcard grid are stored as Gson
 * JSON and decoded anew on every read, so callers get fresh objects and must write any change back
 * through the matching setter. Every setter commits with apply(). EventLevelLauncher reads and
 * fills this state, treating a user group of -1 as not yet set up.
 */
package app.event.progress;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import androidx.preference.PreferenceManager;

import app.level.config.GridCellDto;
import app.level.config.MapPointDto;
import app.level.generator.Difficulty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventLevelSettings {
    public final int eventId;
    public final SharedPreferences prefs;
    /**
     * The active postcard page, taken once in the constructor from the stored grid and active
     * page; later writes to the grid or to the page do not change it.
     */
    @Nullable
    public final GridCellDto[] postcardGrid;

    public EventLevelSettings(@NotNull Context context, int eventId) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        this.eventId = eventId;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads preferences during construction, so prefs must be assigned before this line.
        GridCellDto[][] postcardGrid = getPostcardLevelGrid();
        // getOrNull gives null when the active page is negative or past the last page.
        this.postcardGrid = postcardGrid != null ? kotlin.collections.ArraysKt.getOrNull(postcardGrid, getPostcardActivePage()) : null;
    }

    public final int getCurrentLevel() {
        // The current level is 1-based and defaults to 1; getMapLevel subtracts one to index the
        // stored points.
        return prefs.getInt("CURRENT_LEVEL_" + eventId, 1);
    }

    public final int getLevelsCount() {
        // The key must match setLevelsCount exactly, which has no underscore before the event id;
        // 15 is returned until a count is stored.
        return prefs.getInt("LEVELS_COUNT" + eventId, 15);
    }

    @Nullable
    public final MapPointDto getMapLevel(int mapLevel) {
        MapPointDto[] mapPointDtos = getMapLevels();
        // Level 1 maps to index 0; a level of 0, a negative level or one past the end returns null
        // instead of throwing.
        return mapPointDtos != null ? kotlin.collections.ArraysKt.getOrNull(mapPointDtos, mapLevel - 1) : null;
    }

    @Nullable
    public final MapPointDto[] getMapLevels() {
        String json = prefs.getString("MAP_LEVELS_" + eventId, null);
        // Decodes a new array on each call; changes to it are kept only if it is passed back to
        // setMapLevels.
        return json != null ? new Gson().fromJson(json, MapPointDto[].class) : null;
    }

    @Nullable
    public final GridCellDto[] getPostcardGrid() {
        return postcardGrid;
    }

    public final int getPostcardActivePage() {
        return prefs.getInt("POSTCARD_ACTIVE_PAGE_" + eventId, 0);
    }

    @Nullable
    public final GridCellDto[][] getPostcardLevelGrid() {
        String json = prefs.getString("POSTCARD_LEVEL_GRID_" + eventId, null);
        return json != null ? new Gson().fromJson(json, GridCellDto[][].class) : null;
    }

    public final int getEventId() {
        return eventId;
    }

    public final int getUserGroup() {
        // -1 marks an event whose group has not been rolled yet;
        // EventLevelLauncher.resolveUserGroup checks for it.
        return prefs.getInt("USER_GROUP_" + eventId, -1);
    }

    public final void incrementLevel() {
        // Reads the stored value instead of a cached one, so it always advances from the last
        // value applied.
        setCurrentLevel(getCurrentLevel() + 1);
    }

    public final boolean isEventLevelStarted() {
        return prefs.getBoolean("EVENT_LEVEL_STARTED" + eventId, false);
    }

    public final void setCurrentLevel(int currentLevel) {
        SharedPreferences prefs = this.prefs;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(prefs, "prefs");
        SharedPreferences.Editor editor = prefs.edit();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putInt("CURRENT_LEVEL_" + eventId, currentLevel);
        editor.apply();
    }

    public final void setEventLevelStarted(boolean started) {
        SharedPreferences prefs = this.prefs;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(prefs, "prefs");
        SharedPreferences.Editor editor = prefs.edit();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putBoolean("EVENT_LEVEL_STARTED" + eventId, started);
        editor.apply();
    }

    /** Sets the first matching cell of the active postcard page to full progress and stores the grid. */
    public final void markPostcardComplete(int id, @NotNull Difficulty complexity) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(complexity, "complexity");
        // Works on a freshly decoded grid, so the updated cell only persists through the
        // setPostcardLevelGrid call at the end.
        GridCellDto[][] grid = getPostcardLevelGrid();
        if (grid != null) {
            GridCellDto[] gridCellDtos = kotlin.collections.ArraysKt.getOrNull(grid, getPostcardActivePage());
            if (gridCellDtos != null) {
                GridCellDto it = null;
                for (GridCellDto element : gridCellDtos) {
                    // A cell must match both id and difficulty, and only the first match on the
                    // page is changed; for example, an easy and a hard cell that share id 3 are
                    // told apart by complexity.
                    if (element.getCellId() == id && element.getComplexity() == complexity) {
                        it = element;
                        break;
                    }
                }
                if (it != null) {
                    it.setProgress(100.0f);
                }
            }
        }
        // Runs even when there is no grid or no page; a null grid is then stored as null, which
        // SharedPreferences treats as removing the key.
        setPostcardLevelGrid(grid);
    }

    public final void setLevelsCount(int levelsCount) {
        SharedPreferences prefs = this.prefs;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(prefs, "prefs");
        SharedPreferences.Editor editor = prefs.edit();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putInt("LEVELS_COUNT" + eventId, levelsCount);
        editor.apply();
    }

    public final void setMapLevels(@Nullable MapPointDto[] mapLevels) {
        SharedPreferences prefs = this.prefs;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(prefs, "prefs");
        SharedPreferences.Editor editor = prefs.edit();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editor, "editor");
        String mapId = "MAP_LEVELS_" + eventId;
        // A null array is stored as null, which removes the key, so getMapLevels returns null
        // afterwards.
        String levelsJson = mapLevels != null ? new Gson().toJson(mapLevels) : null;
        editor.putString(mapId, levelsJson);
        editor.apply();
    }

    public final void setPostcardActivePage(int postcardActivePage) {
        SharedPreferences prefs = this.prefs;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(prefs, "prefs");
        SharedPreferences.Editor editor = prefs.edit();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putInt("POSTCARD_ACTIVE_PAGE_" + eventId, postcardActivePage);
        editor.apply();
    }

    public final void setPostcardLevelGrid(@Nullable GridCellDto[][] postcardLevelGrid) {
        SharedPreferences prefs = this.prefs;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(prefs, "prefs");
        SharedPreferences.Editor editor = prefs.edit();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editor, "editor");
        String postcardGridId = "POSTCARD_LEVEL_GRID_" + eventId;
        // Same rule as setMapLevels: passing null removes the stored grid, and
        // getPostcardLevelGrid then returns null.
        String gridJson = postcardLevelGrid != null ? new Gson().toJson(postcardLevelGrid) : null;
        editor.putString(postcardGridId, gridJson);
        editor.apply();
    }

    public final void setUserGroup(int userGroup) {
        SharedPreferences prefs = this.prefs;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(prefs, "prefs");
        SharedPreferences.Editor editor = prefs.edit();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putInt("USER_GROUP_" + eventId, userGroup);
        editor.apply();
    }
}

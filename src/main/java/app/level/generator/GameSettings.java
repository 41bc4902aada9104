/*
 * Reads the game's on/off options from the application's default shared preferences. The
 * constructor resolves each preference key from string resources once. Every getter then reads the
 * current stored value on each call, so a value written elsewhere is seen by an existing instance
 * without recreating it. Each getter supplies its own default for a key that was never stored:
 * auto lock, debug options, number-first input and show solutions default to off, and all the
 * others default to on.
 */
package app.level.generator;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import app.res.ResourceIds3;

import org.jetbrains.annotations.NotNull;

public final class GameSettings {

    /**
     * Taken from the application context, so instances built from different contexts of the same
     * app read the same preference store.
     */
    public final SharedPreferences prefs;

    public final String soundKey;

    public final String showTimerKey;

    public final String showScoreKey;

    public final String autoLockKey;

    public final String numberFirstInputKey;

    public final String mistakesLimitKey;

    public final String highlightMistakesKey;

    public final String hideUsedNumbersKey;

    public final String highlightDuplicatesKey;

    public final String highlightIdenticalKey;

    public final String highlightAreasKey;

    public final String autoRemoveNotesKey;

    public final String debugOptionsKey;

    public final String showSolutionsKey;

    /**
     * Each key string is looked up in resources once here, so the getters below only touch the
     * preference store, never resources.
     */
    public GameSettings(@NotNull Context context) {
        super();

        prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        String key;

        key = context.getString(ResourceIds3.pref_key_sound);
        soundKey = key;

        key = context.getString(ResourceIds3.pref_key_show_timer);
        showTimerKey = key;

        key = context.getString(ResourceIds3.pref_key_show_score);
        showScoreKey = key;

        key = context.getString(ResourceIds3.pref_key_auto_lock);
        autoLockKey = key;

        key = context.getString(ResourceIds3.pref_key_number_first_input);
        numberFirstInputKey = key;

        key = context.getString(ResourceIds3.pref_key_mistakes_limit);
        mistakesLimitKey = key;

        key = context.getString(ResourceIds3.pref_key_highlight_mistakes);
        highlightMistakesKey = key;

        key = context.getString(ResourceIds3.pref_key_hide_used_numbers);
        hideUsedNumbersKey = key;

        key = context.getString(ResourceIds3.pref_key_highlight_duplicates);
        highlightDuplicatesKey = key;

        key = context.getString(ResourceIds3.pref_key_highlight_identical);
        highlightIdenticalKey = key;

        key = context.getString(ResourceIds3.pref_key_highlight_areas);
        highlightAreasKey = key;

        key = context.getString(ResourceIds3.pref_key_auto_remove_notes);
        autoRemoveNotesKey = key;

        key = context.getString(ResourceIds3.pref_key_debug_options);
        debugOptionsKey = key;

        key = context.getString(ResourceIds3.pref_key_show_solutions);
        showSolutionsKey = key;
    }

    /**
     * Off until stored as on, unlike most flags here.
     */
    public final boolean isAutoLock() {
        return prefs.getBoolean(autoLockKey, false);
    }

    public final boolean isAutoRemoveNotes() {
        return prefs.getBoolean(autoRemoveNotesKey, true);
    }

    public final boolean isDebugOptions() {
        return prefs.getBoolean(debugOptionsKey, false);
    }

    public final boolean isHideUsedNumbers() {
        return prefs.getBoolean(hideUsedNumbersKey, true);
    }

    public final boolean isHighlightAreas() {
        return prefs.getBoolean(highlightAreasKey, true);
    }

    public final boolean isHighlightDuplicates() {
        return prefs.getBoolean(highlightDuplicatesKey, true);
    }

    public final boolean isHighlightIdentical() {
        return prefs.getBoolean(highlightIdenticalKey, true);
    }

    public final boolean isHighlightMistakes() {
        return prefs.getBoolean(highlightMistakesKey, true);
    }

    /**
     * Defaults to on. LevelCache also answers true when it has no context to build these settings
     * from.
     */
    public final boolean isMistakesLimit() {
        return prefs.getBoolean(mistakesLimitKey, true);
    }

    public final boolean isNumberFirstInput() {
        return prefs.getBoolean(numberFirstInputKey, false);
    }

    public final boolean isShowScore() {
        return prefs.getBoolean(showScoreKey, true);
    }

    /**
     * Off by default, like debug options.
     */
    public final boolean isShowSolutions() {
        return prefs.getBoolean(showSolutionsKey, false);
    }

    public final boolean isShowTimer() {
        return prefs.getBoolean(showTimerKey, true);
    }

    public final boolean isSoundEnabled() {
        return prefs.getBoolean(soundKey, true);
    }
}

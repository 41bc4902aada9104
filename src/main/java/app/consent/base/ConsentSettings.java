/*
 * Wraps one named SharedPreferences file in RxSharedPreferences, so callers get typed, observable
 * Preference objects for its keys. The constructor opens the file, builds the Rx wrapper and then
 * runs ConsentMigration. flush and clear both commit synchronously.
 */
package app.consent.base;

import android.content.Context;
import android.content.SharedPreferences;

import app.device.PrefsKt;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import org.jetbrains.annotations.NotNull;

public final class ConsentSettings {

    private static final String PREFERENCES_NAME = "com.lorrafen.consent.CONSENT_SETTINGS";

    public final SharedPreferences preferences;
    public final RxSharedPreferences rxPreferences;

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // CONSTRUCTOR
    public ConsentSettings(@NotNull Context context) {
        preferences = PrefsKt.getPrefs(context, PREFERENCES_NAME);
        // Must be assigned before the migrate call below, because the migration reads and writes
        // through these getters.
        rxPreferences = RxSharedPreferences.create(preferences);
        // additional work after settings creation
        ConsentMigration.migrate(context, this);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // GETTERS
    @NotNull
    public final Preference<Boolean> getBoolean(@NotNull String key) {
        // Without an explicit default, the Rx library reads false while the key is unset.
        return rxPreferences.getBoolean(key);
    }

    @NotNull
    public final Preference<Boolean> getBoolean(@NotNull String key, boolean defaultValue) {
        return rxPreferences.getBoolean(key, defaultValue);
    }

    @NotNull
    public final Preference<Integer> getInteger(@NotNull String key, int defaultValue) {
        // Only an integer getter with a default exists; each caller picks its own default, so one
        // key can read differently in different classes.
        return rxPreferences.getInteger(key, defaultValue);
    }

    @NotNull
    public final Preference<Long> getLong(@NotNull String key) {
        return rxPreferences.getLong(key);
    }

    @NotNull
    public final Preference<String> getString(@NotNull String key) {
        return rxPreferences.getString(key);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // UTILS
    /**
     * Writes the file to disk now, including values written with apply that are still pending.
     */
    public final void flush() {
        preferences.edit().commit();
    }

    public final void clear() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        // commit writes synchronously on the calling thread and removes every key, including the
        // migration flag. The next ConsentSettings construction therefore runs the migrations
        // again.
        editor.commit();
    }
}

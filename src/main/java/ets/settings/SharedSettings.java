/*
 * Opens a named preferences file and runs the given migrator on it at construction. The migrator
 * therefore sees the preferences before any other code in this class.
 */
package ets.settings;

import android.content.Context;
import android.content.SharedPreferences;

import app.device.PrefsKt;

import org.jetbrains.annotations.NotNull;

/** Store setting using shared preferences.
 *
 */
public final class SharedSettings implements SettingsStore {

    public final SharedPreferences prefs;

    public SharedSettings(
            @NotNull Context context,
            @NotNull SettingsMigrator migrator
    ) {
        // The file name is fixed, so every instance reads the same preferences.
        this.prefs = PrefsKt.getPrefs(context, "com.lorrafen.analytics.ets.SETTINGS");
        migrator.migrate(prefs);
    }
}

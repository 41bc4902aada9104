/*
 * Single step that brings a preferences store up to date.
 */
package ets.settings;

import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;

public interface SettingsMigrator {

    void migrate(@NotNull SharedPreferences prefs);
}

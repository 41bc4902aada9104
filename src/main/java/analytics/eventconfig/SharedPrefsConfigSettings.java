package analytics.eventconfig;

import android.content.Context;
import android.content.SharedPreferences;

import app.device.PrefsKt;

import org.jetbrains.annotations.NotNull;

/**
 * ConfigSettings kept in their own prefs file. The stored config text, the app version it was
 * stored under and the ETag of the last download all start empty.
 */
public final class SharedPrefsConfigSettings implements ConfigSettings {

    public final SharedPreferences prefs;

    public SharedPrefsConfigSettings(@NotNull Context context) {
        prefs = PrefsKt.getPrefs(context, "com.lorrafen.analytics.EVENT_CONFIG");
    }

    @Override
    public void setEtag(@NotNull String str) {
        prefs.edit().putString("etag", str).apply();
    }

    @NotNull
    @Override
    public String getEtag() {
        return prefs.getString("etag", "");
    }

    /**
     * The app version the stored config belongs to.
     */
    @Override
    public void setCachedConfig(@NotNull String str) {
        prefs.edit().putString("config_version", str).apply();
    }

    @NotNull
    @Override
    public String getCachedConfig() {
        return prefs.getString("config_version", "");
    }

    /**
     * The config text (CSV) itself.
     */
    @Override
    public void setConfigKey(@NotNull String str) {
        prefs.edit().putString("config", str).apply();
    }

    @NotNull
    @Override
    public String getConfigKey() {
        return prefs.getString("config", "");
    }
}

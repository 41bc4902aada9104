/*
 * Template for one-time moves from a legacy preferences file. Subclasses name the file and copy
 * its values. migrateOldSettings checks for the file, opens it, runs migrate and then deletes it.
 */
package app.settings.migration;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import app.sdk.ads.log.AdsLogger;

import java.io.File;

import org.jetbrains.annotations.NotNull;

/**
 * Migrates settings from a legacy shared preferences file
 */
public abstract class SettingsMigration {
    @NotNull
    public final Context context;

    public SettingsMigration(@NotNull Context context) {
        this.context = context;
    }

    /**
     * Migrate old settings
     */
    @SuppressLint("SdCardPath")
    public final void migrateOldSettings() {
        // The path assumes the default shared preferences folder; getPrefsName must return the
        // bare name so that .xml is added only once.
        final String path = context.getApplicationInfo().dataDir + "/shared_prefs/" + getPrefsName() + ".xml";
        final File oldSessionPrefs = new File(path);
        if (oldSessionPrefs.exists()) {
            AdsLogger.INSTANCE.info("Old settings file for " + getPrefsName() + " found: migrating");
            final SharedPreferences oldPrefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);

            // Migration runs before deletion, so if migrate throws, the file stays in place and
            // the next call tries again.
            migrate(oldPrefs);

            // Remove old file
            oldSessionPrefs.delete();

            AdsLogger.INSTANCE.debug("Migration of " + path + " complete");
        } else {
            AdsLogger.INSTANCE.debug("Old settings file for " + getPrefsName() + " not found");
        }
    }

    @NotNull
    public abstract String getPrefsName();

    /**
     * Migrate old settings from old shared preferences
     *
     * @param oldPrefs Old shared preferences
     */
    public abstract void migrate(@NotNull SharedPreferences oldPrefs);
}

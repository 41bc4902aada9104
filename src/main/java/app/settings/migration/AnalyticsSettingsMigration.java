/*
 * Copies three values from the legacy analytics preferences file into AdStorage: elapsed seconds,
 * the scheduled session and the group name, logging each at debug level.
 * SettingsMigration.migrateOldSettings calls migrate only when that file exists, and deletes the
 * file afterwards.
 */
package app.settings.migration;

import android.content.Context;
import android.content.SharedPreferences;

import app.sdk.ads.log.AdsLogger;
import app.safety.storage.AdStorage;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Migrates analytics settings from a legacy shared preferences file
 */
public final class AnalyticsSettingsMigration extends SettingsMigration {

    @NotNull
    public final AdStorage settings;

    @NotNull
    public final String prefsName;

    public AnalyticsSettingsMigration(@NotNull Context context, @NotNull AdStorage settings) {
        super(context);
        this.settings = settings;
        // Must match the legacy file name without the .xml suffix, because the base class appends
        // the suffix to build the path.
        this.prefsName = "com.lorrafen.ads.ANALYTICS_SETTINGS";
    }

    @NotNull
    @Override
    public String getPrefsName() {
        return prefsName;
    }

    @Override
    public void migrate(@NotNull SharedPreferences oldPrefs) {
        final long spentTime = oldPrefs.getLong("spent_time", 0);
        settings.setElapsedSeconds(spentTime);
        AdsLogger.INSTANCE.debug("Migrating spentTime = " + spentTime);

        final int abTestSessionToSend = oldPrefs.getInt("KEY_SESSION_TO_SEND", 0);
        settings.setScheduledSession(abTestSessionToSend);
        AdsLogger.INSTANCE.debug("Migrating abTestWaterfallSessionToSend = " + abTestSessionToSend);

        // Objects.toString turns a null value into an empty string, so setGroup always gets a
        // non-null string; missing keys give 0, 0 and an empty string.
        final String abTestCurrentGroup = Objects.toString(
                oldPrefs.getString("KEY_CURRENT_GROUP", ""),
                ""
        );
        settings.setGroup(abTestCurrentGroup);
        AdsLogger.INSTANCE.debug("Migrating abTestWaterfallCurrentGroup = " + abTestCurrentGroup);
    }
}

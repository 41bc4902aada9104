/*
 * Works out which settings version the stored data has and, on the io scheduler, deletes the
 * legacy database when upgrading from version 1. The version-saving step is handed to
 * RxHelper.subscribeSafely together with MigrationErrorHandler.
 */
package ets.settings;

import android.content.Context;
import android.content.SharedPreferences;

import app.rx.RxHelper;

import java.io.File;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/** Check version and migrates settings to relevant state.
 *
 */
public final class VersionMigrator implements SettingsMigrator {

    /**
     * Current settings version.
     */
    private static final int VERSION = 2;
    private static final String KEY_VERSION_CODE = "KEY_VERSION_CODE";

    public final Context context;

    public VersionMigrator(@NotNull Context context) {
        this.context = context;
    }

    @Override
    public void migrate(@NotNull SharedPreferences prefs) {
        final io.reactivex.Completable migrationAction = io.reactivex.Completable.fromAction(() -> {
            int oldVersion;

            // With no stored version, the presence of the legacy database file decides between a
            // fresh install, where nothing is migrated, and version 1.
            if (!prefs.contains(KEY_VERSION_CODE)) {
                final File file = context.getDatabasePath("easy_analytics_aws.db");
                if (!file.exists()) {
                    return;
                }

                oldVersion = 1;
            } else {
                // The default 0 is never used here, because the key is known to exist.
                oldVersion = prefs.getInt(KEY_VERSION_CODE, 0);
            }

            // Already current, so nothing is migrated.
            if (VERSION == oldVersion) {
                return;
            }

            migrateFromVersion(oldVersion);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io());

        // Save version
        final kotlin.jvm.functions.Function0 saveVersionAction = () -> {
            saveVersionCode(prefs, VERSION);
            return Unit.INSTANCE;
        };

        // The action runs on the io scheduler because of subscribeOn, so this call does not block
        // on file checks.
        RxHelper.subscribeSafely(migrationAction, MigrationErrorHandler.INSTANCE, saveVersionAction);
    }

    public final void saveVersionCode(SharedPreferences prefs, int version) {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_VERSION_CODE, version);
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }

    public final void migrateFromVersion(int version) {
        // Only versions at or below 1 have a step; any other old version migrates nothing.
        if (version <= 1) {
            deleteLegacyDatabase();
        }
    }

    public final void deleteLegacyDatabase() {
        context.deleteDatabase("easy_analytics_aws.db");
    }

}

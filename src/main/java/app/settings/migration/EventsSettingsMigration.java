/*
 * Copies sent-event markers from a legacy preferences file into a KeyStore by saving the key of
 * each entry whose value is Boolean true.
 */
package app.settings.migration;

import android.content.Context;
import android.content.SharedPreferences;

import app.sdk.ads.log.AdsLogger;
import ads.analytics.storage.KeyStore;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Migrates sent events from a legacy shared preferences file
 */
public final class EventsSettingsMigration extends SettingsMigration {

    @NotNull
    public final KeyStore settings;

    @NotNull
    public final String prefsName;

    public EventsSettingsMigration(@NotNull Context context, @NotNull KeyStore settings) {
        super(context);
        this.settings = settings;
        // The base class builds the file path from this name plus .xml under shared_prefs.
        this.prefsName = "com.lorrafen.ads.EVENTS_SETTINGS";
    }

    @NotNull
    @Override
    public String getPrefsName() {
        return prefsName;
    }

    @Override
    public void migrate(@NotNull SharedPreferences oldPrefs) {
        final Map<String, ?> eventSentList = oldPrefs.getAll();
        for (Map.Entry<String, ?> entry : eventSentList.entrySet()) {
            // Entries holding false, null or a non-boolean value are skipped, so only events
            // recorded as true reach the key store.
            if (Boolean.TRUE.equals(entry.getValue())) {
                AdsLogger.INSTANCE.debug("Migrating eventSent entry [" + entry.getKey() + ", " + entry.getValue() + "]");
                settings.save(entry.getKey());
            }
        }
    }
}

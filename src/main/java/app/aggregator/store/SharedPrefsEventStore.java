package app.aggregator.store;

import android.content.Context;
import android.content.SharedPreferences;

import app.device.PrefsKt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * Event counts kept in their own prefs file, so counts survive until the next flush even when the
 * process dies in between.
 */
public final class SharedPrefsEventStore implements EventStore {

    public final SharedPreferences prefs;

    public SharedPrefsEventStore(@NotNull Context context) {
        prefs = PrefsKt.getPrefs(context, "com.lorrafen.analytics.AGGREGATOR");
    }

    /**
     * Hands out the counts gathered since the last call and starts them again from zero. Names
     * that were not counted since then are left out.
     */
    @NotNull
    @Override
    public synchronized Map<String, Integer> countEvents(@NotNull Set<String> events) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        SharedPreferences.Editor editor = prefs.edit();
        for (String event : events) {
            int count = prefs.getInt(event, 0);
            if (count > 0) {
                counts.put(event, count);
                editor.remove(event);
            }
        }
        editor.commit();
        return counts;
    }

    @Override
    public synchronized int increment(@NotNull String event) {
        int count = prefs.getInt(event, 0) + 1;
        prefs.edit().putInt(event, count).apply();
        return count;
    }
}

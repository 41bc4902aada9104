/*
 * Reads and increments two counters kept in one preferences file. The global count sits under a
 * fixed key, and the per-version count sits under that key plus the app's version name. A missing
 * key reads as 0, so a new version name starts its own count from 0 while the global count keeps
 * growing.
 */
package app.lifecycle.session;

import android.content.Context;
import android.content.SharedPreferences;

import app.device.AppInfoKt;
import app.device.PrefsKt;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps the session counters in shared preferences: a global one and one per app version.
 */
public final class SessionStorage {

    public final SharedPreferences prefs;
    public final String idSuffix;

    public SessionStorage(@NotNull Context context) {
        idSuffix = AppInfoKt.getVersionName(context);
        prefs = PrefsKt.getPrefs(context, "KVJ5VpNVXuKEA2pL");
    }

    @NotNull
    public final Pair<Integer, Integer> getCounts() {
        // The pair is (global count, per-version count), read without changing either.
        return new Pair<>(getGlobalCount(), getSessionCount());
    }

    public final int getGlobalCount() {
        return prefs.getInt("wemkePJ82HMtV4dE", 0);
    }

    public final int getSessionCount() {
        return prefs.getInt("wemkePJ82HMtV4dE" + idSuffix, 0);
    }

    @NotNull
    public final Pair<Integer, Integer> incrementCounts() {
        // Each count is written and then read back; apply updates the in-memory preferences at
        // once, so the reread sees the new value. For example, stored (4, 1) becomes and returns
        // (5, 2), and a first run returns (1, 1).
        setGlobalCount(getGlobalCount() + 1);
        Integer global = getGlobalCount();
        setSessionCount(getSessionCount() + 1);
        Integer session = getSessionCount();

        return new Pair<>(global, session);
    }

    public final void setGlobalCount(int counts) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("wemkePJ82HMtV4dE", counts);
        editor.apply();
    }

    public final void setSessionCount(int counts) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("wemkePJ82HMtV4dE" + idSuffix, counts);
        editor.apply();
    }
}

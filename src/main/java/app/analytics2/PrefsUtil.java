/*
 * Thin wrappers over SharedPreferences. Reads use fixed defaults (false, 0, empty string), and
 * each write goes through its own editor with apply, which saves asynchronously.
 */
package app.analytics2;

import android.content.SharedPreferences;

public class PrefsUtil {

    /**
     * Wall-clock milliseconds; SessionStats passes this as the end time when it turns elapsed time
     * into a day index.
     */
    public static long now() {
        return System.currentTimeMillis();
    }

    public static boolean getFlag(String key, SharedPreferences prefs) {
        return prefs.getBoolean(key, false);
    }

    public static int getInt(String key, SharedPreferences prefs) {
        return prefs.getInt(key, 0);
    }

    public static String getString(String key, SharedPreferences prefs) {
        return prefs.getString(key, "");
    }

    /**
     * Only ever stores true; no helper here clears a flag.
     */
    public static void setFlag(String key, SharedPreferences prefs) {
        prefs.edit().putBoolean(key, true).apply();
    }

    public static void setInt(String key, int value, SharedPreferences prefs) {
        prefs.edit().putInt(key, value).apply();
    }

    public static void setString(String key, String value, SharedPreferences prefs) {
        prefs.edit().putString(key, value).apply();
    }
}

/*
 * Persists whether the user belongs to an A/B test as one boolean in a named preferences file,
 * false until set.
 */
package app.promo.abtest;

import android.content.Context;
import android.content.SharedPreferences;

import app.device.PrefsKt;

import org.jetbrains.annotations.NotNull;

public final class AbTestStorage {
    public AbTestStorage(@NotNull Context context, @NotNull String settingsName) {
        super();
        this.prefs = PrefsKt.getPrefs(context, settingsName);
    }

    public final SharedPreferences prefs;

    public final boolean isActive() {
        return prefs.getBoolean("is_active_ab_test", false);
    }

    public final void setActive(boolean isActive) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("is_active_ab_test", isActive);
        // apply writes to disk asynchronously; the in-memory value is updated at once.
        editor.apply();
    }
}

/*
 * Opens the named SharedPreferences file with mode 0, Context.MODE_PRIVATE, so it is private to
 * this app.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;

public final class PrefsKt {

    @NotNull
    public static final SharedPreferences getPrefs(@NotNull Context $this$prefs, @NotNull String name) {
        SharedPreferences preferences = $this$prefs.getSharedPreferences(name, 0);
        return preferences;
    }
}

/*
 * Stores a config postfix per game id in a named preferences file, under a key built from the id.
 * getPostfix returns null for a game never set, which callers treat as not yet fixed.
 */
package app.promo.abtest;

import android.content.Context;
import android.content.SharedPreferences;

import app.device.PrefsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LiveOpsPrefs {
    public LiveOpsPrefs(@NotNull Context context, @NotNull String settingsName) {
        super();
        this.prefs = PrefsKt.getPrefs(context, settingsName);
    }

    public final SharedPreferences prefs;

    @Nullable
    public final String getPostfix(int gameId) {
        return prefs.getString("game_config_postfix_" + gameId, null);
    }

    public final void setPostfix(int gameId, @NotNull String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("game_config_postfix_" + gameId, value);
        editor.apply();
    }
}

/*
 * Wraps the app's default SharedPreferences and exposes four boolean flags. Each flag has a getter
 * and a setter that share a fixed key string and default. Setters write with apply(), so the value
 * is saved in the background while later reads in the same process already see it. If the key in a
 * getter and its setter ever differ, the getter falls back to its default.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import org.jetbrains.annotations.NotNull;

/**
 * Contains user preferences
 *
 * @property prefs System's application preferences
 */
public final class AppPreferences
{
    public final SharedPreferences prefs;

    /**
     * Main constructor
     *
     * @param context Application context
     */
    public AppPreferences(@NotNull Context context)
    {
        // Uses the package's default preferences file, so any other code that reads default
        // preferences sees these same keys.
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final boolean isArabicDateFixed() {
        return (prefs.getBoolean("arabic.date.fixed",false));
    }

    public final boolean isDcModesFixed() {
        return (prefs.getBoolean("dc.3.modes.fixed",false));
    }

    public final boolean isFirstStart() {
        // Defaults to true, so a fresh install reports a first start until setFirstStart(false) is
        // stored.
        return (prefs.getBoolean("first.start",true));
    }

    public final boolean isSyntheticDelayEnabled() {
        return (prefs.getBoolean("synthetic.delay.v.3.4.0",true));
    }

    public final void setDcModesFixed(boolean value)
    {
        final SharedPreferences prefs = this.prefs;
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("dc.3.modes.fixed",value);
        editor.apply();
    }

    public final void setArabicDateFixed(boolean value)
    {
        final SharedPreferences prefs = this.prefs;
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("arabic.date.fixed",value);
        editor.apply();
    }

    public final void setFirstStart(boolean value) {
        SharedPreferences prefs = this.prefs;
        prefs.edit().putBoolean("first.start", value).apply();
    }

    public final void setSyntheticDelayEnabled(boolean value) {
        SharedPreferences prefs = this.prefs;
        prefs.edit().putBoolean("synthetic.delay.v.3.4.0", value).apply();
    }
}

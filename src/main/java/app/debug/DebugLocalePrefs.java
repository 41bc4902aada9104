/*
 * Stores a debug locale in the default shared preferences as a language string, a country string
 * and a force-update flag. Each setter opens its own editor and applies it asynchronously.
 */
package app.debug;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DebugLocalePrefs {
    public final SharedPreferences prefs;

    public DebugLocalePrefs(@NotNull Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final void setCountry(String country) {
        SharedPreferences sharedPreferences = this.prefs;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("DEBUG_LOCALE_COUNTRY", country);
        edit.apply();
    }

    public final void setForceUpdate(boolean forceUpdate) {
        SharedPreferences sharedPreferences = this.prefs;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("DEBUG_LOCALE_FORCE_UPDATE_TO_DEFAULT", forceUpdate);
        edit.apply();
    }

    public final void setLanguage(String language) {
        SharedPreferences sharedPreferences = this.prefs;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("DEBUG_LOCALE_LANGUAGE", language);
        edit.apply();
    }

    /**
     * Splits the locale into its parts, so new Locale("fr", "CA") stores "fr" and "CA". A null
     * locale sets the force-update flag to true and writes null for both strings, which
     * SharedPreferences treats as removing those keys. A non-null locale leaves the flag as it
     * was.
     */
    public final void saveLocale(@Nullable Locale locale) {
        SharedPreferences sharedPreferences = this.prefs;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        if (locale == null) {
            setForceUpdate(true);
        }
        setLanguage(locale != null ? locale.getLanguage() : null);
        setCountry(locale != null ? locale.getCountry() : null);
        edit.apply();
    }
}

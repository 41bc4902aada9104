/*
 * Keeps a per-event "popup still due" flag in the app's default shared preferences, under a key
 * made of a fixed prefix and the event id.
 */
package seasons.onboarding.popup;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import org.jetbrains.annotations.NotNull;

public final class PopupPrefs {
    @NotNull
    public final SharedPreferences prefs;

    public final void markShown(int eventId) {
        SharedPreferences prefs = this.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        // Writes false instead of removing the key. apply updates memory immediately and saves to
        // disk in the background.
        editor.putBoolean("WHATS_NEW_POPUP" + eventId, false);
        editor.apply();
    }

    /** Returns true while the popup for the event has not been marked as shown. */
    public final boolean shouldShow(int eventId) {
        // An event that was never marked reads the default, true.
        return this.prefs.getBoolean("WHATS_NEW_POPUP" + eventId, true);
    }

    public PopupPrefs(@NotNull Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }


}

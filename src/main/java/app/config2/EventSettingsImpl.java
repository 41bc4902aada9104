/*
 * Stores event flags as booleans in the app's default SharedPreferences. Most keys end with the
 * event id, so each event keeps its own copy, while the universal and "12" welcome flags use one
 * fixed key shared by all instances. Every setter writes through an editor and commits with apply.
 * A flag that was never written reads as true, except isEventStarted, which reads as false.
 */
package app.config2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.jetbrains.annotations.NotNull;

public class EventSettingsImpl implements EventSettings {

    public final int eventId;
    public final SharedPreferences prefs;

    public EventSettingsImpl(@NotNull Context context, int i) {
        this.eventId = i;
        // Default shared preferences are app-wide, so only the key strings keep one event's flags
        // apart from another's.
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public void setUniversalWelcomeShown(boolean z) {
        SharedPreferences sharedPreferences = prefs;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("SEASON_WELCOME_POPUP_UNIVERSAL", z);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later read sees the new value immediately.
        editor.apply();
    }

    @Override
    public void setSeasonWelcomeShown(boolean z) {
        SharedPreferences sharedPreferences = prefs;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The id is appended with no separator, so event 7 writes key SEASON_WELCOME_POPUP7.
        editor.putBoolean("SEASON_WELCOME_POPUP" + this.eventId, z);
        editor.apply();
    }

    @Override
    public void setSeasonWelcome12Shown(boolean z) {
        SharedPreferences sharedPreferences = prefs;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("SEASON_WELCOME_POPUP12", z);
        editor.apply();
    }

    @Override
    public boolean isFinishEventSent() {
        // Reads the key that setFinishEventSent writes. Because an absent key reads as true, an
        // event counts as sent until false is stored.
        return prefs.getBoolean("SEND_FINISH_EVENT_" + eventId, true);
    }

    @Override
    public void setEventStarted(boolean z) {
        SharedPreferences sharedPreferences = prefs;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("EVENT_STARTED" + this.eventId, z);
        editor.apply();
    }

    @Override
    public void setCompletePopupShown(boolean z) {
        SharedPreferences sharedPreferences = prefs;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("SHOW_POPUP_COMPLETE" + this.eventId, z);
        editor.apply();
    }

    @Override
    public void setFinishEventSent(boolean z) {
        SharedPreferences sharedPreferences = prefs;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("SEND_FINISH_EVENT_" + this.eventId, z);
        editor.apply();
    }

    @Override
    public boolean isCompletePopupShown() {
        return prefs.getBoolean("SHOW_POPUP_COMPLETE" + this.eventId, true);
    }

    public boolean isEventStarted() {
        // This is the only flag that defaults to false, so an event counts as not started until
        // setEventStarted(true) is called.
        return prefs.getBoolean("EVENT_STARTED" + this.eventId, false);
    }

    public boolean isCongratulationPopupShown() {
        // Unlike most keys here, this one puts an underscore before the id, e.g.
        // SHOW_POPUP_CONGRATULATION_7.
        return prefs.getBoolean("SHOW_POPUP_CONGRATULATION_" + this.eventId, true);
    }


    public boolean isSeasonWelcomeShown() {
        return prefs.getBoolean("SEASON_WELCOME_POPUP" + this.eventId, true);
    }

    public boolean isSeasonWelcome12Shown() {
        return prefs.getBoolean("SEASON_WELCOME_POPUP12", true);
    }

    public boolean isUniversalWelcomeShown() {
        return prefs.getBoolean("SEASON_WELCOME_POPUP_UNIVERSAL", true);
    }

    public void setCongratulationPopupShown(boolean z) {
        SharedPreferences sharedPreferences = prefs;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("SHOW_POPUP_CONGRATULATION_" + this.eventId, z);
        editor.apply();
    }
}

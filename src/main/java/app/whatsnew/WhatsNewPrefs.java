/*
 * Stores which What's New announcements have been shown as three boolean flags in a preference
 * file named from the app package plus a fixed suffix. Every getter defaults to false when its key
 * is absent, so a fresh install reports nothing shown. ZoomInfoDialog sets the zoom flag from its
 * onCreate.
 */
package app.whatsnew;

import android.content.Context;
import android.content.SharedPreferences;

import app.device.PrefsKt;

import org.jetbrains.annotations.NotNull;

public final class WhatsNewPrefs {
    public final SharedPreferences prefs;

    public WhatsNewPrefs(@NotNull Context context) {
        this.prefs = PrefsKt.getPrefs(context, context.getPackageName() + "_what_is_new_data");
    }

    public final boolean is3ModesEventsShown() {
        return this.prefs.getBoolean("mn.shown.3modes.events", false);
    }

    public final boolean isAchievementsShown() {
        return this.prefs.getBoolean("mn.shown.achievements", false);
    }

    public final boolean isZoomShown() {
        return this.prefs.getBoolean("mn.shown.zoom", false);
    }

    public final void set3ModesEventsShown(boolean shown) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean("mn.shown.3modes.events", shown);
        // apply() writes to disk in the background, but getters on the same preferences see the
        // new value at once.
        edit.apply();
    }

    public final void setAchievementsShown(boolean shown) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean("mn.shown.achievements", shown);
        edit.apply();
    }

    public final void setZoomShown(boolean shown) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean("mn.shown.zoom", shown);
        edit.apply();
    }
}

/*
 * Keeps app-wide flags, dates and a badge counter in the default SharedPreferences and serves them
 * through the four interfaces it implements. Each getter reads one key with a fixed default. Each
 * setter writes one key through apply(), which updates memory at once and persists to disk in the
 * background, so a read right after a set already sees the new value. rxPrefs wraps the same
 * preferences, which lets getEventStream observe writes made by setCount.
 */
package h.e.s.d0.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.res.SessionCounter;
import app.achievement.settings.ToggleSetting;
import app.calendar.ChallengeSettings;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public final class AppPrefs implements FirstOpenStore, ChallengeSettings, SessionCounter, ToggleSetting {

    public final SharedPreferences prefs;
    public final RxSharedPreferences rxPrefs;

    public AppPrefs(@NotNull Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Built over the same SharedPreferences instance, so reactive reads and plain writes share
        // one store.
        RxSharedPreferences rxSharedPreferences = RxSharedPreferences.create(this.prefs);
        this.rxPrefs = rxSharedPreferences;
    }

    public long getFirst3GamesCompleteDate() {
        // Returns 0 when no date has been stored yet.
        return this.prefs.getLong("FIRST_3_GAMES_COMPLETE_DATE", 0);
    }

    @Override
    public long getFirstMainScreenOpenTime() {
        // Returns -1 until a first open time has been stored.
        return this.prefs.getLong("FIRST_MAIN_SCREEN_OPEN_TIME", -1);
    }

    public int getFirstOpenVersionCode() {
        // Returns -1 until a version code has been stored.
        return this.prefs.getInt("FIRST_OPEN_VERSION_CODE", -1);
    }

    @Override
    public void setFirst3GamesCompleteDate(long date) {
        SharedPreferences sharedPreferences = this.prefs;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("FIRST_3_GAMES_COMPLETE_DATE", date);
        editor.apply();
    }

    @Override
    public void setFirstMainScreenOpenTime(long time) {
        SharedPreferences sharedPreferences = this.prefs;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("FIRST_MAIN_SCREEN_OPEN_TIME", time);
        editor.apply();
    }

    @Override
    public void setFirstOpenVersionCode(int versionCode) {
        SharedPreferences sharedPreferences = this.prefs;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("FIRST_OPEN_VERSION_CODE", versionCode);
        editor.apply();
    }

    @Override
    public int getCount() {
        // Returns 0 until setCount stores a value.
        return this.prefs.getInt("AWARDS_BADGE_COUNTER", 0);
    }

    @NotNull
    @Override
    public Observable<Integer> getEventStream() {
        // Emits the current counter on subscribe (0 if unset), then again after each change to
        // AWARDS_BADGE_COUNTER, including changes made by setCount.
        Observable<Integer> observable = this.rxPrefs.getInteger("AWARDS_BADGE_COUNTER", 0).asObservable();
        return observable;
    }

    @Override
    public void setCount(int value) {
        SharedPreferences sharedPreferences = this.prefs;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("AWARDS_BADGE_COUNTER", value);
        editor.apply();
    }

    @Override
    public boolean isActive() {
        return this.prefs.getBoolean("SHOW_WELCOME_TO_DC_POPUP", true);
    }

    @Override
    public void setActive(boolean active) {
        SharedPreferences sharedPreferences = this.prefs;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("first.time.open", active);
        editor.apply();
    }

    @NotNull
    @Override
    public String getTitle() {
        String string = this.prefs.getString("_dc_date_firs_open", "");
        // Maps a null result to "", so callers always receive a non-null string.
        return string != null ? string : "";
    }

    @Override
    public void setTitle(@NotNull String value) {
        SharedPreferences sharedPreferences = this.prefs;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("_dc_date_firs_open", value);
        editor.apply();
    }

    @Override
    public boolean isVisible() {
        return this.prefs.getBoolean("first.time.open", true);
    }

    @Override
    public void setVisible(boolean visible) {
        SharedPreferences sharedPreferences = this.prefs;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("SHOW_WELCOME_TO_DC_POPUP", visible);
        editor.apply();
    }

    @Override
    public boolean isEnabled() {
        // Off by default until setEnabled stores true.
        return this.prefs.getBoolean("ACHIEVEMENT_REMINDER_ACTIVE", false);
    }

    @Override
    public void setEnabled(boolean enabled) {
        SharedPreferences sharedPreferences = this.prefs;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("ACHIEVEMENT_REMINDER_ACTIVE", enabled);
        editor.apply();
    }
}

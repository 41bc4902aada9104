package config.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.device.PrefsKt;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps the last received config and cross-promo config as JSON strings. Each observe method
 * emits the stored value ("" while none was saved) and then every later save.
 */
public final class ConfigStorage {

    private static final String KEY_CONFIG = "config";
    private static final String KEY_LANVITEC_CONFIG = "lanvitec_config";

    public final SharedPreferences prefs;
    public final RxSharedPreferences rxPrefs;

    public ConfigStorage(@NotNull Context context) {
        this.prefs = PrefsKt.getPrefs(context, "com.lorrafen.config.SETTINGS");
        this.rxPrefs = RxSharedPreferences.create(this.prefs);
    }

    @NotNull
    public final Observable<String> observeConfig() {
        return rxPrefs.getString(KEY_CONFIG, "").asObservable();
    }

    public final void saveConfig(@NotNull String config) {
        prefs.edit().putString(KEY_CONFIG, config).apply();
    }

    @NotNull
    public final Observable<String> observeLanviTecConfig() {
        return rxPrefs.getString(KEY_LANVITEC_CONFIG, "").asObservable();
    }

    public final void saveLanviTecConfig(@NotNull String config) {
        prefs.edit().putString(KEY_LANVITEC_CONFIG, config).apply();
    }
}

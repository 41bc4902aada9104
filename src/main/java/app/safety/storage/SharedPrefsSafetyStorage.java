/*
 * Implements AdStorage over one SharedPreferences file, with an RxSharedPreferences wrapper for
 * the values that are observed or exposed as Preference objects. The constructor opens the file,
 * wraps it, creates the SafetyInfo adapter and defines a lazily built Gson that uses that adapter.
 * It then runs two settings migrations, each given this instance. Counters and most settings are
 * written with apply, which returns before the disk write, while the interrupted-session flag and
 * the crash data use commit so they are on disk before the call returns. Reads fall back to 0,
 * false or an empty string when a key is absent.
 */
package app.safety.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorrafen.ads.safety.model.SafetyInfoAdapterV1;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import io.reactivex.Observable;

import app.safety.info.SafetyInfo;
import app.safety.info.SafetyInfoImpl;
import app.settings.migration.AnalyticsSettingsMigration;
import app.settings.migration.EventsSettingsMigration;
import app.settings.migration.SettingsMigration;
import app.device.PrefsKt;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SharedPrefsSafetyStorage implements AdStorage {

    @NotNull
    public final RxSharedPreferences rxPrefs;

    @NotNull
    public final SharedPreferences prefs;
    /**
     * Built on the first getGson call; the lambda reads safetyInfoAdapter, which is assigned
     * before the lazy is defined.
     */
    public final Lazy gson;
    @NotNull
    public final SafetyInfoAdapterV1 safetyInfoAdapter;

    public SharedPrefsSafetyStorage(@NotNull Context context) {
        prefs = PrefsKt.getPrefs(context, "com.lorrafen.ads.SETTINGS");
        rxPrefs = RxSharedPreferences.create(prefs);
        safetyInfoAdapter = new SafetyInfoAdapterV1();
        // The adapter is registered for both the interface and the implementation. toJson picks it
        // up through the runtime class SafetyInfoImpl, and fromJson picks it up through
        // SafetyInfo.class, so both directions use the same adapter.
        gson = LazyKt.lazy(() -> new GsonBuilder()
                .registerTypeAdapter(SafetyInfo.class, safetyInfoAdapter)
                .registerTypeAdapter(SafetyInfoImpl.class, safetyInfoAdapter)
                .create());
        // Run the settings migrations once the storage is set up.
        Iterator<SettingsMigration> iterator = CollectionsKt.listOf(new SettingsMigration[]{
                new AnalyticsSettingsMigration(context, this), new EventsSettingsMigration(context, this)}).iterator();
        // The migrations run last because they receive this, so prefs and rxPrefs are already
        // assigned when they run.
        while (iterator.hasNext()) {
            iterator.next().migrateOldSettings();
        }
    }

    /**
     * The first call here runs the GsonBuilder lambda, and later calls return the same cached
     * instance.
     */
    public final Gson getGson() {
        return (Gson) gson.getValue();
    }

    /**
     * Stores a Double as its decimal string, so 1.5 is saved as "1.5" and parses back to 1.5; a
     * stored string that is not a number makes deserialize throw NumberFormatException. The
     * revenue preference uses this converter.
     */
    public static final class DoubleConverter implements Preference.Converter<Double> {
        @NotNull
        public String formatDouble(double doubleValue) {
            return String.valueOf(doubleValue);
        }
        @NotNull
        public Double deserialize(@NotNull String serialized) {
            return Double.parseDouble(serialized);
        }
        public String serialize(Double value) {
            return formatDouble(value.doubleValue());
        }
    }

    /**
     * Stores the value as given; callers raise a counter by reading it and then setting the new
     * value.
     */
    public final void setInterstitialImpressions(int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("interstitial_impressions", value);
        editor.apply();
    }

    public int getInterstitialImpressions() {
        return prefs.getInt("interstitial_impressions", 0);
    }

    public final void setInterstitialClicks(int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("interstitial_clicks", value);
        editor.apply();
    }

    public int getInterstitialClicks() {
        return prefs.getInt("interstitial_clicks", 0);
    }

    public final void setRewardedAdClickCount(int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("rewarded_clicks", value);
        editor.apply();
    }

    public int getRewardedAdClickCount() {
        return prefs.getInt("rewarded_clicks", 0);
    }

    public final void setBannerImpressions(int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("banner_impressions", value);
        editor.apply();
    }

    public final int getBannerImpressions() {
        return prefs.getInt("banner_impressions", 0);
    }

    public final void setBannerClicks(int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("banner_clicks", value);
        editor.apply();
    }

    public int getBannerClicks() {
        return prefs.getInt("banner_clicks", 0);
    }

    public void setGroup(@NotNull String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("KEY_CURRENT_GROUP", value);
        editor.apply();
    }

    @NotNull
    public String getGroup() {
        // An empty string means no group has been stored yet.
        String group = prefs.getString("KEY_CURRENT_GROUP", "");
        return group != null ? group : "";
    }

    /**
     * Reported seconds are kept under "new_install_time", and 0 means the value was never set.
     */
    public long getReportedSeconds() {
        return prefs.getLong("new_install_time", 0L);
    }

    public void setScheduledSession(int session) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("KEY_SESSION_TO_SEND", session);
        editor.apply();
    }

    public int getScheduledSession() {
        return prefs.getInt("KEY_SESSION_TO_SEND", 0);
    }

    /**
     * The "spent_time" key is shared with getElapsedSeconds and observeElapsedSeconds, so a write
     * here also reaches subscribers of the observable.
     */
    public final void setElapsedSeconds(long elapsedSeconds) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("spent_time", elapsedSeconds);
        editor.apply();
    }

    /**
     * Emits the stored value when subscribed and again after each change to "spent_time".
     */
    @NotNull
    public Observable<Long> observeElapsedSeconds() {
        return rxPrefs.getLong("spent_time").asObservable();
    }

    /**
     * Returned as a Preference so callers can read, set or observe it; the default is 0.
     */
    @NotNull
    public Preference<Long> getSentTime() {
        return rxPrefs.getLong("CmNu3h55SqVQz8JX", 0L);
    }

    /**
     * Revenue is stored as a string through DoubleConverter, with a default of 0.0.
     */
    @NotNull
    public Preference<Double> getRevenue() {
        return rxPrefs.getObject("p84bSwyXg8BsjqMX", 0.0, new DoubleConverter());
    }

    public long getElapsedSeconds() {
        return prefs.getLong("spent_time", 0L);
    }

    public void setReportedSeconds(long reportedSeconds) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("new_install_time", reportedSeconds);
        editor.apply();
    }

    /**
     * Each event name is itself a key in the shared file; a saved event holds true, and an absent
     * one reads false.
     */
    public boolean contains(@NotNull String eventName) {
        return prefs.getBoolean(eventName, false);
    }

    public void save(@NotNull String eventName) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(eventName, true);
        editor.apply();
    }

    /**
     * commit writes synchronously, so the flag is on disk before the method returns.
     */
    public final void setSessionInterrupted(boolean sessionInterrupted) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("session_interrupted", sessionInterrupted);
        editor.commit();
    }

    // Reads the flag and removes it, so it is reported only once.
    public final boolean consumeSessionInterrupted() {
        boolean sessionInterrupted = prefs.getBoolean("session_interrupted", false);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("session_interrupted");
        // Committing the removal before returning means a second call reads the default, false.
        editor.commit();
        return sessionInterrupted;
    }

    /**
     * Gson sends this through the registered adapter, and the resulting JSON replaces any earlier
     * "crash_data".
     */
    public final void saveSafetyInfo(@NotNull SafetyInfo safetyInfo) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("crash_data", getGson().toJson(safetyInfo));
        editor.commit();
    }

    // Reads the stored crash data and clears it.
    @Nullable
    public final SafetyInfo consumeSafetyInfo() {
        // With nothing stored the string is null, and Gson's fromJson returns null for null input,
        // so the method returns null.
        SafetyInfo safetyInfo = getGson().fromJson(prefs.getString("crash_data", null), SafetyInfo.class);
        // Clearing happens only after parsing, so if parsing throws, "crash_data" stays in place.
        clearCrashData();
        return safetyInfo;
    }

    /**
     * Timestamps use apply, unlike the crash data, so the write may finish after the method
     * returns.
     */
    public final void setLastCrashTimestamp(long timestamp) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("last_crash_timestamp", timestamp);
        editor.apply();
    }

    public final void setLastAnrTimestamp(long timestamp) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("last_anr_timestamp", timestamp);
        editor.apply();
    }

    public void clearCrashData() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("crash_data");
        editor.commit();
    }

}

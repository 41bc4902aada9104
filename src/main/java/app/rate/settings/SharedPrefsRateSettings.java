/*
 * Keeps the rate prompt's counters and flags in a SharedPreferences file and decides from them
 * whether a request should show the dialog. Each setter writes with apply, so the in-memory value
 * changes at once and the disk write happens in the background. setViewCount also records the
 * request count at that moment as the last impression, which shouldShowDialog then uses instead of
 * the config start as the base of its interval rule.
 */
package app.rate.settings;

import android.content.Context;
import android.content.SharedPreferences;

import app.device.PrefsKt;
import app.rate.config.RateConfig;
import app.rate.log.RateLog;

import org.jetbrains.annotations.NotNull;

public final class SharedPrefsRateSettings implements RateSettings {

    public final SharedPreferences prefs;

    public SharedPrefsRateSettings(@NotNull Context context) {
        prefs = PrefsKt.getPrefs(context, "com.lorrafen.ads.SETTINGS");
    }

    public boolean isRated() {
        // Once true, shouldShowDialog returns false for every request, though the disabled flag is
        // left as it was.
        return prefs.getBoolean("is_rated", false);
    }

    @Override
    public void setRated(boolean isRated) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("is_rated", isRated);
        editor.apply();
    }

    @Override
    public int getRateCount() {
        return prefs.getInt("rate_count", 0);
    }

    @Override
    public void setRateCount(int rateCount) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("rate_count", rateCount);
        editor.apply();
    }

    @Override
    public boolean isRateDisabled() {
        return prefs.getBoolean("rate_is_disabled", false);
    }

    @Override
    public void setRateDisabled(boolean isDisabled) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("rate_is_disabled", isDisabled);
        editor.apply();
    }

    @Override
    public int getViewCount() {
        return prefs.getInt("rate_view_count", 0);
    }

    @Override
    public void setViewCount(int viewCount) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("rate_view_count", viewCount);
        // Remembers which request showed the dialog, so the next interval is measured from it.
        editor.putInt("last_dialog_impression", getRateCount());
        editor.apply();
    }

    public final int getLastDialogImpression() {
        // -1 means no dialog has been shown yet, and shouldShowDialog then falls back to the
        // config start.
        return prefs.getInt("last_dialog_impression", -1);
    }

    @Override
    public boolean shouldShowDialog(@NotNull RateConfig rateConfig) {
        int start = rateConfig.getStart();
        int interval = rateConfig.getInterval();

        // An interval of zero would make the modulo below throw, so such configs are rejected
        // here, together with any start of zero or less.
        if (interval <= 0 || start <= 0) {
            RateLog.INSTANCE.debug("Rate dialog cannot be shown: invalid config: " + rateConfig);
            return false;
        }

        if (isRated()) {
            RateLog.INSTANCE.debug("Rate dialog cannot be shown: already rated");
            return false;
        }

        if (getViewCount() >= rateConfig.getLimit()) {
            RateLog.INSTANCE.debug("Rate dialog cannot be shown: limit reached");
            // Persisting the flag means later showIfNeeded calls stop at isRateDisabled and never
            // reach this check again.
            setRateDisabled(true);
            return false;
        }

        int rateCount = getRateCount();
        int lastImpressionNumber = getLastDialogImpression();
        // Example with start 1, interval 10: request 1 passes the modulo test; after that view the
        // base becomes 1, requests 2 to 10 fail both tests and request 11 passes since 11 - 1 =
        // 10. With start 3 and no view yet, requests 1 and 2 fail and request 3 shows.
        int startNumber = lastImpressionNumber != -1 ? lastImpressionNumber : start;

        // Show once a full interval has passed since the last impression (or the start),
        // or on every interval step at or after that point.
        return rateCount - startNumber >= interval || (rateCount % interval == startNumber % interval && rateCount >= startNumber);
    }

}

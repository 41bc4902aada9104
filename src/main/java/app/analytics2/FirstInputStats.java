/*
 * Tracks use of the first-input key. Each session's click counts are added to running totals kept
 * in shared preferences and reported as rounded percentages, and a separate counter sends a
 * one-time event on the third use. init must run before either method, since both read the static
 * prefs.
 */
package app.analytics2;

import android.content.Context;
import android.content.SharedPreferences;

import analytics.event.Event.EventBuilder;

import androidx.preference.PreferenceManager;

public class FirstInputStats {
    public static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void reportFirstKeyUsage(int firstInputClicks, int allClicks) {
        int firstInputClicksTotalOld = PrefsUtil.getInt("number_first_key_count_first_input_clicks", prefs);
        int allClicksTotalOld = PrefsUtil.getInt("number_first_key_count_all_clicks", prefs);

        int firstInputClicksTotal = firstInputClicksTotalOld + firstInputClicks;
        int allClicksTotal = allClicksTotalOld + allClicks;

        // Percentages are rounded to whole numbers: 3 of 12 clicks gives 25, and totals of 10 of
        // 40 give 25. With allClicks of zero the float division gives NaN or infinity, which
        // Math.round turns into 0 or Integer.MAX_VALUE.
        float dblFirstKeyPercOfCurrentSession = firstInputClicks * 100.0f / allClicks;
        float dblFirstKeyPercOfAllSessions = firstInputClicksTotal * 100.0f / allClicksTotal;
        int amountFirstKeyPercOfCurrentSession = Math.round(dblFirstKeyPercOfCurrentSession);
        int amountFirstKeyPercOfAllSessions = Math.round(dblFirstKeyPercOfAllSessions);

        PrefsUtil.setInt("number_first_key_count_first_input_clicks", firstInputClicksTotal, prefs);
        PrefsUtil.setInt("number_first_key_count_all_clicks", allClicksTotal, prefs);

        AnalyticsEvent.first_input_stat.send(builder -> (EventBuilder) builder
                .putValue(AnalyticsParam.current_usage, Integer.toString(amountFirstKeyPercOfCurrentSession))
                .putValue(AnalyticsParam.average_usage, Integer.toString(amountFirstKeyPercOfAllSessions)));
    }

    public static void trackFirstKeyUsedThreeTimes() {
        // Once the flag is set the counter stops growing, so the event is sent at most once for
        // the stored preferences.
        if (!PrefsUtil.getFlag("number_first_key_numFirst_used_3_times", prefs)) {
            int n = PrefsUtil.getInt("number_first_key_numFirst_used_3_times_count", prefs) + 1;
            PrefsUtil.setInt("number_first_key_numFirst_used_3_times_count", n, prefs);
            if (n == 3) {
                AnalyticsEvent.numFirst_used_3_times.sendWithDefaults();
                PrefsUtil.setFlag("number_first_key_numFirst_used_3_times", prefs);
            }
        }
    }
}

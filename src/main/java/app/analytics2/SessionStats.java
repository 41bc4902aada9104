/*
 * Sends one-time marketing events once milestones from the getMarketingEventsConfig thresholds are
 * reached. The milestones are session and finish-game streaks, counts of finished games, NDC
 * finishes and ad clicks within a day window, and a return visit about one day after the start.
 * Each tracker is gated by its own preference flag, so once its event is sent, or for the two
 * return-visit checks once the chance has passed, it does nothing again. Day-based trackers keep
 * history as comma-joined day_count pairs, where day is whole days since sessionStart, and rewrite
 * that history on every call. init must run first, because trackers read prefs, config and
 * sessionStart without null checks.
 */
package app.analytics2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.config.external.GameConfig3;
import app.config.external.RemoteConfig;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class SessionStats {

    public static SharedPreferences prefs;
    /**
     * Volatile, so a config swapped in by setConfig or refreshSessionStart is seen by trackers
     * running on other threads; prefs and sessionStart are plain statics.
     */
    public static volatile GameConfig3 config;
    /**
     * Origin for day indexes: (now - sessionStart) in whole days, truncated, so 36 hours after the
     * start is day 1.
     */
    public static long sessionStart;

    public static void init(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        config = RemoteConfig.getInstance().getMarketingEventsConfig();
        // If no start time is stored yet, this is just the current time and is not saved; only
        // refreshSessionStart saves one.
        sessionStart = getSessionStartTime();
    }

    public static void setConfig(GameConfig3 config) {
        SessionStats.config = config;
    }

    public static void refreshSessionStart() {
        config = RemoteConfig.getInstance().getMarketingEventsConfig();
        String sessionStartPref = "mk_session_start_time";
        // The -1 default marks a start time that was never stored. Only the first call saves a
        // start; later calls just reload the config and leave sessionStart unchanged.
        if (prefs.getLong(sessionStartPref, -1) < 0) {
            sessionStart = System.currentTimeMillis();
            prefs.edit().putLong(sessionStartPref, sessionStart).apply();
        }
    }

    public static long getSessionStartTime() {
        return prefs.getLong("mk_session_start_time", System.currentTimeMillis());
    }

    public static void trackSessionEachNDays() {
        if (!PrefsUtil.getFlag("mk_SessionEachNDays", prefs)) {
            StringBuilder count = new StringBuilder(PrefsUtil.getString("mk_SessionEachNDays_v", prefs));
            // Records one session for today's day index and returns the run of consecutive days
            // ending today. For example, stored 3_1,4_2 on day 5 becomes 3_1,4_2,5_1 and gives 3,
            // which fires the event if getSessionDays() is 3 or less.
            int nDays = countSessionStreak(sessionStart, PrefsUtil.now(), count);
            PrefsUtil.setString("mk_SessionEachNDays_v", count.toString(), prefs);
            if (nDays >= config.getSessionDays()) {
                AnalyticsEvent.SessionEachNDays.sendWithDefaults();
                PrefsUtil.setFlag("mk_SessionEachNDays", prefs);
            }
        }
    }

    public static void trackNdcFinishedInXDays() {
        if (!PrefsUtil.getFlag("mk_NDCFinishedInXDays", prefs)) {
            StringBuilder count = new StringBuilder(PrefsUtil.getString("mk_NDCFinishedInXDays_v", prefs));
            // Sums today's bumped count with the counts from the last getDcFinishedDays() days
            // (capped below 60), so a window of 0 counts only today.
            int nFinished = countNdcFinishedInWindow(sessionStart, PrefsUtil.now(),
                    config.getDcFinishedDays(), count);
            PrefsUtil.setString("mk_NDCFinishedInXDays_v", count.toString(), prefs);
            if (nFinished >= config.getDcFinishedCount()) {
                AnalyticsEvent.NDCFinishedInXDays.sendWithDefaults();
                PrefsUtil.setFlag("mk_NDCFinishedInXDays", prefs);
            }
        }
    }

    public static void trackNGamesFinished() {
        if (!PrefsUtil.getFlag("mk_NGamesFinished", prefs)) {
            String sPrefsAll = "mk_NGamesFinished_v";
            // This counter is stored as a decimal string, unlike the int counter of
            // trackNHardGamesFinished; reading either key with the other type's getter would throw
            // ClassCastException.
            String sGameCount = PrefsUtil.getString(sPrefsAll, prefs);
            int gameCount = 0;
            if (sGameCount.length() > 0) {
                gameCount = Integer.parseInt(sGameCount);
            }
            gameCount++;
            PrefsUtil.setString(sPrefsAll, Integer.toString(gameCount), prefs);
            if (gameCount >= config.getGamesFinishedCount()) {
                AnalyticsEvent.NGamesFinished.sendWithDefaults();
                PrefsUtil.setFlag("mk_NGamesFinished", prefs);
            }
        }
    }

    public static void trackNHardGamesFinished() {
        if (!PrefsUtil.getFlag("mk_NHardGamesFinished", prefs)) {
            String sPrefsAll = "mk_NHardGamesFinished_v";
            // Adds one per call, so with getHardGamesFinishedCount() of 5 the event fires on the
            // fifth call.
            int n = PrefsUtil.getInt(sPrefsAll, prefs) + 1;
            PrefsUtil.setInt(sPrefsAll, n, prefs);
            if (n >= config.getHardGamesFinishedCount()) {
                AnalyticsEvent.NHardGamesFinished.sendWithDefaults();
                PrefsUtil.setFlag("mk_NHardGamesFinished", prefs);
            }
        }
    }

    public static void trackNAdClicksInXDays() {
        if (!PrefsUtil.getFlag("mk_NAdClicksInXDays", prefs)) {
            StringBuilder count = new StringBuilder(PrefsUtil.getString("mk_NAdClicksInXDays_v", prefs));
            // Same windowed sum as the NDC tracker, under its own history key and with
            // getAdClicksDays() as the window.
            int nClicks = countAdClicksInWindow(sessionStart, PrefsUtil.now(),
                    config.getAdClicksDays(), count);
            PrefsUtil.setString("mk_NAdClicksInXDays_v", count.toString(), prefs);
            if (nClicks >= config.getAdClicksCount()) {
                AnalyticsEvent.NAdClicksInXDays.sendWithDefaults();
                PrefsUtil.setFlag("mk_NAdClicksInXDays", prefs);
            }
        }
    }

    public static void trackDate1Session() {
        if (!PrefsUtil.getFlag("mk_Date1Session", prefs)) {
            // compare dates per calendar date
            int compareResult = compareCalendarDay(new Date(sessionStart), new Date(System.currentTimeMillis()));
            // -1 means the next calendar day has not come and under 24 hours have passed, so the
            // check waits for a later call. 0 fires the event. 1 means the chance was missed, and
            // the flag is set without firing.
            if (compareResult >= 0) {
                if (compareResult == 0) {
                    AnalyticsEvent.Date1Session.sendWithDefaults();
                }
                PrefsUtil.setFlag("mk_Date1Session", prefs);
            }
        }
    }

    public static void trackDay1Session() {
        if (!PrefsUtil.getFlag("mk_Day1Session", prefs)) {
            int hoursCategory = hoursCategory(new Date(sessionStart), new Date(System.currentTimeMillis()));
            // The event fires only if the first check after 24 hours lands before 48 hours. A
            // first check at 48 hours or later sets the flag without firing, and before 24 hours
            // nothing is stored.
            if (hoursCategory >= 0) {
                if (hoursCategory == 0) {
                    AnalyticsEvent.Day1Session.sendWithDefaults();
                }
                PrefsUtil.setFlag("mk_Day1Session", prefs);
            }
        }
    }

    public static void trackFinishGameEachNDays() {
        if (!PrefsUtil.getFlag("mk_FinishGameEachNDays", prefs)) {
            StringBuilder count = new StringBuilder(PrefsUtil.getString("mk_FinishGameEachNDays_v", prefs));
            // Same streak rule as trackSessionEachNDays, applied to finished games under their own
            // history key and compared with getFinishGameDays().
            int nDays = countConsecutiveDays(sessionStart, PrefsUtil.now(), count);
            PrefsUtil.setString("mk_FinishGameEachNDays_v", count.toString(), prefs);
            if (nDays >= config.getFinishGameDays()) {
                AnalyticsEvent.FinishGameEachNDays.sendWithDefaults();
                PrefsUtil.setFlag("mk_FinishGameEachNDays", prefs);
            }
        }
    }

    /**
     * Returns 0 when date2 falls on the calendar day after date1 in the default time zone,
     * otherwise -1 if they are under 24 whole hours apart and 1 if not. For example, 23:00 then
     * 01:00 the next day gives 0, and 10:00 then 09:00 two days later gives 1.
     */
    public static int compareCalendarDay(Date date1, Date date2) {
        Calendar calendarSession = Calendar.getInstance();
        calendarSession.setTime(date1);
        // Calendar.add carries over month and year ends, so the last day of a year becomes the
        // first day of the next and the DAY_OF_YEAR and YEAR pair still matches.
        calendarSession.add(Calendar.DATE, 1);

        Calendar calendarToday = Calendar.getInstance();
        calendarToday.setTime(date2);

        boolean isSameDay = calendarSession.get(Calendar.DAY_OF_YEAR) == calendarToday.get(Calendar.DAY_OF_YEAR) &&
                calendarSession.get(Calendar.YEAR) == calendarToday.get(Calendar.YEAR);

        if (isSameDay) {
            return 0;
        }

        // Reached for every date2 that is not the next calendar day, including the same calendar
        // day; the abs in hoursBetween makes the order of the two dates irrelevant here.
        return (hoursBetween(date1.getTime(), date2.getTime()) < 24) ? -1 : 1;
    }

    // -1 below 24 hours, 0 from 24 to below 48 hours, 1 otherwise
    public static int hoursCategory(Date date1, Date date2) {
        // Whole hours truncate, so 47 hours 59 minutes counts as 47 and lands in category 0.
        long hours = hoursBetween(date1.getTime(), date2.getTime());
        return (hours < 24) ? -1 : ((hours < 48) ? 0 : 1);
    }

    public static long hoursBetween(long time1, long time2) {
        // Absolute difference truncated by toHours, so 90 minutes gives 1.
        return TimeUnit.MILLISECONDS.toHours(Math.abs(time2 - time1));
    }

    /**
     * Upserts today's day_count pair into content and drops pairs 60 or more days old. It writes
     * the pruned history back into content and returns the run of consecutive day indexes ending
     * at the newest pair.
     */
    public static int countConsecutiveDays(long start, long end, StringBuilder content) {
        int numCurrentDay = (int) TimeUnit.MILLISECONDS.toDays(end - start);
        ArrayList<String> consecutiveDaysList = new ArrayList<>();
        String consecutiveSessionsDaysStr = content.toString();

        if (consecutiveSessionsDaysStr.length() > 0) {
            consecutiveDaysList = new ArrayList<>(Arrays.asList(consecutiveSessionsDaysStr.split(",")));
        } else {
            // Seeding an empty history with today_0 lets the search below find that pair and bump
            // it to today_1, the same result as appending.
            consecutiveDaysList.add(numCurrentDay + "_0");
        }

        int count;

//                check for a pair with the same date and increase second number
        count = 0;
        // Searches from the newest pair, where today's pair normally sits; only the first match is
        // bumped.
        for (int i = consecutiveDaysList.size() - 1; i >= 0; i--) {
            String[] parts = consecutiveDaysList.get(i).split("_");
            int day = Integer.parseInt(parts[0]);
            if (numCurrentDay == day) {
                int number = Integer.parseInt(parts[1]);
                String newPair = parts[0] + "_" + ++number;
                consecutiveDaysList.set(i, newPair);
                count++;
                break;
            }
        }
//                pair for current day not found, add the pair
        if (count == 0) {
            consecutiveDaysList.add(numCurrentDay + "_1");
        }

        ArrayList<String> collectValues = new ArrayList<>();
        int countConsecutive = 1;
        for (int i = 0; i < consecutiveDaysList.size(); i++) {
            String[] parts = consecutiveDaysList.get(i).split("_");

            // Pairs stay in append order, so days ascend. Each kept pair checks whether the next
            // pair is exactly one day later, and the count resets to 1 at any gap, so the final
            // value is the run ending at the newest pair. For example, 0_1,2_1,3_1 resets at the
            // gap after 0 and ends at 2.
            int interval = numCurrentDay - Integer.parseInt(parts[0]);
            if (interval < 60) {
                collectValues.add(consecutiveDaysList.get(i));
                if (i != consecutiveDaysList.size() - 1) {
                    String[] parts2 = consecutiveDaysList.get(i + 1).split("_");
                    if (Integer.parseInt(parts2[0]) - Integer.parseInt(parts[0]) == 1) {
                        countConsecutive++;
                    } else {
                        countConsecutive = 1;
                    }
                }
            }
        }
        String result = TextUtils.join(",", collectValues);
        
        // The caller's StringBuilder is the output: it is emptied and refilled so the caller can
        // store the pruned history.
        content.delete(0, content.length());
        content.append(result);
        
        consecutiveDaysList.clear();
        collectValues.clear();
        return countConsecutive;
    }

    /**
     * Bumps or appends today's pair as countConsecutiveDays does, sums the counts of pairs dated
     * from today - window up to today, and prunes to the last 60 days. For example, 0_2,5_1 on day
     * 9 with window 7 becomes 0_2,5_1,9_1 and returns 2, because day 0 is 9 days back.
     */
    public static int countAdClicksInWindow(long start, long end, int window,
                                            StringBuilder content) {
        int number = 0;
        int currentTimestamp = (int) TimeUnit.MILLISECONDS.toDays(end - start);
        String sessionHistoryStr = content.toString();
        ArrayList<String> sessionHistory = new ArrayList<>();
        if (sessionHistoryStr.length() > 0) {
            sessionHistory = new ArrayList<>(Arrays.asList(sessionHistoryStr.split(",")));
        } else {
            sessionHistory.add(currentTimestamp + "_0");
        }
        int count = 0;
        for (int i = sessionHistory.size() - 1; i >= 0; i--) {
            String[] parts = sessionHistory.get(i).split("_");
            int date = Integer.parseInt(parts[0]);
            if (currentTimestamp == date) {
                int clicks = Integer.parseInt(parts[1]);
                String newPair = parts[0] + "_" + ++clicks;
                sessionHistory.set(i, newPair);
                count++;
                break;
            }
        }
        if (count == 0) {
            sessionHistory.add(currentTimestamp + "_1");
        }
        for (int i = sessionHistory.size() - 1; i >= 0; i--) {
            String[] parts = sessionHistory.get(i).split("_");
            int interval = currentTimestamp - Integer.parseInt(parts[0]);
            // The interval < 60 test caps any window at 59 days, and the last test skips pairs
            // dated after today, which a clock set back could leave in the history.
            if (interval < 60 && interval <= window && currentTimestamp >= Integer.parseInt(parts[0])) {
                number += Integer.parseInt(parts[1]);
            }
        }
        ArrayList<String> collectValues = new ArrayList<>();
        for (int i = 0; i < sessionHistory.size(); i++) {
            String[] parts = sessionHistory.get(i).split("_");
            if (currentTimestamp - Integer.parseInt(parts[0]) < 60) {
                collectValues.add(sessionHistory.get(i));
            }
        }
        String result = TextUtils.join(",", collectValues);

        content.delete(0, content.length());
        content.append(result);

        sessionHistory.clear();
        collectValues.clear();
        return number;
    }

    /**
     * Same steps as countAdClicksInWindow, with each pair's count holding that day's finishes. It
     * bumps or appends today's pair, sums pairs within window days back (and under 60), and keeps
     * pairs under 60 days old.
     */
    public static int countNdcFinishedInWindow(long start, long end, int window,
                                               StringBuilder content) {
        int number = 0;
        int currentTimestamp = (int) TimeUnit.MILLISECONDS.toDays(end - start);
        String sessionHistoryStr = content.toString();
        ArrayList<String> sessionHistory = new ArrayList<>();
        if (sessionHistoryStr.length() > 0) {
            sessionHistory = new ArrayList<>(Arrays.asList(sessionHistoryStr.split(",")));
        } else {
            sessionHistory.add(currentTimestamp + "_0");
        }
        int count = 0;
        for (int i = sessionHistory.size() - 1; i >= 0; i--) {
            String[] parts = sessionHistory.get(i).split("_");
            int date = Integer.parseInt(parts[0]);
            if (currentTimestamp == date) {
                int clicks = Integer.parseInt(parts[1]);
                String newPair = parts[0] + "_" + ++clicks;
                sessionHistory.set(i, newPair);
                count++;
                break;
            }
        }
        if (count == 0) {
            sessionHistory.add(currentTimestamp + "_1");
        }

        for (int i = sessionHistory.size() - 1; i >= 0; i--) {
            String[] parts = sessionHistory.get(i).split("_");
            int interval = currentTimestamp - Integer.parseInt(parts[0]);
            if (interval < 60 && interval <= window && currentTimestamp >= Integer.parseInt(parts[0])) {
                int clicks = Integer.parseInt(parts[1]);
                number += clicks;
            }
        }

        ArrayList<String> collectValues = new ArrayList<>();
        for (int i = 0; i < sessionHistory.size(); i++) {
            String[] parts = sessionHistory.get(i).split("_");
            if (currentTimestamp - Integer.parseInt(parts[0]) < 60) {
                collectValues.add(sessionHistory.get(i));
            }
        }
        String result = TextUtils.join(",", collectValues);

        content.delete(0, content.length());
        content.append(result);

        sessionHistory.clear();
        collectValues.clear();
        return number;
    }

    /**
     * Same steps and result as countConsecutiveDays. For example, stored 3_1,4_2 on day 4 bumps
     * the last pair to 4_3 and returns 2.
     */
    public static int countSessionStreak(long start, long end, StringBuilder content) {
        int numCurrentDay = (int) TimeUnit.MILLISECONDS.toDays(end - start);
        ArrayList<String> consecutiveDaysList = new ArrayList<>();
        String consecutiveSessionsDaysStr = content.toString();

        if (consecutiveSessionsDaysStr.length() > 0) {
            consecutiveDaysList = new ArrayList<>(Arrays.asList(consecutiveSessionsDaysStr.split(",")));
        } else {
            consecutiveDaysList.add(numCurrentDay + "_0");
        }

        int number = 0;

//                check for a pair with the same date and increase second number
        for (int i = consecutiveDaysList.size() - 1; i >= 0; i--) {
            String[] parts = consecutiveDaysList.get(i).split("_");
            int day = Integer.parseInt(parts[0]);
            if (numCurrentDay == day) {
                int n = Integer.parseInt(parts[1]);
                String newPair = parts[0] + "_" + ++n;
                consecutiveDaysList.set(i, newPair);
                number++;
                break;
            }
        }
//                pair for current day not found, add the pair
        if (number == 0) {
            consecutiveDaysList.add(numCurrentDay + "_1");
        }

        ArrayList<String> collectValues = new ArrayList<>();
        int streak = 1;
        for (int i = 0; i < consecutiveDaysList.size(); i++) {
            String[] parts = consecutiveDaysList.get(i).split("_");

            int interval = numCurrentDay - Integer.parseInt(parts[0]);
            // Only pairs from the last 60 day indexes are kept and counted, so the returned streak
            // never exceeds 60.
            if (interval < 60) {
                collectValues.add(consecutiveDaysList.get(i));
                if (i != consecutiveDaysList.size() - 1) {
                    String[] parts2 = consecutiveDaysList.get(i + 1).split("_");
                    if (Integer.parseInt(parts2[0]) - Integer.parseInt(parts[0]) == 1) {
                        streak++;
                    } else {
                        streak = 1;
                    }
                }
            }
        }

        String result = TextUtils.join(",", collectValues);

        content.delete(0, content.length());
        content.append(result);

        consecutiveDaysList.clear();
        collectValues.clear();
        return streak;
    }
}

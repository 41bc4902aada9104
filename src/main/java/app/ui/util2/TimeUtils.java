/*
 * Works with wall-clock times in the device's local time zone. It finds the start of the current
 * day, counts calendar days between timestamps, formats durations and countdowns with fixed
 * US-locale patterns, and parses timestamps in the shared dateFormat pattern. Day arithmetic
 * shifts each millisecond value by the negated result of timeZoneOffset, so that day boundaries
 * fall on local midnight rather than UTC midnight.
 */
package app.ui.util2;

import android.content.res.Resources;

import app.analytics2.CrashReporter;
import app.res.ResourceIds;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TimeUtils {
    public static final TimeUtils INSTANCE = new TimeUtils();
    @NotNull
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd-HH:mm:ss", Locale.US);

    /**
     * Shifts now to local wall time, truncates to midnight, then shifts back. Example: at UTC+2 the
     * result is UTC midnight of the local date minus 7200000 ms.
     */
    public static final long startOfToday() {
        long z = -timeZoneOffset();
        return (System.currentTimeMillis() + z) / 86400000L * 86400000L - z;
    }

    public static final long daysBetween(long startInclusive, long endInclusive) {
        long z = -timeZoneOffset();
        // Counts local midnights crossed, not full 24-hour spans. Example at UTC+0: 23:00 on day 0
        // (82800000) to 01:00 on day 1 (90000000) gives 1 - 0 = 1.
        return (endInclusive + z) / 86400000L - (startInclusive + z) / 86400000L;
    }

    // Negated offset of the local time zone from UTC, including daylight saving time.
    public static final long timeZoneOffset() {
        Calendar calendar = Calendar.getInstance();
        return -(calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET));
    }

    @NotNull
    public static final String formatDuration(long millis) {
        // Example: 3723000 ms gives h=1, m=2, s=3 and the string "1:02:03".
        long h = millis / 3600000L;
        String result;
        if (h > 0L) {
            long m = millis / 60000L % 60L;
            long s = millis / 1000L % 60L;
            result = String.format(Locale.US, "%d:%02d:%02d", h, m, s);
        } else {
            // Under one hour there is no hour field, so the output switches to the minutes:seconds
            // form.
            result = formatShortDuration(millis);
        }
        return result;
    }

    @NotNull
    public static final String formatShortDuration(long millis) {
        // Minutes are not wrapped at 60, so 125000 ms gives "2:05".
        long m = millis / 60000L;
        long s = millis / 1000L % 60L;
        return String.format(Locale.US, "%d:%02d", m, s);
    }

    @NotNull
    public final SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    public final long parseTime(@Nullable String time) {
        try {
            // The pattern carries no zone, so the text is read in the format's default time zone.
            // A null or unparseable string lands in the catch block, is reported as non-fatal, and
            // yields 0.
            return dateFormat.parse(time).getTime();
        } catch (Throwable e) {
            CrashReporter.reportNonFatal(e);
            return 0L;
        }
    }

    @NotNull
    public final String formatCountdown(@NotNull Resources r, long finishTime) {
        // Picks the two largest non-zero units: days and hours, then hours and minutes, then
        // minutes and seconds. Example: 11100000 ms left gives days 0 and hours 3, so the result
        // is 3 followed by the hour label, then 05 followed by the minute label.
        long remainer = finishTime - System.currentTimeMillis();
        long minutes = 0L;
        long seconds;
        if (remainer > 0L) {
            long days = remainer / 86400000L;
            long hours = remainer / 3600000L % 24;
            if (days > 0L) {
                return String.format(Locale.US, "%d%s %02d%s", days, r.getString(ResourceIds.strCountdownDay), hours, r.getString(ResourceIds.strCountdownHour));
            }
            minutes = remainer / 60000L % 60L;
            if (hours > 0L) {
                return String.format(Locale.US, "%d%s %02d%s", hours, r.getString(ResourceIds.strCountdownHour), minutes, r.getString(ResourceIds.strCountdownMinute));
            }
            seconds = remainer / 1000L % 60L;
        } else {
            // Once finishTime has passed, minutes stays 0, so the result is 0 followed by the
            // minute label, then 00 followed by the second label.
            seconds = 0L;
        }
        return String.format(Locale.US, "%d%s %02d%s", minutes, r.getString(ResourceIds.strCountdownMinute), seconds, r.getString(ResourceIds.strCountdownSecond));
    }
}

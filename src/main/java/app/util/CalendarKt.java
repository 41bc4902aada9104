/*
 * Calendar helpers for day and week boundaries. getThisWeekStartTime moves the receiver to the
 * first day of its week and returns that day's midnight in millis, built in a fresh default-zone
 * Calendar. rollToDayStart zeroes the receiver's time-of-day fields in place and leaves the date
 * unchanged.
 */
package app.util;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CalendarKt {
    public static final long getThisWeekStartTime(@NotNull Calendar $this$getThisWeekStartTime) {
        int field=7;
        Intrinsics.checkParameterIsNotNull($this$getThisWeekStartTime, "$this$getThisWeekStartTime");
        // Field 7 is Calendar.DAY_OF_WEEK, and this changes the caller's Calendar. For example, a
        // Thursday with Monday as the first day of the week becomes that Monday.
        $this$getThisWeekStartTime.set(field, $this$getThisWeekStartTime.getFirstDayOfWeek());
        Calendar c=Calendar.getInstance();
        // Clearing first leaves the hour, minute, second and millisecond at zero, so only the
        // copied date is set.
        c.clear();
        c.set(Calendar.YEAR, $this$getThisWeekStartTime.get(Calendar.YEAR));
        c.set(Calendar.MONTH, $this$getThisWeekStartTime.get(Calendar.MONTH));
        c.set(Calendar.DAY_OF_MONTH, $this$getThisWeekStartTime.get(Calendar.DATE));

        Intrinsics.checkExpressionValueIsNotNull(c, "c");
        return c.getTimeInMillis();
    }

    public static final void rollToDayStart(@NotNull Calendar $this$rollToDayStart) {
        Intrinsics.checkParameterIsNotNull($this$rollToDayStart, "$this$rollToDayStart");
        $this$rollToDayStart.set(Calendar.HOUR_OF_DAY, 0);
        $this$rollToDayStart.set(Calendar.MINUTE, 0);
        $this$rollToDayStart.set(Calendar.SECOND, 0);
        $this$rollToDayStart.set(Calendar.MILLISECOND, 0);
    }
}

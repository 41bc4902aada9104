/*
 * Converts between day-month-year strings, Calendar objects and display text. parseCalendar and
 * formatCalendar make a round trip through the dd-MM-yyyy pattern, and normalizeDate uses that
 * round trip to rewrite a stored date into padded form. formatMonthDay builds a label from a
 * month-name resource and the day.
 */
package app.calendar

import android.content.Context
import com.lorrafen.sudoku.R
import app.analytics2.CrashReporter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateUtils {
    private val DATE_FORMAT = SimpleDateFormat("dd-MM-yyyy", Locale.US)

    /**
     * Splits on dashes and sets the day, the zero-based month and the year on a Calendar for the
     * current moment, so the time-of-day fields keep their current values; "05-03-2024" gives day
     * 5, MONTH 2 and year 2024.
     */
    @JvmStatic
    fun parseCalendar(formattedDate: String): Calendar {
        val calendar = Calendar.getInstance()
        val date = formattedDate.split("-")
        try {
            calendar.set(Calendar.DAY_OF_MONTH, date[0].toInt())
            calendar.set(Calendar.MONTH, date[1].toInt() - 1)
            calendar.set(Calendar.YEAR, date[2].toInt())
        } catch (e: ParseException) {
            CrashReporter.reportNonFatal(e)
        }
        return calendar
    }

    /**
     * Uses the zero-based MONTH field to pick one of twelve month-name resources, then appends the
     * day of month without padding.
     */
    @JvmStatic
    fun formatMonthDay(c: Calendar, context: Context): String {
        val month = context.getString(
            intArrayOf(
                R.string.month_january,
                R.string.month_february,
                R.string.month_march,
                R.string.month_april,
                R.string.month_may,
                R.string.month_june,
                R.string.month_july,
                R.string.month_august,
                R.string.month_september,
                R.string.month_october,
                R.string.month_november,
                R.string.month_december
            )[c.get(Calendar.MONTH)]
        )
        return "$month ${c.get(Calendar.DAY_OF_MONTH)}"
    }

    /**
     * Takes a one-based month, so (5, 3, 2024) formats as "05-03-2024".
     */
    @JvmStatic
    fun formatDayMonthYear(day: Int, month: Int, year: Int): String {
        val c = Calendar.getInstance()
        c[Calendar.DAY_OF_MONTH] = day
        c[Calendar.MONTH] = month - 1
        c[Calendar.YEAR] = year
        return formatCalendar(c)
    }

    /**
     * Null or empty input is logged with the default locale and returns an empty string. Any other
     * input is parsed and formatted again, so "5-3-2024" becomes "05-03-2024".
     */
    fun normalizeDate(date: String?): String =
        if (date == null || date.isEmpty()) {
            CrashReporter.logNonFatal("Formatted date = \"$date\", locale = ${Locale.getDefault()}")
            ""
        } else {
            formatCalendar(parseCalendar(date))
        }

    @JvmStatic
    fun formatCalendar(calendar: Calendar): String =
        DATE_FORMAT.format(calendar.time)
}

/*
 * Decides whether a month and year lie between a start date and one month after now. The start
 * date is loaded from ChallengeSettings.title, or saved there first if it is empty.
 */
package app.ui.util2

import app.calendar.ChallengeSettings
import app.device.TextKt.isNonEmpty
import java.util.Calendar

class DateRangeChecker(private val preferences: ChallengeSettings) {

    /**
     * If nothing is saved yet, the current month's date is written to preferences, so later
     * instances read back the same start.
     */
    private val startDate: Calendar = run {
        val savedDate = preferences.title
        if (isNonEmpty(savedDate)) {
            DateHelper.parseDate(savedDate)
        } else {
            val currentDateStr = DateHelper.currentDateString()
            preferences.title = currentDateStr
            DateHelper.parseDate(currentDateStr)
        }
    }

    /**
     * This is captured once at construction, so a long-lived instance keeps the end date it was
     * built with.
     */
    private val endDate: Calendar = run {
        val cal = Calendar.getInstance()
        cal.add(Calendar.MONTH, 1)
        cal
    }

    fun getSavedDate(): String {
        return preferences.title
    }

    /**
     * month is 0-based like Calendar.MONTH. E.g. with a start of May 2020 and an end of July 2024,
     * month 4 of 2020 passes and month 7 of 2024 fails.
     */
    fun isInRange(month: Int, year: Int): Boolean {
        return (year > startDate[Calendar.YEAR] || year == startDate[Calendar.YEAR] && month >= startDate[Calendar.MONTH]) &&
                (endDate[Calendar.YEAR] > year || endDate[Calendar.YEAR] >= year && endDate[Calendar.MONTH] >= month)
    }

    companion object DateHelper {

        fun currentDateString(): String {
            val calendar = Calendar.getInstance()
            // The month is 1-based and unpadded, e.g. "01-6-2024"; parseDate accepts this through
            // parseInt.
            return "01-" + (calendar[Calendar.MONTH] + 1) + "-" +
                    calendar[Calendar.YEAR]
        }

        // Parses a "dd-MM-yyyy" string and shifts the result back depending on its year.
        fun parseDate(dateString: String): Calendar {
            val parts = dateString.split("-".toRegex()).toTypedArray()

            return Calendar.getInstance().apply {
                this[Calendar.DATE] = Integer.parseInt(parts[0])
                this[Calendar.MONTH] = Integer.parseInt(parts[1]) - 1
                this[Calendar.YEAR] = Integer.parseInt(parts[2])

                when {
                    // E.g. "01-3-2021" becomes 1 May 2020, while a 2019 date from September on is
                    // moved to February 2019.
                    this[Calendar.YEAR] > 2019 -> add(Calendar.MONTH, -10)
                    this[Calendar.YEAR] == 2019 && this[Calendar.MONTH] > 7 -> this[Calendar.MONTH] = 1
                    else -> add(Calendar.MONTH, -6)
                }
            }
        }
    }
}

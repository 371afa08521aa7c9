/*
 * Formats and parses dates with SimpleDateFormat in the default locale, and counts calendar days
 * between timestamps. daysBetween does the counting: daysSince measures from a timestamp to now,
 * and isToday checks whether that count is zero. A new formatter is built on each call, so no
 * formatter state is shared between threads. The pattern fields are computed once, when the object
 * is first initialized.
 */
package app.report

import app.util.codec.decryptString
import com.u.boh.StringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

@Suppress("SameParameterValue")
object DateUtils {

    @JvmField
    val patternShort = decryptString(byteArrayOf(), 153)

    @JvmField
    val patternLong = decryptString(byteArrayOf(), 153)

    @JvmField
    val separator = StringDecoder.oOoOOOO0(byteArrayOf(), 114)

    @JvmField
    val patternTime = decryptString(byteArrayOf(), 68)

    @JvmField
    val patternAlt = StringDecoder.oOoOOOO0(byteArrayOf(), 71)

    @JvmField
    val patternExtra = StringDecoder.oOoOOOO0(byteArrayOf(), 2)

    /**
     * Counts calendar-day boundaries in the default time zone, not 24-hour spans, and swaps the
     * arguments first so the result is never negative. Across years it adds three parts: the days
     * left in the first year, each whole year in between (366 when leap), and the day-of-year
     * reached in the last year. Example: 30 Dec 2023 (day 364) to 2 Jan 2024 (day 2) gives 365 -
     * 364 + 2 = 3.
     */
    private fun daysBetween(startMillis: Long, endMillis: Long): Int {
        var start = startMillis
        var end = endMillis
        if (start >= end) {
            val temp = start
            start = end
            end = temp
        }

        val startCalendar = Calendar.getInstance()
        val endCalendar = Calendar.getInstance()

        startCalendar.setTimeInMillis(start)
        endCalendar.setTimeInMillis(end)

        val year1 = startCalendar.get(Calendar.YEAR)
        val year2 = endCalendar.get(Calendar.YEAR)
        var days = 0

        if (year2 > year1) {

            val y1DayOfYear = startCalendar.get(Calendar.DAY_OF_YEAR)
            val y2DayOfYear = endCalendar.get(Calendar.DAY_OF_YEAR)

            for (i in year1..year2) {

                if (i == year1) {
                    val flag = GregorianCalendar().isLeapYear(year1)
                    days += if (flag) 366 - y1DayOfYear else 365 - y1DayOfYear
                } else if (i == year2) {
                    days += y2DayOfYear
                } else {
                    val flag = GregorianCalendar().isLeapYear(i)
                    days += if (flag) 366 else 365
                }
            }
        } else if (year2 == year1) {
            days = endCalendar.get(Calendar.DAY_OF_YEAR) - startCalendar.get(Calendar.DAY_OF_YEAR)
        }

        return days
    }

    fun daysSince(timeMillis: Long): Int {
        return daysBetween(timeMillis, Date().time)
    }

    fun formatTime(
        timeMillis: Long,
        pattern: String
    ): String {
        return formatDate(Date(timeMillis), pattern)
    }

    fun parseDate(
        value: String,
        pattern: String
    ): Date? {
        // Only the parse call is caught; a parse failure is printed and turned into null.
        val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        try {
            return dateFormat.parse(value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun isToday(timeMillis: Long): Boolean {
        return daysSince(timeMillis) == 0
    }

    fun formatDate(date: Date, pattern: String): String {
        return SimpleDateFormat(
            pattern,
            Locale.getDefault()
        ).format(date)
    }
}

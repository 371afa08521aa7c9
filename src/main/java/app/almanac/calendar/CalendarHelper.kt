/*
 * Builds java.util.Calendar values from a 1-based year, month and day, then reads the week of year
 * or epoch milliseconds from them; weekdayName maps an index to a decoded string.
 */
package app.almanac.calendar

import com.u.boh.StringDecoder.decryptString
import com.u.boh.StringDecoder
import java.util.Calendar

object CalendarHelper {
    val instance: CalendarHelper get() = this

    /**
     * The month is 1-based, so 3 becomes Calendar.MONTH 2. The time of day stays at the moment of
     * the call, and the lenient default rolls month 13 into January of the next year.
     */
    fun createCalendar(year: Int, month: Int, day: Int): Calendar {
        val instance = Calendar.getInstance()
        instance.set(Calendar.YEAR, year)
        instance.set(Calendar.MONTH, month - 1)
        instance.set(Calendar.DAY_OF_MONTH, day)
        return instance
    }

    fun weekOfYear(year: Int, month: Int, day: Int): Int =
        createCalendar(year, month, day).get(Calendar.WEEK_OF_YEAR)

    fun timeInMillis(year: Int, month: Int, day: Int): Long =
        createCalendar(year, month, day).timeInMillis

    /**
     * Indices 0 to 6 each get their own decoded string, and any other index gets a separate
     * fallback.
     */
    fun weekdayName(index: Int): String = when (index) {
        0 -> decryptString(byteArrayOf(), 220)
        1 -> decryptString(byteArrayOf(), 168)
        2 -> StringDecoder.decode(byteArrayOf(), 114)
        3 -> decryptString(byteArrayOf(), 98)
        4 -> StringDecoder.decode(byteArrayOf(), 136)
        5 -> decryptString(byteArrayOf(), 119)
        6 -> decryptString(byteArrayOf(), 16)
        else -> decryptString(byteArrayOf(), 204)
    }
}

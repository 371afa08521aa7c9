/*
 * Holds a Gregorian date with a 1-based month and a 0-based weekday. It is built either directly
 * or from a Calendar through fromCalendar.
 */
package app.almanac.model

import com.u.boh.StringDecoder.decryptString
import com.u.boh.StringDecoder
import java.util.Calendar

class SolarDate(
    var year: Int, var month: Int, var day: Int,
    // 该日是星期几，周日为0，周六为6
    var week: Int
) {

    /**
     * The week is compared too, so the same date with a different weekday value is not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SolarDate) return false

        if (year != other.year) return false
        if (month != other.month) return false
        if (day != other.day) return false
        if (week != other.week) return false

        return true
    }

    override fun hashCode(): Int {
        var result = year.hashCode()
        result = 31 * result + month.hashCode()
        result = 31 * result + day.hashCode()
        result = 31 * result + week.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 168) + year + StringDecoder.decode(byteArrayOf(), 253) +
                month + decryptString(byteArrayOf(), 105) + day + StringDecoder.decode(byteArrayOf(), 132) + week + ")"
    }

    companion object {
        /**
         * Defaults to the current moment. Calendar months run from 0 to 11 and DAY_OF_WEEK runs
         * from Sunday=1 to Saturday=7, so both are shifted: a Saturday in March gives month 3 and
         * week 6.
         */
        fun fromCalendar(calendar: Calendar = Calendar.getInstance()): SolarDate {
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val week = calendar.get(Calendar.DAY_OF_WEEK) - 1
            return SolarDate(year, month, day, week)
        }
    }

}

/*
 * Keeps a per-key count for the current day in PrefsStore as today's date and the count joined by
 * a decoded separator; recordCount overwrites it, and readCount returns it only while the stored
 * date is today, which isUnderLimit compares against MAX_DAILY_COUNT.
 */
package app.dailylimit.counter

import app.prefs.PrefsStore
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DailyCounter {
    const val MAX_DAILY_COUNT = 10
    val KEY_PREFIX:String = StringDecoder.decode(byteArrayOf(), 191)

    private fun buildKey(statsKey: String) = decryptString(byteArrayOf(), 44) + statsKey

    /**
     * Uses the device's default locale and time zone, so the day boundary follows local time.
     */
    private fun todayDate(): String = SimpleDateFormat(decryptString(byteArrayOf(), 236), Locale.getDefault()).format(Date())

    fun isUnderLimit(statsKey: String): Boolean  = isBelowMax(readCount(statsKey))

    /**
     * The given count replaces the stored one rather than being added to it.
     */
    fun recordCount(statsKey: String, count: Int) : Boolean {
        PrefsStore.putString(buildKey(statsKey), "${todayDate()}${StringDecoder.decode(byteArrayOf(), 146)}$count")
        return true
    }

    // Stored as "<date>_<count>"; a value from another day counts as 0.
    fun readCount(statsKey: String): Int {
        val buStr = PrefsStore.getString(buildKey(statsKey), "")
        if (buStr.isEmpty()) return 0
        val lastSplit  = buStr.split(StringDecoder.decode(byteArrayOf(), 146))
        // A value that does not split into exactly two parts counts as zero.
        if (lastSplit.size != 2) return 0
        if (todayDate() != lastSplit[0]) return 0
        return lastSplit[1].toIntOrNull() ?: 0
    }

    /**
     * With the limit of 10, a count of 9 is below it and 10 is not.
     */
    fun isBelowMax(count: Int): Boolean  = count < MAX_DAILY_COUNT
}

/*
 * Formats epoch milliseconds with the given pattern in the device's default locale, building a new
 * formatter on each call.
 */
package app.ui.util2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {
    fun format2(timeMillis: Long, format: String): String {
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        return sdf.format(Date(timeMillis))
    }

}

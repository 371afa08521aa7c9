/*
 * Room entity for the day table, holding date, weather and note as nullable strings that default
 * to empty.
 */
package app.data.day

import androidx.room.Entity
import com.u.boh.StringDecoder

@Entity(tableName = "day")
data class DayEntity(
    var date: String? = "",
    var weather: String? = "",
    var note: String? = ""
) {
    // Accepts a row id without storing it.
    fun setId(id: Long) {}

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 186)
        }
    }
}

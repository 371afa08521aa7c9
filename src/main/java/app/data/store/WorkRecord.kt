/*
 * Room row for one work entry that Gson can also map, with the id carried under the key wid.
 */
package app.data.store

import android.annotation.SuppressLint
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.u.boh.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date

@Entity
@SuppressLint("SimpleDateFormat")
class WorkRecord {
    /**
     * Left at 0 so Room assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @SerializedName(value = "wid")
    var workId: Int = 0

    @ColumnInfo(name = "name")
    @SerializedName("name")
    var title: String = ""

    @ColumnInfo(name = "time")
    @SerializedName(value = "time")
    var timestamp: String = SimpleDateFormat(
        StringDecoder.decryptString(
            byteArrayOf(), 25
        )
    ).format(Date())
}

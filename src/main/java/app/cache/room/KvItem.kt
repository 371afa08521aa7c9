/*
 * Room entity for one kvlite row, with key as its primary key. int1 doubles as a boolean flag:
 * setFlag writes 1 or 0.
 */
package app.cache.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "kvlite")
data class KvItem(
    @PrimaryKey
    @ColumnInfo(name = "keys")
    val key: String,

    @ColumnInfo(name = "text1", defaultValue = "''")
    var text: String? = null,

    @ColumnInfo(name = "int1", defaultValue = "0")
    var int1: Int = 0,

    @ColumnInfo(name = "int2", defaultValue = "0")
    var lon2: Long = 0L,

    // 时间类字段：用 0 表示未设置
    @ColumnInfo(name = "created_at", defaultValue = "0")
    var createdAt: Long = 0L,

    @ColumnInfo(name = "update_at", defaultValue = "0")
    var updatedAt: Long = 0L
){
    /**
     * Any nonzero value reads as true, for example 2 or -1, and not just the 1 that setFlag
     * writes.
     */
    fun isIntValue(): Boolean = int1 != 0

    fun setFlag(flag: Boolean) { int1 = if (flag) 1 else 0 }
}

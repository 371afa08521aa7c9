package app.data.store

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/** The work records: the newest first, the latest one, and adding one. */
@Dao
interface WorkLogDao {
    @Query("SELECT * FROM WorkRecord ORDER BY workId DESC LIMIT :count")
    fun queryPage(count: Int): List<WorkRecord>

    @Query("SELECT * FROM WorkRecord ORDER BY workId DESC LIMIT 1")
    fun loadLatest(): WorkRecord

    @Insert
    fun insert(record: WorkRecord)
}

package app.dao

import androidx.room.Dao
import androidx.room.Query
import app.data.day.DayEntity

/** The "history today" rows of HisTodayDatabase; a row's date reads yyyy-MM-dd. */
@Dao
interface DayDao {

    /** The rows whose date matches the LIKE pattern (for a day of any year: "%-MM-dd"), oldest first. */
    @Query("SELECT * FROM day WHERE date LIKE :pattern ORDER BY date")
    fun findByDate(pattern: String): List<DayEntity>
}

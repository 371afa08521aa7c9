/*
 * Shared object around a lazily opened Room database; each suspend method switches to
 * Dispatchers.IO before calling the work DAO, so main-thread coroutines can use it.
 */
package app.data.store

import androidx.room.Room
import app.ui.base.AppContext
import com.zalneren.database.WorkDatabase
import com.u.boh.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AppRepository {
    /**
     * Opened once on first access; destructive fallback wipes stored rows when the schema version
     * changes without a migration.
     */
    private val database by lazy {
        Room.databaseBuilder(
            AppContext.getApplication(),
            WorkDatabase::class.java,
            StringDecoder.decryptString(
                byteArrayOf(),
                115
            )
        ).enableMultiInstanceInvalidation().fallbackToDestructiveMigration().build()
    }

    suspend fun queryPage(page: Int, size: Int): List<WorkRecord> {
        return withContext(Dispatchers.IO) {
            // Page becomes a row offset, e.g. page 2 with size 20 gives 40; only that product
            // reaches the DAO.
            database.workDao().queryPage(page * size)
        }
    }

    suspend fun loadLatest(): WorkRecord {
        return withContext(Dispatchers.IO) {
            database.workDao().loadLatest()
        }
    }

    suspend fun insert(record: WorkRecord) {
        withContext(Dispatchers.IO) {
            database.workDao().insert(record)
        }
    }
}

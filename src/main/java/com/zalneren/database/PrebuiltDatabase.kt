/*
 * Room database holding the QuizQuestion and QuizResult tables, read through ResultDao.
 * getInstance lazily builds one shared instance through buildDatabase. That build seeds the file
 * from a raw resource and uses the application from FragmentHelper rather than a caller-supplied
 * context.
 */
package com.zalneren.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder
import app.application.FragmentHelper
import app.db.dao.ResultDao
import app.binding.router.db.entity.QuizQuestion
import app.binding.router.db.entity.QuizResult
import java.io.InputStream

@Database(
    entities = [QuizQuestion::class, QuizResult::class],
    version  = 1,
    exportSchema = false
)
abstract class PrebuiltDatabase : RoomDatabase() {

    abstract fun getDao(): ResultDao

    companion object {
        // 内部数据库名称
        private val DB_NAME = StringDecoder.decode(byteArrayOf(), 106)

        @Volatile
        private var INSTANCE: PrebuiltDatabase? = null

        fun getInstance(): PrebuiltDatabase {
            // Double-checked locking: the unlocked read is the fast path, and the second check
            // inside synchronized(this) lets only one thread build. @Volatile makes the stored
            // instance visible to other threads.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase().also { INSTANCE = it }
            }
        }

        /**
         * Each direct call builds a new, separate database object. Only getInstance stores and
         * reuses the result.
         */
        fun buildDatabase(): PrebuiltDatabase {
            return Room.databaseBuilder(
                FragmentHelper.getApplication(),
                PrebuiltDatabase::class.java,
                StringDecoder.decode(byteArrayOf(), 220)
            )
                .createFromInputStream {
                    // Invoked by Room when it copies the prepackaged file, which happens when the
                    // database is first created.
                    openPrebuiltStream()
                }
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
        }

        fun openPrebuiltStream(): InputStream {
            // 内置数据库资源文件 resId
            val resId = R.raw.i9l
            return FragmentHelper.getApplication().resources.openRawResource(resId)
        }
    }
}

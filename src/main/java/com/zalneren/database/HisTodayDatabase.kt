/*
 * Room database for the DayEntity table, read through DayDao. The companion caches one instance,
 * built from a prepackaged raw resource copied in as the initial file, with main-thread queries
 * allowed.
 */
package com.zalneren.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.mqa.jdsjzh.R
import app.application.FragmentHelper
import app.dao.DayDao
import com.u.boh.StringDecoder
import app.data.day.DayEntity
import java.io.InputStream

/**
 * 历史上的今天数据库
 */
@Database(entities = [DayEntity::class], version = 1, exportSchema = false)
abstract class HisTodayDatabase : RoomDatabase() {
    abstract fun getHisTodayDao(): DayDao

    companion object {

        // 内部数据库名称
        private val DATABASE_NAME = StringDecoder.decode(byteArrayOf(), 196)

        @Volatile
        private var INSTANCE: HisTodayDatabase? = null

        /**
         * Returns a fresh stream on each call, so Room can read the raw resource from the start
         * whenever it copies it.
         */
        fun openPrebuiltStream(): InputStream {
            // 内置数据库资源文件 resId
            val resId = R.raw.swd
            return FragmentHelper.getApplication().resources.openRawResource(resId)
        }

        fun getInstance(context: Context): HisTodayDatabase {

            // Once an instance is cached, the context argument is ignored and the same database is
            // returned.
            INSTANCE?.let {
                return it
            }

            val instance = Room.databaseBuilder(
                context.applicationContext,
                HisTodayDatabase::class.java,
                StringDecoder.decode(byteArrayOf(), 212)
            )
                .allowMainThreadQueries()
                .createFromInputStream {
                    // Room calls this only when it needs the prepackaged file, such as when the
                    // database file does not exist yet.
                    openPrebuiltStream()
                }
                .fallbackToDestructiveMigration()
                .build()

            // Caching here is what makes later calls skip the builder.
            INSTANCE = instance

            return instance
        }
    }
}

/*
 * Room declaration of the WorkRecord table, accessed through WorkLogDao, with its database name
 * kept in the companion.
 */
package com.zalneren.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.u.boh.StringDecoder
import app.data.store.WorkLogDao
import app.data.store.WorkRecord

//工作记录数据库------------------
@Database(entities = [WorkRecord::class], version = 1, exportSchema = false)
abstract class WorkDatabase : RoomDatabase() {
    abstract fun workDao(): WorkLogDao

    companion object {
        @JvmField
        val databaseName = StringDecoder.decode(byteArrayOf(), 156)
    }
}

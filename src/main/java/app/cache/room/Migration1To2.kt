/*
 * Upgrades the Room database from schema version 1 to 2 with one decoded SQL statement.
 */
package app.cache.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.u.boh.StringDecoder

class Migration1To2  : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(StringDecoder.decode(byteArrayOf(), 92))
    }
}

/*
 * Room data access for the kvlite table, whose rows are keyed by the key column. upsert looks up
 * the existing row, keeps its creation time, then updates or inserts inside one transaction. It
 * fills in the caller's item and returns that same object. upsertAll runs upsert for each item
 * inside an outer transaction.
 */
package app.cache.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
abstract class KvDao {
    @Query("select * from kvlite where keys=:key limit 1")
    abstract fun findByKey(key: String): KvItem?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(ray: KvItem)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(ray: List<KvItem>)

    @Update
    abstract fun update(item: KvItem)

    @Delete
    abstract fun delete(item: KvItem): Int

    @Update
    abstract fun updateAll(ray: List<KvItem>): Int

    @Query("select count(*) from kvlite")
    abstract fun count(): Int

    @Transaction
    open fun upsert(item: KvItem): KvItem {
        val now = System.currentTimeMillis()
        // Zero means unset, so only zero timestamps get the current time; a nonzero updatedAt
        // passed in is kept.
        if (item.createdAt == 0L) item.createdAt = now
        if (item.updatedAt == 0L) item.updatedAt = now
        val existed = findByKey(item.key)
        if (existed != null) {
            // The stored creation time wins. For example, a stored value of 1000 replaces the
            // fresh time written above.
            item.createdAt = existed.createdAt
            update(item)
        } else {
            insert(item)
        }
        return item
    }

    @Transaction
    open fun upsertAll(items: List<KvItem>): List<KvItem> {
        // Each upsert joins the outer transaction, so an exception on any item rolls back the
        // whole batch.
        for (x in items) upsert(x)
        return items
    }
}

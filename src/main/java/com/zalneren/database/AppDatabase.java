/*
 * Room database at schema version 2 with a single KvItem table, reached through kvDao. No schema
 * file is exported.
 */
package com.zalneren.database;

import app.cache.room.KvDao;
import app.cache.room.KvItem;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {KvItem.class}, version = 2, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract KvDao kvDao();
}

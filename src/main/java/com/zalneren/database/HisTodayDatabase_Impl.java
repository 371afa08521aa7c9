/*
 * Serves the day table through Room at schema version 1. createOpenHelper supplies the create,
 * drop, check and open steps, and getHisTodayDao lazily builds a single DayDaoImpl that reads from
 * this database. The table has no primary key and all three columns accept NULL, so rows come back
 * as stored, duplicates included.
 */
package com.zalneren.database;

import app.dao.DayDao;
import app.data.day.DayEntity;

import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Room's generated implementation of HisTodayDatabase, written by hand (this build runs no annotation
 * processor): the day table of DayEntity and the query that DayDao declares.
 */
public final class HisTodayDatabase_Impl extends HisTodayDatabase {
    private static final String TABLE = "day";
    /**
     * Stored in room_master_table when the file is created and compared by RoomOpenHelper on each
     * open.
     */
    private static final String IDENTITY_HASH = "day-v1-date-weather-note";

    private volatile DayDao _dayDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Without a primary key, the same date may be stored several times, and findByDate
                // returns every copy.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `day` (`date` TEXT, `weather` TEXT, `note` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)",
                        new Object[]{IDENTITY_HASH});
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Registered callbacks are not called here, nor in onCreate or onOpen.
                _db.execSQL("DROP TABLE IF EXISTS `day`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Keeps the connection for the database and starts the invalidation tracker on it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // A missing table reads as having no columns and fails the check.
                final TableInfo _existing = TableInfo.read(_db, TABLE);
                // Only date and note are required; weather is not checked.
                if (!_existing.columns.containsKey("date") || !_existing.columns.containsKey("note")) {
                    return new RoomOpenHelper.ValidationResult(false, "day(DayEntity) differs: " + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // day is the only table watched for changes.
        return new InvalidationTracker(this, new HashMap<String, String>(0),
                new HashMap<String, java.util.Set<String>>(0), TABLE);
    }

    @Override
    public void clearAllTables() {
        // Must run off the main thread; only the rows are deleted, with no checkpoint or VACUUM
        // afterwards.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `day`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public DayDao getHisTodayDao() {
        if (_dayDao != null) {
            return _dayDao;
        }
        synchronized (this) {
            // Checked again under the lock, so racing first callers get the same DayDaoImpl; the
            // volatile field lets the unlocked check above see it fully built.
            if (_dayDao == null) {
                _dayDao = new DayDaoImpl(this);
            }
            return _dayDao;
        }
    }

    /** The query of DayDao, as Room would generate it. */
    private static final class DayDaoImpl implements DayDao {
        private final HisTodayDatabase_Impl __db;

        DayDaoImpl(HisTodayDatabase_Impl db) {
            this.__db = db;
        }

        @Override
        public List<DayEntity> findByDate(String pattern) {
            // The pattern takes LIKE's % and _ wildcards, so a pattern of 'abc%' matches every
            // date beginning with abc. Rows with a NULL date never match, and results are ordered
            // by date as text.
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM day WHERE date LIKE ? ORDER BY date", 1);
            _statement.bindString(1, pattern);
            __db.assertNotSuspendingTransaction();
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final int _date = _cursor.getColumnIndexOrThrow("date");
                final int _weather = _cursor.getColumnIndexOrThrow("weather");
                final int _note = _cursor.getColumnIndexOrThrow("note");
                // Sized from the cursor's row count. A NULL weather or note comes back as a null
                // string in DayEntity.
                final List<DayEntity> _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    _result.add(new DayEntity(_cursor.getString(_date), _cursor.getString(_weather), _cursor.getString(_note)));
                }
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        }
    }
}

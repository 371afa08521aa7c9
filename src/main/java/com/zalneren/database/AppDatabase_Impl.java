/*
 * Serves the kvlite key-value table through Room at schema version 2. createOpenHelper hands Room
 * a RoomOpenHelper whose delegate creates, drops, checks and opens the schema. kvDao lazily builds
 * one KvDaoImpl that runs every query against this database. Each KvDaoImpl write runs inside a
 * transaction on this database, and each read releases its pooled statement and cursor in finally.
 * The insert and update adapters share bindItem's six-column order, so that order must stay
 * aligned with the CREATE TABLE and both SQL strings.
 */
package com.zalneren.database;

import app.cache.room.KvDao;
import app.cache.room.KvItem;

import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.HashMap;
import java.util.List;

/**
 * Room's generated implementation of AppDatabase, written by hand (this build runs no annotation
 * processor): the kvlite table of KvItem and the queries that KvDao declares.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Shared by the schema check and the invalidation tracker, so both look at the same table.
     */
    private static final String TABLE = "kvlite";
    /**
     * Written into room_master_table when the file is created and passed as both the identity and
     * the legacy hash. RoomOpenHelper compares it with the stored value on open, so changing this
     * string makes existing files fail that check.
     */
    private static final String IDENTITY_HASH = "kvlite-v2-keys-text1-int1-int2-created_at-update_at";

    /**
     * Volatile so that a thread reading it outside the lock in kvDao sees a fully built DAO.
     */
    private volatile KvDao _kvDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 2 is the schema version Room compares with the file's version to decide whether a
        // migration path is needed.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // keys is the primary key, so an INSERT OR REPLACE with a known key overwrites
                // that row. text1 is the only column that accepts NULL, which bindItem and
                // findByKey both handle.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `kvlite` (`keys` TEXT NOT NULL, `text1` TEXT DEFAULT '',"
                        + " `int1` INTEGER NOT NULL DEFAULT 0, `int2` INTEGER NOT NULL DEFAULT 0,"
                        + " `created_at` INTEGER NOT NULL DEFAULT 0, `update_at` INTEGER NOT NULL DEFAULT 0,"
                        + " PRIMARY KEY(`keys`))");
                // The master table must exist before the hash row below is written; without that
                // row a new file would not pass the identity check on open.
                _db.execSQL(RoomMasterTable.CREATE_QUERY);
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)",
                        new Object[]{IDENTITY_HASH});
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the data table is dropped; the registered callbacks are told afterwards, on
                // the same connection.
                _db.execSQL("DROP TABLE IF EXISTS `kvlite`");
                if (mCallbacks != null) {
                    for (int _i = 0; _i < mCallbacks.size(); _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0; _i < mCallbacks.size(); _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Keeps the connection and starts the invalidation tracker on it before the
                // registered callbacks run, so anything they query sees a ready database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0; _i < mCallbacks.size(); _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // TableInfo.read of a missing table yields no columns, so a missing kvlite fails
                // here too.
                final TableInfo _existing = TableInfo.read(_db, TABLE);
                // Only keys and update_at are required; a table that has these two columns passes
                // even if the others differ.
                if (!_existing.columns.containsKey("keys") || !_existing.columns.containsKey("update_at")) {
                    return new RoomOpenHelper.ValidationResult(false, "kvlite(KvItem) differs: " + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The file name and callback come from Room's configuration, and the factory given there
        // decides which SQLite implementation opens it.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No view or shadow-table mappings are given; kvlite is the only table watched for
        // changes.
        return new InvalidationTracker(this, new HashMap<String, String>(0),
                new HashMap<String, java.util.Set<String>>(0), TABLE);
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, because the delete, checkpoint and VACUUM below all block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `kvlite`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends, even when the delete threw. The FULL checkpoint
            // moves write-ahead log pages into the main file before VACUUM rewrites it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an enclosing
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public KvDao kvDao() {
        // Once the DAO exists, callers return here without taking the lock.
        if (_kvDao != null) {
            return _kvDao;
        }
        synchronized (this) {
            // Checked again under the lock, so two first callers racing each other still share one
            // KvDaoImpl.
            if (_kvDao == null) {
                _kvDao = new KvDaoImpl(this);
            }
            return _kvDao;
        }
    }

    /** Room's master table, where the identity hash of the schema is kept. */
    private static final class RoomMasterTable {
        /**
         * The same table Room itself keeps; createAllTables creates it before inserting the hash
         * row.
         */
        static final String CREATE_QUERY = "CREATE TABLE IF NOT EXISTS room_master_table"
                + " (id INTEGER PRIMARY KEY,identity_hash TEXT)";
    }

    /** The queries of KvDao, as Room would generate them. */
    private static final class KvDaoImpl extends KvDao {
        /**
         * Each adapter below prepares its SQL through this database and binds a KvItem in its own
         * way.
         */
        private final AppDatabase_Impl __db;
        private final EntityInsertionAdapter<KvItem> __insertionAdapter;
        private final EntityDeletionOrUpdateAdapter<KvItem> __deletionAdapter;
        private final EntityDeletionOrUpdateAdapter<KvItem> __updateAdapter;

        KvDaoImpl(AppDatabase_Impl db) {
            this.__db = db;
            this.__insertionAdapter = new EntityInsertionAdapter<KvItem>(db) {
                @Override
                public String createQuery() {
                    // OR REPLACE means inserting an existing key replaces the whole row,
                    // created_at included, with the item's values.
                    return "INSERT OR REPLACE INTO `kvlite` (`keys`,`text1`,`int1`,`int2`,`created_at`,`update_at`)"
                            + " VALUES (?,?,?,?,?,?)";
                }

                @Override
                protected void bind(SupportSQLiteStatement stmt, KvItem value) {
                    bindItem(stmt, value);
                }
            };
            this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<KvItem>(db) {
                @Override
                public String createQuery() {
                    return "DELETE FROM `kvlite` WHERE `keys` = ?";
                }

                @Override
                protected void bind(SupportSQLiteStatement stmt, KvItem value) {
                    // Only the key is bound, so the item's other fields play no part in choosing
                    // the deleted row.
                    stmt.bindString(1, value.getKey());
                }
            };
            this.__updateAdapter = new EntityDeletionOrUpdateAdapter<KvItem>(db) {
                @Override
                public String createQuery() {
                    // Rewrites every column, the key included, in the row whose key is bound at
                    // position 7. OR ABORT makes a constraint conflict fail just this statement.
                    return "UPDATE OR ABORT `kvlite` SET `keys` = ?,`text1` = ?,`int1` = ?,`int2` = ?,"
                            + "`created_at` = ?,`update_at` = ? WHERE `keys` = ?";
                }

                @Override
                protected void bind(SupportSQLiteStatement stmt, KvItem value) {
                    bindItem(stmt, value);
                    // Position 7 is the WHERE key; it repeats position 1, so an item updates the
                    // row under its own key.
                    stmt.bindString(7, value.getKey());
                }
            };
        }

        /**
         * Fills positions 1 to 6 in the column order shared by the INSERT and the UPDATE. A null
         * text is bound as NULL, because bindString does not accept null.
         */
        private static void bindItem(SupportSQLiteStatement stmt, KvItem value) {
            stmt.bindString(1, value.getKey());
            if (value.getText() == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, value.getText());
            }
            stmt.bindLong(3, value.getInt1());
            stmt.bindLong(4, value.getLon2());
            stmt.bindLong(5, value.getCreatedAt());
            stmt.bindLong(6, value.getUpdatedAt());
        }

        @Override
        public KvItem findByKey(String key) {
            // With the primary key and LIMIT 1 the query returns at most one row; when there is
            // none, findByKey returns null.
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from kvlite where keys=? limit 1", 1);
            _statement.bindString(1, key);
            __db.assertNotSuspendingTransaction();
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                if (!_cursor.moveToFirst()) {
                    return null;
                }
                // Constructed with placeholder values and then filled by the setters; the int2
                // column is read as a long into setLon2.
                KvItem item = new KvItem(_cursor.getString(_cursor.getColumnIndexOrThrow("keys")),
                        null, 0, 0L, 0L, 0L);
                int textIndex = _cursor.getColumnIndexOrThrow("text1");
                // text1 is the nullable column, so NULL is kept as null rather than read with
                // getString.
                item.setText(_cursor.isNull(textIndex) ? null : _cursor.getString(textIndex));
                item.setInt1(_cursor.getInt(_cursor.getColumnIndexOrThrow("int1")));
                item.setLon2(_cursor.getLong(_cursor.getColumnIndexOrThrow("int2")));
                item.setCreatedAt(_cursor.getLong(_cursor.getColumnIndexOrThrow("created_at")));
                item.setUpdatedAt(_cursor.getLong(_cursor.getColumnIndexOrThrow("update_at")));
                return item;
            } finally {
                _cursor.close();
                _statement.release();
            }
        }

        @Override
        public void insert(KvItem item) {
            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();
            try {
                // setTransactionSuccessful runs only after the adapter returns, so an exception
                // rolls the write back.
                __insertionAdapter.insert(item);
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        }

        @Override
        public void insertAll(List<KvItem> items) {
            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();
            try {
                // The whole list is inserted in one transaction; if any item fails, the items
                // already written roll back with it.
                __insertionAdapter.insert(items);
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        }

        @Override
        public void update(KvItem item) {
            // Runs as a one-item updateAll; the count of changed rows is discarded.
            updateAll(java.util.Collections.singletonList(item));
        }

        @Override
        public int delete(KvItem item) {
            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();
            try {
                // handle returns the number of deleted rows, 0 when no row has the item's key.
                int _total = __deletionAdapter.handle(item);
                __db.setTransactionSuccessful();
                return _total;
            } finally {
                __db.endTransaction();
            }
        }

        @Override
        public int updateAll(List<KvItem> items) {
            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();
            try {
                // The sum of rows changed over the list; an item whose key is absent adds 0.
                int _total = __updateAdapter.handleMultiple(items);
                __db.setTransactionSuccessful();
                return _total;
            } finally {
                __db.endTransaction();
            }
        }

        @Override
        public int count() {
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(*) from kvlite", 0);
            __db.assertNotSuspendingTransaction();
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                // count(*) always yields one row, so the 0 fallback is used only when the cursor
                // has none.
                return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
            } finally {
                _cursor.close();
                _statement.release();
            }
        }

        @Override
        public KvItem upsert(KvItem item) {
            // Runs KvDao's own upsert inside one transaction, so every write it makes on this
            // database commits or rolls back with it.
            __db.beginTransaction();
            try {
                KvItem _result = super.upsert(item);
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        }

        @Override
        public List<KvItem> upsertAll(List<KvItem> items) {
            // The same wrapping for the list form: all of the upserts commit together or none do.
            __db.beginTransaction();
            try {
                List<KvItem> _result = super.upsertAll(items);
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        }
    }
}

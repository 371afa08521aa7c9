/*
 * Implements WorkDatabase on Room. createOpenHelper wraps a delegate in a RoomOpenHelper, and the
 * delegate creates, drops and validates a one-table schema and forwards lifecycle events to
 * registered callbacks. The invalidation tracker watches that single table. workDao lazily builds
 * one shared WorkLogDaoImpl, and clearAllTables empties the table inside a transaction before
 * running follow-up maintenance statements.
 */
package com.zalneren.database;

import app.data.store.WorkLogDao;
import app.data.store.WorkLogDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WorkDatabase_Impl extends WorkDatabase {
    /**
     * Volatile so the double-checked locking in workDao publishes a fully constructed instance to
     * other threads.
     */
    private volatile WorkLogDao _workLogDao;

    @Override
    public void clearAllTables() {
        // Fails on the main thread unless main-thread queries were allowed in the configuration,
        // since clearing blocks on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The clearing statement runs inside a transaction so that either it takes effect
            // completely or the rollback keeps the data.
            super.beginTransaction();
            _db.execSQL(StringDecryptKt.decryptString(new byte[]{}, 73));
            super.setTransactionSuccessful();
        } catch (Throwable e) {
            super.endTransaction();
            // Only the query's side effect matters, so its cursor is closed at once.
            _db.query(StringDecryptKt.decryptString(new byte[]{}, 45)).close();
            // The last statement is skipped while a transaction is still open on this connection,
            // for example when the caller wrapped this call in its own transaction.
            if (!_db.inTransaction()) {
                _db.execSQL(StringDecryptKt.decryptString(new byte[]{}, 230));
            }
            throw e;
        }
        super.endTransaction();
        _db.query(StringDecryptKt.decryptString(new byte[]{}, 208)).close();
        if (!_db.inTransaction()) {
            _db.execSQL(StringDecryptKt.decryptString(new byte[]{}, 14));
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps stay empty.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decodeString(new byte[]{}, 136));
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate's argument 1 is the schema version it reports to RoomOpenHelper.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Runs these three statements in order when the database is first created.
                _db.execSQL(StringDecoder.decodeString(new byte[]{}, 86));
                _db.execSQL(StringDecoder.decodeString(new byte[]{}, 216));
                _db.execSQL(StringDecryptKt.decryptString(new byte[]{}, 240));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // After dropping, each registered callback is told that a destructive migration
                // happened.
                _db.execSQL(StringDecoder.decodeString(new byte[]{}, 246));
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored before the invalidation tracker is initialized on it,
                // and only then are callbacks notified.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // FTS sync triggers are dropped before migrations run.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected shape of the one table: three non-null columns, the first at
                // primary-key position 1 and the others 0, with no foreign keys or indices.
                final HashMap<String, TableInfo.Column> _columnsWorkLog = new HashMap<String, TableInfo.Column>(3);
                _columnsWorkLog.put(StringDecoder.decodeString(new byte[]{}, 66), new TableInfo.Column(StringDecryptKt.decryptString(new byte[]{}, 61), StringDecryptKt.decryptString(new byte[]{}, 156), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWorkLog.put(StringDecoder.decodeString(new byte[]{}, 192), new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, 246), StringDecryptKt.decryptString(new byte[]{}, 153), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWorkLog.put(StringDecoder.decodeString(new byte[]{}, 88), new TableInfo.Column(StringDecryptKt.decryptString(new byte[]{}, 254), StringDecoder.decodeString(new byte[]{}, 158), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWorkLog = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWorkLog = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWorkLog = new TableInfo(StringDecoder.decodeString(new byte[]{}, 171), _columnsWorkLog, _foreignKeysWorkLog, _indicesWorkLog);
                final TableInfo _existingWorkLog = TableInfo.read(_db, StringDecryptKt.decryptString(new byte[]{}, 55));
                // A mismatch between the expected and the on-disk table fails validation with a
                // message quoting both, instead of opening with the wrong schema.
                if (!_infoWorkLog.equals(_existingWorkLog)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecryptKt.decryptString(new byte[]{}, 125) + _infoWorkLog + StringDecoder.decodeString(new byte[]{}, 107) + _existingWorkLog);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, StringDecoder.decodeString(new byte[]{}, 200), StringDecryptKt.decryptString(new byte[]{}, 213));
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        // The factory from the configuration decides which SQLite helper backs this database.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Lets Room check that every type converter WorkLogDaoImpl needs was supplied when the
        // database was built.
        _typeConvertersMap.put(WorkLogDao.class, WorkLogDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public WorkLogDao workDao() {
        // Fast path without locking once the DAO exists.
        if (_workLogDao != null) {
            return _workLogDao;
        } else {
            synchronized (this) {
                // Checked again under the lock because another thread may have created the DAO
                // between the two checks.
                if (_workLogDao == null) {
                    _workLogDao = new WorkLogDaoImpl(this);
                }
                return _workLogDao;
            }
        }
    }
}

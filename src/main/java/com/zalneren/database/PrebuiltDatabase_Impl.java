/*
 * Serves the two-table quiz database through Room at schema version 1. createOpenHelper supplies
 * the create, drop, check and open steps for tab_question and tab_result, and getDao lazily builds
 * one ResultDaoImpl over this database. The CREATE statements use IF NOT EXISTS, so a file that
 * already holds these tables keeps them and their rows.
 */
package com.zalneren.database;

import app.db.dao.ResultDao;
import app.db.dao.ResultDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/**
 * Room's generated implementation of PrebuiltDatabase, written by hand (this build runs no annotation
 * processor): the question and result tables of QuizQuestion and QuizResult, as the prebuilt raw database
 * holds them, and ResultDao through its in-tree ResultDaoImpl.
 */
public final class PrebuiltDatabase_Impl extends PrebuiltDatabase {
    /**
     * Written into room_master_table when the file is created and compared by RoomOpenHelper on
     * each open.
     */
    private static final String IDENTITY_HASH = "quiz-v1-question-result";

    private volatile ResultDao _resultDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // With AUTOINCREMENT, SQLite never reuses the id of a removed row; every text
                // column is NOT NULL, so rows need all their fields.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tab_question` (`questionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `hint` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tab_result` (`resultId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `question` TEXT NOT NULL, `optionA` TEXT NOT NULL, `optionB` TEXT NOT NULL, `optionC` TEXT NOT NULL, `optionD` TEXT NOT NULL, `answer` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)",
                        new Object[]{IDENTITY_HASH});
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Both tables are dropped; no callbacks are notified.
                _db.execSQL("DROP TABLE IF EXISTS `tab_question`");
                _db.execSQL("DROP TABLE IF EXISTS `tab_result`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Either table missing reads as having no columns, so the check below fails.
                final TableInfo _questions = TableInfo.read(_db, "tab_question");
                final TableInfo _results = TableInfo.read(_db, "tab_result");
                // Only title in tab_question and answer in tab_result are required; the other
                // columns are not checked.
                if (!_questions.columns.containsKey("title") || !_results.columns.containsKey("answer")) {
                    return new RoomOpenHelper.ValidationResult(false, "tab_question/tab_result differ: " + _questions + _results);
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
        // Both tables are watched, so changes to either one are tracked.
        return new InvalidationTracker(this, new HashMap<String, String>(0),
                new HashMap<String, java.util.Set<String>>(0), "tab_question", "tab_result");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Both deletes share one transaction, so if the second fails the first is rolled back
            // too.
            _db.execSQL("DELETE FROM `tab_question`");
            _db.execSQL("DELETE FROM `tab_result`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public ResultDao getDao() {
        if (_resultDao != null) {
            return _resultDao;
        }
        synchronized (this) {
            // Checked again under the lock, so racing first callers share one ResultDaoImpl.
            if (_resultDao == null) {
                _resultDao = new ResultDaoImpl(this);
            }
            return _resultDao;
        }
    }
}

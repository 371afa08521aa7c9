/*
 * Implements the abstract ImageAdView DAO over a Room database for SdkFlagWriter rows, each
 * holding key and text strings, an int value and three longs. Three statement adapters are built
 * once in the constructor and bind those fields for insert, delete and update. Each write method
 * wraps its adapter call in its own transaction, so a failure part-way rolls the whole call back.
 * The two upsert methods reach the inherited upsert logic through static bridges and run it inside
 * one transaction. The two read methods acquire a pooled query, run it on the calling thread and
 * always release it in finally.
 */
package app.cache.room;

import app.util.codec.StringDecryptKt;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.u.boh.StringDecoder;

import java.util.Collections;
import java.util.List;

public final class OrderPayInfo extends ImageAdView {
    private final RoomDatabase __db;

    /**
     * Compiled once per DAO and reused for every inserted row, which is why the adapters are
     * fields rather than locals.
     */
    private final EntityInsertionAdapter<SdkFlagWriter> __insertionAdapterOfSdkFlag;

    private final EntityDeletionOrUpdateAdapter<SdkFlagWriter> __deletionAdapterOfSdkFlag;

    private final EntityDeletionOrUpdateAdapter<SdkFlagWriter> __updateAdapterOfSdkFlag;

    public OrderPayInfo(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSdkFlag = new EntityInsertionAdapter<SdkFlagWriter>(__db) {
            @Override
            public String createQuery() {
                // The SQL text comes from decryptString, and bind below fills placeholders 1 to 6
                // in the order key, text, intValue, longValue, createdAt, updatedAt, so the
                // statement must list its columns in exactly that order.
                return StringDecryptKt.decryptString(new byte[]{}, 127);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SdkFlagWriter value) {
                // Null strings must go through bindNull because SQLite statement binding rejects a
                // null argument to bindString.
                if (value.getKey() == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, value.getKey());
                }
                if (value.getText() == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, value.getText());
                }
                // The primitive fields can never be null, so they are bound directly, with the int
                // widened to a long.
                statement.bindLong(3, value.getIntValue());
                statement.bindLong(4, value.getLongValue());
                statement.bindLong(5, value.getCreatedAt());
                statement.bindLong(6, value.getUpdatedAt());
            }
        };
        this.__deletionAdapterOfSdkFlag = new EntityDeletionOrUpdateAdapter<SdkFlagWriter>(__db) {
            @Override
            public String createQuery() {
                return StringDecryptKt.decryptString(new byte[]{}, 15);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SdkFlagWriter value) {
                // Only the key is bound, in position 1, so the key alone decides which row a
                // delete touches.
                if (value.getKey() == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, value.getKey());
                }
            }
        };
        this.__updateAdapterOfSdkFlag = new EntityDeletionOrUpdateAdapter<SdkFlagWriter>(__db) {
            @Override
            public String createQuery() {
                return StringDecryptKt.decryptString(new byte[]{}, 78);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SdkFlagWriter value) {
                if (value.getKey() == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, value.getKey());
                }
                if (value.getText() == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, value.getText());
                }
                statement.bindLong(3, value.getIntValue());
                statement.bindLong(4, value.getLongValue());
                statement.bindLong(5, value.getCreatedAt());
                statement.bindLong(6, value.getUpdatedAt());
                // Position 7 takes the key a second time after the six column values, so this
                // statement must expose seven placeholders with the key last.
                if (value.getKey() == null) {
                    statement.bindNull(7);
                }
                else {
                    statement.bindString(7, value.getKey());
                }
            }
        };
    }

    /**
     * Static bridge to the private superUpsert, letting the override below reach the inherited
     * upsert without calling itself again.
     */
    public static List callSuperUpsertAll(OrderPayInfo dao, List list) {
        return dao.superUpsertAll(list);
    }

    public static SdkFlagWriter callSuperUpsert(OrderPayInfo dao, SdkFlagWriter flag) {
        return dao.superUpsert(flag);
    }

    /**
     * Empty because no field of SdkFlagWriter needs a Room type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertAll(final List<SdkFlagWriter> flags) {
        // Room throws here if this blocking call runs inside a coroutine transaction on the wrong
        // thread.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list shares one transaction: if the third of five rows fails, the first
            // two inserts are rolled back as well.
            __insertionAdapterOfSdkFlag.insert(flags);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final SdkFlagWriter flag) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSdkFlag.insert(flag);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(final SdkFlagWriter flag) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = 0;
            // handle returns the number of rows changed, so 0 means no row matched the bound key.
            _total +=__deletionAdapterOfSdkFlag.handle(flag);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final SdkFlagWriter flag) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The row count from handle is discarded here, unlike updateAll, which returns it.
            __updateAdapterOfSdkFlag.handle(flag);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateAll(final List<SdkFlagWriter> flags) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = 0;
            // handleMultiple adds the per-row counts, so updating three flags of which two exist
            // returns 2.
            _total +=__updateAdapterOfSdkFlag.handleMultiple(flags);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public SdkFlagWriter upsert(final SdkFlagWriter sdkFlagWriter) {
        // Every DAO call made by the inherited upsert joins this transaction and commits or rolls
        // back with it.
        __db.beginTransaction();
        try {
            SdkFlagWriter _result = callSuperUpsert(this, sdkFlagWriter);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<SdkFlagWriter> upsertAll(final List<SdkFlagWriter> sdkFlagWriters) {
        __db.beginTransaction();
        try {
            List<SdkFlagWriter> _result = callSuperUpsertAll(this, sdkFlagWriters);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public SdkFlagWriter findByKey(final String key) {
        StringDecoder.decryptString(new byte[]{}, 250);
        final String _statement = StringDecoder.decryptString(new byte[]{}, 115);
        // Takes a pooled query holder sized for one argument, which must be released in finally so
        // it returns to the pool.
        final RoomSQLiteQuery _statementHolder = RoomSQLiteQuery.acquire(_statement, 1);
        int _argIndex = 1;
        // A null key is bound as SQL NULL rather than passed to bindString.
        if (key == null) {
            _statementHolder.bindNull(_argIndex);
        }
        else {
            _statementHolder.bindString(_argIndex, key);
        }
        __db.assertNotSuspendingTransaction();
        // false skips copying the cursor into memory and null means the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statementHolder, false, null);
        try {
            // Column positions are looked up by name once, and getColumnIndexOrThrow throws
            // IllegalArgumentException if a column is missing from the result.
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptKt.decryptString(new byte[]{}, 45));
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptKt.decryptString(new byte[]{}, 240));
            final int _cursorIndexOfIntValue = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptKt.decryptString(new byte[]{}, 204));
            final int _cursorIndexOfLongValue = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptKt.decryptString(new byte[]{}, 176));
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptKt.decryptString(new byte[]{}, 32));
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptKt.decryptString(new byte[]{}, 168));
            final SdkFlagWriter _result;
            // Only the first row is read, and any further rows are ignored.
            if(_cursor.moveToFirst()) {
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                }
                else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                }
                else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final int _tmpIntValue;
                _tmpIntValue = _cursor.getInt(_cursorIndexOfIntValue);
                final long _tmpLongValue;
                _tmpLongValue = _cursor.getLong(_cursorIndexOfLongValue);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                _result = new SdkFlagWriter(_tmpKey,_tmpText,_tmpIntValue,_tmpLongValue,_tmpCreatedAt,_tmpUpdatedAt);
            }
            else {
                // An empty result yields null rather than an exception, so callers must check for
                // it.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the holder goes back to the pool, on both the return and
            // the exception path.
            _cursor.close();
            _statementHolder.release();
        }
    }

    @Override
    public int count() {
        StringDecoder.decryptString(new byte[]{}, 13);
        final String _statement = StringDecryptKt.decryptString(new byte[]{}, 43);
        // No arguments are bound, so the holder is acquired with an argument count of 0.
        final RoomSQLiteQuery _statementHolder = RoomSQLiteQuery.acquire(_statement, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statementHolder, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                // Reads column 0 of the first row, and falls back to 0 when the query returns no
                // rows.
                _result = _cursor.getInt(0);
            }
            else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statementHolder.release();
        }
    }

    /**
     * Private target of the static bridge, and the only place that calls the superclass upsertAll
     * directly.
     */
    private List superUpsertAll(List list) {
        return super.upsertAll(list);
    }

    private SdkFlagWriter superUpsert(SdkFlagWriter flag) {
        return super.upsert(flag);
    }
}

/*
 * Carries out the work log queries by hand over one RoomDatabase. insert runs the insertion
 * adapter inside a transaction, while both reads acquire a pooled query and hand it to
 * readRecords, which builds a WorkRecord from each row by column name. readRecords closes the
 * cursor and releases the query even when reading fails.
 */
package app.data.store;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** WorkLogDao as Room would generate it (this build runs no annotation processor). */
public final class WorkLogDaoImpl implements WorkLogDao {

    private final RoomDatabase __db;
    private final EntityInsertionAdapter<WorkRecord> __insertionAdapterOfWorkRecord;

    public WorkLogDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWorkRecord = new EntityInsertionAdapter<WorkRecord>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a workId of 0 into NULL, so a record not yet saved does not
                // store 0 as its id; OR ABORT makes a clashing row fail the statement.
                return "INSERT OR ABORT INTO `WorkRecord` (`workId`,`name`,`time`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WorkRecord value) {
                stmt.bindLong(1, value.getWorkId());
                stmt.bindString(2, value.getTitle());
                stmt.bindString(3, value.getTimestamp());
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<WorkRecord> queryPage(int count) {
        // The 1 is the number of bind arguments, the one for LIMIT ?; for example, count 20
        // returns at most the 20 rows with the highest workIds.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM WorkRecord ORDER BY workId DESC LIMIT ?", 1);
        query.bindLong(1, count);
        return readRecords(query);
    }

    @Override
    public WorkRecord loadLatest() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM WorkRecord ORDER BY workId DESC LIMIT 1", 0);
        List<WorkRecord> records = readRecords(query);
        // An empty table gives an empty list, so null is returned.
        return records.isEmpty() ? null : records.get(0);
    }

    @Override
    public void insert(WorkRecord record) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfWorkRecord.insert(record);
            // Without this call, endTransaction rolls the insert back, which is what happens when
            // the adapter throws.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    private List<WorkRecord> readRecords(RoomSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            // Columns are found by name once, so the column order of SELECT * does not matter; a
            // missing column throws.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "workId");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int timeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            List<WorkRecord> records = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                WorkRecord record = new WorkRecord();
                record.setWorkId(cursor.getInt(idColumn));
                // A NULL name or time reads as an empty string.
                record.setTitle(cursor.isNull(nameColumn) ? "" : cursor.getString(nameColumn));
                record.setTimestamp(cursor.isNull(timeColumn) ? "" : cursor.getString(timeColumn));
                records.add(record);
            }
            return records;
        } finally {
            cursor.close();
            query.release();
        }
    }
}

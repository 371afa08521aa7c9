/*
 * Keeps cache configs keyed by position id in a ConcurrentHashMap in front of an SQLite database
 * opened through CacheDbHelper. Reads check the map first and fall back to a query whose first row
 * is then stored in the map; putEntry updates the map at once and writes the row on the shared
 * thread pool. Writes go through insertRows inside one transaction with replace-on-conflict, so a
 * row with an existing key is overwritten. getInstance builds one shared instance lazily and
 * returns null when the database cannot be opened. Database errors are logged and swallowed,
 * turning into null results or no-ops.
 */
package com.kwad.components.core.cache;

import com.u.boh.StringDecoder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.service.ServiceProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class PageCache {

    /**
     * Builds the schema from the SQL held in its two fields; onUpgrade is empty, so a version
     * change would leave an existing database's schema as it is.
     */
    public static final class CacheDbHelper extends SQLiteOpenHelper {

        private static int version = 1;
        private String createIndexSql = StringDecoder.decryptString(new byte[]{}, 156);
        private String createTableSql = StringDecoder.decode(new byte[]{}, 31);

        public CacheDbHelper(@Nullable Context context) {
            super(context, StringDecoder.decryptString(new byte[]{}, 38), null, version);
        }

        @Override
        public final void onCreate(SQLiteDatabase sQLiteDatabase) {
            // Runs only when the database file is first created, not on later opens.
            sQLiteDatabase.execSQL(createTableSql);
            sQLiteDatabase.execSQL(createIndexSql);
        }

        @Override
        public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        }
    }

    /**
     * Volatile so that threads reading it outside the lock in getInstance see a fully constructed
     * object.
     */
    private static volatile PageCache instance;
    /**
     * Filled by loadAll, by getEntry on a database hit and by putEntry; nothing in this class
     * removes entries, even when rows are deleted.
     */
    private ConcurrentHashMap<String, CacheConfig> entries = new ConcurrentHashMap<>();
    private final SQLiteDatabase database;

    private PageCache(Context context) {
        // getWritableDatabase can throw SQLiteException here, which getInstance catches.
        this.database = new CacheDbHelper(context).getWritableDatabase();
    }

    /**
     * A failure on one row is logged and the loop goes on, so the other rows still commit.
     * setTransactionSuccessful is skipped only if the iteration itself throws, and endTransaction
     * in finally then commits or rolls back accordingly.
     */
    private <T extends CacheItem> void insertRows(List<T> list, String str) {
        try {
            database.beginTransaction();
            Iterator<T> it = list.iterator();
            while (it.hasNext()) {
                ContentValues contentValues = it.next().toContentValues();
                try {
                    // 5 = SQLiteDatabase.CONFLICT_REPLACE
                    long insertWithOnConflict = database.insertWithOnConflict(str, null, contentValues, 5);
                    // The logged value is the new row id, or -1 when the insert failed without
                    // throwing.
                    Logger2.d(StringDecoder.decryptString(new byte[]{}, 0), StringDecoder.decode(new byte[]{}, 137) + str + StringDecoder.decode(new byte[]{}, 38) + insertWithOnConflict);
                } catch (Exception e) {
                    Logger2.printStackTrace(e);
                }
            }
            database.setTransactionSuccessful();
        } catch (Exception e2) {
            Logger2.printStackTrace(e2);
        } finally {
            SQLiteDatabase sQLiteDatabase = database;
            if (sQLiteDatabase != null) {
                try {
                    sQLiteDatabase.endTransaction();
                } catch (Exception e3) {
                    Logger2.printStackTrace(e3);
                }
            }
        }
    }

    @Nullable
    public static PageCache getInstance() {
        // The outer check avoids locking once the instance exists; the inner one stops two threads
        // that both saw null from opening the database twice.
        if (instance == null) {
            synchronized (PageCache.class) {
                if (instance == null) {
                    try {
                        instance = new PageCache(ServiceProvider.getAppContext());
                    } catch (SQLiteException e) {
                        Logger2.printStackTraceOnly(e);
                        // Leaves instance null so a later call tries to open again; callers must
                        // handle the null return.
                        instance = null;
                    }
                }
            }
        }
        return instance;
    }

    @WorkerThread
    public final void saveAll(List<CacheEntry> list) {
        insertRows(list, StringDecoder.decode(new byte[]{}, 4));
    }

    @WorkerThread
    public final void deleteExpired() {
        try {
            // The cutoff is the current time in whole seconds, e.g. 1234567 ms gives "1234".
            database.delete(StringDecoder.decode(new byte[]{}, 69), StringDecoder.decryptString(new byte[]{}, 192), new String[]{String.valueOf(System.currentTimeMillis() / 1000)});
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
    }

    @WorkerThread
    public final void loadAll() {
        Cursor cursor = null;
        try {
            // Each returned config is put into the map, replacing any entry with the same position
            // id; a null or empty list leaves the map unchanged.
            cursor = database.rawQuery(StringDecoder.decode(new byte[]{}, 184), null);
            List<CacheConfig> listFromCursor = CacheConfig.listFromCursor(cursor);
            if (listFromCursor != null && !listFromCursor.isEmpty()) {
                for (CacheConfig next : listFromCursor) {
                    Logger2.d(StringDecoder.decryptString(new byte[]{}, 231), StringDecoder.decode(new byte[]{}, 230) + next.getPosId());
                    entries.put(next.getPosId(), next);
                }
            }
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        } finally {
            IoUtils.closeQuietly(cursor);
        }
    }

    @WorkerThread
    public final void deleteOlderThan(long j) {
        try {
            // j is the single bound argument of the where clause; the deleted-row count is only
            // logged.
            int delete = database.delete(StringDecoder.decryptString(new byte[]{}, 37), StringDecoder.decryptString(new byte[]{}, 227), new String[]{String.valueOf(j)});
            Logger2.d(StringDecoder.decryptString(new byte[]{}, 148), StringDecoder.decryptString(new byte[]{}, 206) + delete);
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
    }

    @WorkerThread
    @Nullable
    public final CacheConfig getEntry(String str) {
        CacheConfig cacheConfig;
        ConcurrentHashMap<String, CacheConfig> concurrentHashMap = this.entries;
        // A map hit returns without touching the database.
        if (!(concurrentHashMap == null || (cacheConfig = concurrentHashMap.get(str)) == null)) {
            Logger2.d(StringDecoder.decryptString(new byte[]{}, 93), StringDecoder.decryptString(new byte[]{}, 52) + str);
            return cacheConfig;
        }
        Cursor cursor = null;
        try {
            // On a miss only the first row is cached and returned; no row or an error returns null
            // and leaves the map unchanged, so the next call queries again.
            cursor = database.rawQuery(StringDecoder.decryptString(new byte[]{}, 38), new String[]{str});
            List<CacheConfig> listFromCursor = CacheConfig.listFromCursor(cursor);
            if (listFromCursor != null && listFromCursor.size() > 0) {
                CacheConfig cacheConfig2 = listFromCursor.get(0);
                entries.put(str, cacheConfig2);
                return cacheConfig2;
            } else {
                return null;
            }
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            return null;
        } finally {
            IoUtils.closeQuietly(cursor);
        }
    }

    @Nullable
    @WorkerThread
    public final List<CacheEntry> trimRecords(String str, long j, int i) {
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(StringDecoder.decode(new byte[]{}, 105), new String[]{str});
            List<CacheEntry> readRows = CacheEntry.readRows(cursor);
            if (readRows == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 219) + str + StringDecoder.decode(new byte[]{}, 17));
            ArrayList<CacheEntry> arrayList = new ArrayList<>();
            Iterator<CacheEntry> it = readRows.iterator();
            int i2 = 0;
            // Keeps up to i rows that are not older than j; the ids of the rows past the limit go into a delete clause
            while (it.hasNext()) {
                CacheEntry next = it.next();
                // With i = 2 and 4 rows, rows 1 and 2 are checked against j, while rows 3 and 4
                // append their ad ids to sb, the last with the closing text because i3 equals the
                // size 4.
                int i3 = i2 + 1;
                if (i3 <= i) {
                    if (next.getExpireTime() >= j) {
                        arrayList.add(next);
                    }
                } else {
                    sb.append(StringDecoder.decryptString(new byte[]{}, 232));
                    sb.append(next.getAdId());
                    if (i3 == readRows.size()) {
                        sb.append(StringDecoder.decode(new byte[]{}, 227));
                    } else {
                        sb.append(StringDecoder.decryptString(new byte[]{}, 67));
                    }
                }
                i2 = i3;
            }
            // Deletes only when some row went past the limit; otherwise sb holds just its prefix
            // and no ids.
            if (i2 > i) {
                String sb2 = sb.toString();
                database.delete(StringDecoder.decryptString(new byte[]{}, 239), sb2, new String[0]);
            }
            return arrayList;
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            return null;
        } finally {
            IoUtils.closeQuietly(cursor);
        }
    }

    public final void putEntry(final CacheConfig cacheConfig) {
        // The map is updated synchronously, so getEntry returns the new config even before the
        // background insert has run.
        entries.put(cacheConfig.getPosId(), cacheConfig);
        GlobalThreadPools.getDefaultExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                // Reaches the private insertRows through the static forwarder.
                PageCache.insertRowsFor(PageCache.this, Collections.singletonList(cacheConfig), StringDecoder.decryptString(new byte[]{}, 6));
            }
        });
    }

    /**
     * Lets the anonymous Runnable call the private instance method; the list is raw, so no element
     * type is checked here.
     */
    public static void insertRowsFor(PageCache pageCache, List list, String str) {
        pageCache.insertRows(list, str);
    }
}

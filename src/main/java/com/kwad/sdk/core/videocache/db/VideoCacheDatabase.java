/*
 * Stores CacheInfo records (url, timestamp, content type) in a version-1 SQLite database managed
 * by SQLiteOpenHelper and returns them by url. save calls findByUrl first, then updates the
 * matching row or inserts a new one. toContentValues and readEntry map CacheInfo fields to columns
 * and back. onCreate builds the schema the first time the database is created, and onUpgrade
 * throws, so the schema version cannot be raised as things stand.
 */
package com.kwad.sdk.core.videocache.db;

import app.util.codec.StringDecryptKt;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.kwad.sdk.core.videocache.CacheInfo;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.utils.Preconditions;
import com.u.boh.StringDecoder;

public final class VideoCacheDatabase extends SQLiteOpenHelper implements VideoCacheStore {
    private static final String[] NO_COLUMNS;

    static {
        NO_COLUMNS = new String[0];
    }

    public VideoCacheDatabase(Context context) {
        // Schema version 1. Because onUpgrade throws, opening a database with a lower stored
        // version fails, so any change to this number breaks opening an existing database.
        super(context, StringDecoder.decode(new byte[]{}, 189), null, 1);
        Preconditions.checkNotNull(context);
    }

    /**
     * Builds a CacheInfo from the cursor's current row. getColumnIndexOrThrow raises
     * IllegalArgumentException if a named column is absent from the result.
     */
    private static CacheInfo readEntry(Cursor cursor) {
        String url = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, 192)));
        long timestamp = cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, 231)));
        String contentType = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, 52)));
        return new CacheInfo(url, timestamp, contentType);
    }

    @Override // com.kwad.sdk.core.videocache.db.VideoCacheStore
    public final void save(String url, CacheInfo cacheInfo) {
        Preconditions.checkBothNotNull(url, cacheInfo);
        // The lookup decides between update and insert. It also rejects an empty url through
        // checkNotEmpty.
        CacheInfo findByUrl = findByUrl(url);
        boolean exists = findByUrl != null;
        ContentValues contentValues = toContentValues(cacheInfo);
        if (exists) {
            String[] whereArgs = {url};
            getWritableDatabase().update(StringDecryptKt.decrypt(new byte[]{}, 162), contentValues, StringDecryptKt.decrypt(new byte[]{}, 238), whereArgs);
            return;
        }
        getWritableDatabase().insert(StringDecryptKt.decrypt(new byte[]{}, 143), null, contentValues);
    }

    @Override // com.kwad.sdk.core.videocache.db.VideoCacheStore
    public final CacheInfo findByUrl(String url) {
        Preconditions.checkNotEmpty(url);
        Cursor cursor = null;
        try {
            SQLiteDatabase readableDatabase = getReadableDatabase();
            String[] columns = NO_COLUMNS;
            // Group by, having and order by are all null, so when several rows match, the first
            // one the cursor returns wins.
            cursor = readableDatabase.query(StringDecoder.decode(new byte[]{}, 172), columns, StringDecoder.decode(new byte[]{}, 23), new String[]{url}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return readEntry(cursor);
            }
            return null;
        } finally {
            // Runs on every exit path, including when readEntry throws. The cursor is still null
            // here if the query itself threw.
            IoUtils.closeQuietly(cursor);
        }
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase database) {
        Preconditions.checkNotNull(database);
        database.execSQL(StringDecryptKt.decrypt(new byte[]{}, 20));
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, 166));
    }

    private static ContentValues toContentValues(CacheInfo cacheInfo) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecryptKt.decrypt(new byte[]{}, 191), cacheInfo.url);
        contentValues.put(StringDecryptKt.decrypt(new byte[]{}, 54), Long.valueOf(cacheInfo.timestamp));
        contentValues.put(StringDecoder.decode(new byte[]{}, 36), cacheInfo.contentType);
        return contentValues;
    }
}

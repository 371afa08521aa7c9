package app.cache2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** ReportCache's SQLite store of events (see CacheDbHelper). */
public class SecondaryDbHelper extends CacheDbHelper {

    public SecondaryDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
}

package app.cache2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** ReportCache's SQLite store of sessions (see CacheDbHelper). */
public class MainDbHelper extends CacheDbHelper {

    public MainDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
}

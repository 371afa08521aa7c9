package app.analytics.session;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The analytics SDK's database: events waiting for upload, and events kept on the device only. */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "analytics.db";
    public static final String TABLE_EVENTS = "events";
    public static final String TABLE_LOCAL_EVENTS = "local_events";

    private static DatabaseHelper instance;

    private DatabaseHelper() {
        super(AnalyticsAgent.getInstance().context, DB_NAME, null, 1);
    }

    public static synchronized DatabaseHelper getInstance() {
        if (instance == null) {
            // the queue opens with the SDK's start: an event kept locally before it is dropped, and the start still works
            if (AnalyticsAgent.getInstance().context == null) {
                throw new IllegalStateException("analytics SDK not started");
            }
            instance = new DatabaseHelper();
        }
        return instance;
    }

    public void createTables() {
        createTables(getWritableDatabase());
    }

    private void createTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_EVENTS
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, data TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_LOCAL_EVENTS
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, data TEXT)");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

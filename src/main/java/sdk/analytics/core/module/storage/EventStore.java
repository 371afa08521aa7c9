package sdk.analytics.core.module.storage;

import app.analytics.session.AnalyticsAgent;
import app.analytics.session.DatabaseHelper;
import app.analytics.session.EventRuleManager;
import app.http.HttpClientManager;
import app.http.HttpResponse;
import app.util.KvStore;
import sdk.analytics.core.module.config.ConfigManager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.bridemex.device.DeviceInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The analytics upload queue: events are kept in the SDK's database until a POST of them to the
 * analytics server (the app's setting "analytics_server") is answered 200; then they are removed.
 * The server's answer may carry the report switch ("report_state") and the event rules ("rules").
 */
public class EventStore {

    public static final String SERVER_SETTING = "analytics_server";
    public static final int UPLOAD_BATCH = 100;
    private static final String TAG = "EventStore";

    private static EventStore instance;

    private final ExecutorService uploader = Executors.newSingleThreadExecutor();
    private final List<String[]> pending = new ArrayList<>();

    public static synchronized EventStore getInstance() {
        if (instance == null) {
            instance = new EventStore();
        }
        return instance;
    }

    public void init(Context context) {
        DatabaseHelper.getInstance().createTables();
    }

    /** Stores the event in the upload queue now. */
    public void insert(String eventName, String json) {
        insertInto(DatabaseHelper.TABLE_EVENTS, eventName, json);
    }

    /** Keeps the event until the next commit. */
    public synchronized void save(String eventName, String json) {
        pending.add(new String[]{eventName, json});
    }

    /**
     * Writes the kept events, and those tracked before the SDK started, to the upload queue; an early event the rules
     * keep on the device stays local, as it does once the SDK runs.
     */
    @SuppressWarnings("unchecked")
    public synchronized void commit() {
        for (String[] event : pending) {
            insert(event[0], event[1]);
        }
        pending.clear();
        for (Object[] event : ConfigManager.getInstance().takeCachedEvents()) {
            String name = (String) event[0];
            Map<String, Object> values = (Map<String, Object>) event[1];
            if (EventRuleManager.getInstance().isLocalEvent(name)) {
                dispatchLocal(name, values);
            } else {
                insert(name, new JSONObject(values).toString());
            }
        }
    }

    /** Keeps the event on the device only; it is not uploaded. */
    public void dispatchLocal(String eventName, Map<String, Object> values) {
        insertInto(DatabaseHelper.TABLE_LOCAL_EVENTS, eventName,
                values == null ? "{}" : new JSONObject(values).toString());
    }

    public int getCount() {
        return count(DatabaseHelper.TABLE_EVENTS);
    }

    public int getLocalCount() {
        return count(DatabaseHelper.TABLE_LOCAL_EVENTS);
    }

    /** Sends the queue to the server in the background. */
    public void upload() {
        uploader.execute(new Runnable() {
            @Override
            public void run() {
                uploadNow();
            }
        });
    }

    private synchronized void insertInto(String table, String eventName, String json) {
        ContentValues row = new ContentValues();
        row.put("name", eventName);
        row.put("data", json);
        DatabaseHelper.getInstance().getWritableDatabase().insert(table, null, row);
    }

    private synchronized int count(String table) {
        try (Cursor cursor = DatabaseHelper.getInstance().getReadableDatabase()
                .rawQuery("SELECT COUNT(*) FROM " + table, null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    private void uploadNow() {
        String url = DeviceInfo.getConfigString(SERVER_SETTING, "");
        // before the SDK's start there is no queue: events wait in ConfigManager's cache
        if (TextUtils.isEmpty(url) || AnalyticsAgent.getInstance().context == null) {
            return;
        }
        JSONArray events = new JSONArray();
        long lastId = -1;
        synchronized (this) {
            SQLiteDatabase db = DatabaseHelper.getInstance().getReadableDatabase();
            try (Cursor cursor = db.query(DatabaseHelper.TABLE_EVENTS, new String[]{"id", "data"}, null, null,
                    null, null, "id", String.valueOf(UPLOAD_BATCH))) {
                while (cursor.moveToNext()) {
                    lastId = cursor.getLong(0);
                    try {
                        events.put(new JSONObject(cursor.getString(1)));
                    } catch (Exception e) {
                        events.put(cursor.getString(1));
                    }
                }
            }
        }
        if (events.length() == 0 && ConfigManager.getInstance().getReportState() != 0) {
            return; // while reporting is off the server is still asked, so that its answer can turn it on again
        }
        HttpResponse response = HttpClientManager.getInstance().postText(url, events.toString());
        if (response.statusCode != 200) {
            Log.d(TAG, "upload answered " + response.statusCode + "; events kept");
            return;
        }
        synchronized (this) {
            DatabaseHelper.getInstance().getWritableDatabase().delete(DatabaseHelper.TABLE_EVENTS, "id <= ?",
                    new String[]{String.valueOf(lastId)});
        }
        saveServerConfig(response.text);
    }

    private void saveServerConfig(String text) {
        try {
            JSONObject answer = new JSONObject(text);
            if (answer.has("report_state")) {
                ConfigManager.getInstance().saveInt(ConfigManager.KEY_REPORT_STATE, answer.getInt("report_state"));
            }
            if (answer.has("rules")) {
                KvStore.putString(EventRuleManager.KEY_RULES, answer.getJSONObject("rules").toString());
                EventRuleManager.getInstance().loadConfig();
            }
        } catch (Exception e) {
            Log.d(TAG, "no server config in the answer");
        }
    }
}

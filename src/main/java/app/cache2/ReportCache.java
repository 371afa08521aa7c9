/*
 * ReportCache keeps three SQLite queues of JSON records (primaryDb, sessionDb and eventDb) and
 * uploads each queue as a gzip-compressed JSON payload on a TaskExecutor background thread. It is
 * a singleton, and init(Context) must run before any upload, because the upload tasks use the
 * helpers directly while the save and delete methods only log and return when a helper is null.
 * Each upload reads rows with a query made from a decoded template plus ConfigStore's cache
 * timeout, then adds the prepared rows to a payload from DeviceInfoReporter. It deletes the rows
 * it read before posting and writes them back when the post does not succeed. Only uploadEvents is
 * gated by canUpload and the shared uploading flag; on success it also stores settings from the
 * server through applyRemoteConfig. shouldResend moves primary rows whose stored carrier or
 * resolution differ from the current device into sessionDb, so they are not sent with that batch.
 */
package app.cache2;

import app.analytics.session.AnalyticsAgent;
import app.analytics.session.DeviceInfoReporter;
import app.config6.ConfigStore;
import app.config6.HttpClient;
import app.eventlog.config.SdkManager;
import app.dispatch.TaskExecutor;
import app.http.HttpClientManager;
import app.http.HttpResponse;
import app.monitor.bridge.device.DeviceInfo;
import app.monitor.bridge.session.SessionState;
import app.util.KvStore;
import app.util.LogUtils;
import app.util.ObfuscatedStrings;
import app.util.AdReporter;
import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.text.TextUtils;

import com.u.boh.StringDecoder;

import java.util.Map;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 本地缓存管理类，使用 SQLite 持久化待上传的数据。
 * 负责数据的写入、查询、删除、上传以及服务端返回配置的保存。
 */
public class ReportCache {

    /** 单例实例 */
    private static ReportCache instance;
    /** 是否正在上传（防止重复上传） */
    public int uploading = 0; // 0-否,1-是

    /**
     * Private so that getInstance is the only way to get an instance; all three database helpers
     * stay null until init(Context) is called on that instance.
     */
    private ReportCache() {
    }

    
    /** 主数据库帮助类 */
    private CacheDbHelper primaryDb;
    /** 会话数据库帮助类 */
    private MainDbHelper sessionDb;
    /** 事件数据库帮助类 */
    private SecondaryDbHelper eventDb;

    /**
     * 获取单例实例。
     * @return ReportCache 实例
     */
    public static ReportCache getInstance() {
        // Creates the single instance on the first call and returns the same object afterwards; a
        // fresh instance has no database helpers yet.
        if (instance == null) {
            instance = new ReportCache();
        }
        return instance;
    }

    /** 供后台任务调用：删除 eventDb 中的记录。 */
    public static void removeEventFor(ReportCache cache, String ids) {
        // Static bridge that the anonymous Runnable in uploadSessions uses to reach the private
        // removeEvent; the ids string is passed through unchanged.
        cache.removeEvent(ids);
    }

    /** 供后台任务调用：见 {@link #shouldResend(JSONObject, String)}。 */
    public static boolean shouldResendFor(ReportCache cache, JSONObject payload, String json) {
        // Static bridge used per row by the uploadEvents task; a true result means the row was
        // copied into sessionDb and must be left out of the current batch.
        return cache.shouldResend(payload, json);
    }

    /** 供后台任务调用：返回主数据库帮助类。 */
    public static CacheDbHelper getPrimaryDb(ReportCache cache) {
        // Returns the field as it is, so it is null before init(Context); the uploadEvents task
        // calls getWritableDatabase on the result without a null check.
        return cache.primaryDb;
    }

    /** 供后台任务调用：返回会话数据库帮助类。 */
    public static MainDbHelper getSessionDb(ReportCache cache) {
        // Used by the uploadRecords task to open sessionDb; returns null before init(Context).
        return cache.sessionDb;
    }

    /** 供后台任务调用：返回事件数据库帮助类。 */
    public static SecondaryDbHelper getEventDb(ReportCache cache) {
        // Used by the uploadSessions task to open eventDb; returns null before init(Context).
        return cache.eventDb;
    }

    /** 供后台任务调用：批量写回 eventDb。 */
    public static void saveEventsFor(ReportCache cache, JSONArray records) {
        // Static bridge that lets the uploadSessions task write records back into eventDb when the
        // server does not confirm the upload.
        cache.saveEvents(records);
    }

    /** 供后台任务调用：删除 sessionDb 中的记录。 */
    public static void removeSessionFor(ReportCache cache, String ids) {
        // Static bridge that lets the uploadRecords task delete the sessionDb rows it has just
        // read.
        cache.removeSession(ids);
    }

    /** 供后台任务调用：批量写回 sessionDb。 */
    public static void saveSessionsFor(ReportCache cache, JSONArray records) {
        // Static bridge that lets the uploadRecords task write records back into sessionDb after a
        // failed upload.
        cache.saveSessions(records);
    }

    
    /**
     * 统计本地缓存中的记录总数。
     * @return 记录数量，出错返回 -1
     */
    public synchronized int countRecords() {
        // Synchronized on the instance, so it cannot run while the synchronized uploadEvents is
        // submitting its task; the task itself runs later on another thread without this lock.
        Cursor cursor = null;
        int count = 0;
        try {
            // There is no null check here: if init(Context) has not run, the null primaryDb
            // throws, and the catch turns that into a result of -1.
            SQLiteDatabase database = this.primaryDb.getWritableDatabase();
            String sql = StringDecoder.decode(new byte[]{}, 181);
            cursor = database.rawQuery(sql, null);
            // The result of moveToFirst is not checked; if the query returns no row, getInt throws
            // and the method returns -1 instead of 0.
            cursor.moveToFirst();
            count = cursor.getInt(0);
        } catch (Throwable ex) {
            String error = StringDecryptKt.decryptString(new byte[]{},
                    21);
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 170), error + ex.getMessage());
            // -1 marks failure, so callers can tell it apart from a real count of 0.
            count = -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * 保存单条记录到本地缓存。
     * @param appKey 记录标识
     * @param json JSON 格式的数据
     */
    public void saveRecord(String appKey, String json) {
        LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 220),
                StringDecoder.decode(new byte[]{}, 128) +
                        appKey);
        // Before init(Context) the record is only logged and dropped; nothing is queued for later.
        if (primaryDb == null) {
            LogUtils.debugTraced(
                    StringDecryptKt.decryptString(new byte[]{}, 133),
                    StringDecoder.decode(new byte[]{}, 25));
            return;
        }
        try {
            SQLiteDatabase database = this.primaryDb.getWritableDatabase();
            String sql = StringDecryptKt.decryptString(new byte[]{}, 210);
            // The key and the JSON are passed as bind arguments in this order, matching the two
            // placeholders the decoded statement is expected to hold.
            database.execSQL(sql,
                    new String[]{appKey, json});
        } catch (Throwable ex) {
            // Failures are logged and swallowed; the caller cannot tell whether the row was
            // stored.
            ex.printStackTrace();
            String error = StringDecryptKt.decryptString(new byte[]{}, 187);
            LogUtils.debug(error, ex.getMessage());
        }
    }

    /**
     * 批量保存记录到本地缓存。
     * @param records 记录 JSON 数组
     */
    public void saveRecords(JSONArray records) {
        LogUtils.debugTraced(
                StringDecryptKt.decryptString(new byte[]{}, 47),
                StringDecryptKt.decryptString(new byte[]{}, 149));
        try {
            // Stops at the first element that is not a JSON object. For example, with five
            // elements where the third is a string, the first two are saved and the last three are
            // skipped, because the exception ends the loop.
            for (int i = 0; i < records.length(); i++) {
                JSONObject record = records.getJSONObject(i);
                // Every record in the batch is saved under the same decoded key, not under an id
                // taken from the record itself.
                String appKey = StringDecoder.decode(new byte[]{}, 216);
                // The object is serialised again, so the stored text is JSONObject.toString output
                // rather than the original input text.
                saveRecord(appKey, record.toString());
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
            String message = StringDecoder.decode(new byte[]{}, 129);
            String error = StringDecryptKt.decryptString(new byte[]{}, 150);
            LogUtils.debugTraced(message, error + ex);
        }
    }

    /**
     * 保存会话记录到本地缓存。
     * @param appKey 记录标识
     * @param json JSON 格式的数据
     */
    public void saveSession(String appKey, String json) {
        LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 188),
                StringDecoder.decode(new byte[]{}, 137) +
                        appKey);
        // Same guard as saveRecord, but for sessionDb: without init(Context) the session is
        // dropped after logging.
        if (sessionDb == null) {
            LogUtils.debugTraced(
                    StringDecryptKt.decryptString(new byte[]{}, 51),
                    StringDecoder.decode(new byte[]{}, 33));
            return;
        }
        try {
            SQLiteDatabase database = this.sessionDb.getWritableDatabase();
            String sql = StringDecoder.decode(new byte[]{}, 198);
            // Binds the key and the JSON into sessionDb's insert statement in the same order as
            // saveRecord does for primaryDb.
            database.execSQL(sql,
                    new String[]{appKey, json});
        } catch (Throwable ex) {
            ex.printStackTrace();
            LogUtils.debug(StringDecoder.decode(new byte[]{},
                    83), ex.getMessage());
        }
    }

    /**
     * 批量保存会话记录到本地缓存。
     * @param records 会话记录 JSON 数组
     */
    private void saveSessions(JSONArray records) {
        LogUtils.debugTraced(
                StringDecryptKt.decryptString(new byte[]{}, 94),
                StringDecryptKt.decryptString(new byte[]{}, 253));
        try {
            // Called with the already prepared session objects from uploadRecords, so what goes
            // back into sessionDb is the stripped form produced by prepareSession, not the
            // original row text.
            for (int i = 0; i < records.length(); i++) {
                JSONObject record = records.getJSONObject(i);
                // All write-backs share one decoded key; the original row ids were deleted
                // earlier, so each re-inserted row gets a new id.
                String appKey = StringDecoder.decode(new byte[]{}, 140);
                saveSession(appKey, record.toString());
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
            String message = StringDecryptKt.decryptString(new byte[]{}, 196);
            String error = StringDecoder.decode(new byte[]{}, 201);
            LogUtils.debugTraced(message, error + ex);
        }
    }

    /**
     * 保存事件到本地缓存。
     * @param appKey 记录标识
     * @param json JSON 格式的数据
     */
    public void saveEvent(String appKey, String json) {
        LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 134),
                StringDecoder.decode(new byte[]{}, 213) +
                        appKey);
        // Guard for eventDb; an event passed in before init(Context) is logged and lost.
        if (eventDb == null) {
            LogUtils.debugTraced(
                    StringDecoder.decode(new byte[]{}, 15),
                    StringDecoder.decode(new byte[]{}, 67));
            return;
        }
        try {
            SQLiteDatabase database = this.eventDb.getWritableDatabase();
            String sql = StringDecoder.decode(new byte[]{},
                    125);
            // Key and JSON are bound positionally into the eventDb insert.
            database.execSQL(sql,
                    new String[]{appKey, json});
        } catch (Throwable ex) {
            ex.printStackTrace();
            String error = StringDecryptKt.decryptString(new byte[]{}, 117);
            LogUtils.debug(error, ex.getMessage());
        }
    }

    /**
     * 批量保存事件到本地缓存。
     * @param records 事件 JSON 数组
     */
    private void saveEvents(JSONArray records) {
        LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 35),
                StringDecryptKt.decryptString(new byte[]{}, 81));
        try {
            // As in saveRecords, a non-object element ends the loop, and the elements before it
            // stay saved.
            for (int i = 0; i < records.length(); i++) {
                JSONObject record = records.getJSONObject(i);
                // The same decoded key is used for every event written back by uploadSessions.
                String appKey = StringDecryptKt.decryptString(new byte[]{}, 8);
                saveEvent(appKey, record.toString());
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
            String message = StringDecoder.decode(new byte[]{}, 250);
            String error = StringDecoder.decode(new byte[]{}, 125);
            LogUtils.debugTraced(message, error + ex);
        }
    }

    /**
     * 删除指定 ID 的记录。
     * @param ids 逗号分隔的记录 ID
     */
    public void delete(String ids) {
        // Without a primary helper nothing is deleted, so the rows the caller has just read stay
        // in the table.
        if (primaryDb == null) {
            LogUtils.debugTraced(
                    StringDecryptKt.decryptString(new byte[]{}, 122),
                    StringDecryptKt.decryptString(new byte[]{}, 107));
            return;
        }
        try {
            SQLiteDatabase database = this.primaryDb.getWritableDatabase();
            String sql = StringDecoder.decode(new byte[]{}, 245);
            // The ids text is placed between a decoded prefix and suffix as part of the statement
            // itself, not bound, so callers pass only the numeric id lists the upload loops build,
            // such as "3", the separator, then "7".
            database.execSQL(sql + ids + StringDecoder.decode(new byte[]{}, 70));
            LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 45),
                    StringDecryptKt.decryptString(new byte[]{}, 140) + ids +
                            StringDecryptKt.decryptString(new byte[]{}, 108));
        } catch (Throwable ex) {
            ex.printStackTrace();
            String error = StringDecryptKt.decryptString(new byte[]{}, 215);
            LogUtils.debug(error, ex.getMessage());
        }
    }

    /**
     * 从本地缓存读取并上传数据。
     */
    public void uploadRecords() {
        // Runs on TaskExecutor and is not gated by canUpload or the uploading flag, so it can
        // overlap with the other uploads.
        TaskExecutor.getInstance().execute2(new Runnable() {
            @Override
            public void run() {
                StringBuffer deleteIds = new StringBuffer();
                // Opening sessionDb and running the query happen before the try, so the catch and
                // finally below do not cover failures at these steps.
                SQLiteDatabase database = ReportCache.getSessionDb(ReportCache.this).getWritableDatabase();
                String sqlTemplate = StringDecoder.decode(new byte[]{}, 70);
                StringBuilder queryBuilder = new StringBuilder();
                queryBuilder.append(sqlTemplate);
                // The query text is the decoded template with the configured cache timeout
                // appended as text; a timeout of 7 would add the characters "7" to the end.
                queryBuilder.append(ConfigStore.getInstance().getCacheTimeout());
                String query = queryBuilder.toString();
                Cursor cursor = database.rawQuery(query, null);
                try {
                    // The row count read here is the count put into the payload, even if some rows
                    // later fail to parse.
                    int records = cursor.getCount();
                    // With no rows, nothing is posted or deleted; the finally block still closes
                    // the cursor.
                    if (records == 0) {
                        String message = StringDecoder.decode(new byte[]{}, 41);
                        String detail = StringDecoder.decode(new byte[]{}, 60);
                        LogUtils.debugTraced(message, detail);
                        return;
                    }
                    JSONObject payload = DeviceInfoReporter.getInstance().buildPayload();
                    String key = StringDecoder.decode(new byte[]{}, 133);
                    payload.put(key, DeviceInfo.getInstance().getUniqueId());
                    String romKey = StringDecryptKt.decryptString(new byte[]{}, 40);
                    payload.put(romKey, DeviceInfo.getInstance().getRomInfo());
                    String timeKey = StringDecoder.decode(new byte[]{}, 106);
                    payload.put(timeKey, AdReporter.getInstance().getCurrentDate().getTime());
                    String cntKey = StringDecryptKt.decryptString(new byte[]{}, 67);
                    payload.put(cntKey, records);
                    String sessionsKey = StringDecoder.decode(new byte[]{}, 60);
                    // The payload from buildPayload must already hold a JSONArray under this key;
                    // otherwise getJSONArray throws and the catch runs before any row is deleted.
                    JSONArray sessions = payload.getJSONArray(sessionsKey);
                    while (cursor.moveToNext()) {
                        String idCol = StringDecryptKt.decryptString(new byte[]{}, 216);
                        // Columns are found by name, and the id is read as an int so it can be put
                        // into the delete list.
                        int id = cursor.getInt(cursor.getColumnIndex(idCol));
                        String dataCol = StringDecoder.decode(new byte[]{}, 243);
                        String data = cursor.getString(cursor.getColumnIndex(dataCol));
                        // prepareSession also copies fields from this row into the shared payload,
                        // so after the loop the payload carries the values from the last row.
                        JSONObject session = ReportCache.this.prepareSession(payload, data);
                        sessions.put(session);
                        StringBuilder idStr = new StringBuilder();
                        idStr.append(id);
                        String comma = StringDecoder.decode(new byte[]{}, 90);
                        idStr.append(comma);
                        // Each id is followed by the decoded separator, which gives for example
                        // "4", separator, "9", separator, for rows 4 and 9.
                        deleteIds.append(idStr.toString());
                    }
                    // The cursor is closed as soon as it has been read; the finally block closes
                    // it again on every path.
                    cursor.close();
                    if (deleteIds.length() > 0) {
                        // Drops the last character, the end of the separator after the final id,
                        // so the list passed to removeSession ends with an id.
                        deleteIds.deleteCharAt(deleteIds.length() - 1);
                    }
                    // The rows are deleted before the post, so from here on they exist only in the
                    // sessions array, and the write-backs below are the only path that stores them
                    // again.
                    ReportCache.removeSessionFor(ReportCache.this, deleteIds.toString());
                    String body = payload.toString();
                    String reqLabel = StringDecryptKt.decryptString(new byte[]{}, 19);
                    String reqContent = StringDecryptKt.decryptString(new byte[]{}, 118);
                    LogUtils.debugTraced(reqLabel, reqContent + body);
                    // The whole payload is gzip-compressed by ConfigStore and posted as binary
                    // under the app key from ConfigStore.
                    byte[] data = ConfigStore.getInstance().gzipCompress(body);
                    String appKey = ConfigStore.getInstance().getAppKey();
                    HttpResponse response = HttpClientManager.getInstance().postBinary(appKey, data);
                    String resp = response.getText();
                    String respLabel = StringDecoder.decode(new byte[]{}, 9);
                    String respContent = StringDecoder.decode(new byte[]{}, 68);
                    StringBuilder sb = new StringBuilder();
                    sb.append(respContent);
                    sb.append(appKey);
                    String dataIncStr = StringDecoder.decode(new byte[]{}, 53);
                    sb.append(dataIncStr);
                    sb.append(resp);
                    LogUtils.debugTraced(respLabel, sb.toString());
                    String codeExp = StringDecoder.decode(new byte[]{}, 52);
                    StringBuilder codeBuilder = new StringBuilder();
                    codeBuilder.append("");
                    // The numeric status is turned into a string so it can be compared with the
                    // decoded expected status string.
                    int sc = response.getStatusCode();
                    codeBuilder.append(sc);
                    String code = codeBuilder.toString();
                    if (codeExp.equals(code)) {
                        JSONObject jsonObject = new JSONObject(resp);
                        String codeKey = StringDecoder.decode(new byte[]{}, 217);
                        int errCode = jsonObject.optInt(codeKey);
                        String msgKey = StringDecoder.decode(new byte[]{}, 3);
                        String msg = jsonObject.optString(msgKey);
                        // Success needs both the expected HTTP status and a code of 200 in the
                        // response body; this path only logs and, unlike uploadEvents, does not
                        // call applyRemoteConfig.
                        if (errCode == 200) {
                            String tag = StringDecoder.decode(new byte[]{}, 196);
                            StringBuilder body2 = new StringBuilder();
                            String ok = StringDecryptKt.decryptString(new byte[]{}, 184);
                            body2.append(ok);
                            body2.append(errCode);
                            String sep = StringDecryptKt.decryptString(new byte[]{}, 241);
                            body2.append(sep);
                            body2.append(msg);
                            LogUtils.debugTraced(tag, body2.toString());
                        } else {
                            // The status matched but the body code was not 200, so the prepared
                            // sessions are written back to sessionDb.
                            ReportCache.saveSessionsFor(ReportCache.this, sessions);
                        }
                    } else {
                        // The HTTP status did not match, so the prepared sessions are written back
                        // the same way as for a bad body code.
                        ReportCache.saveSessionsFor(ReportCache.this, sessions);
                    }
                } catch (Throwable ex) {
                    ex.printStackTrace();
                    String message = StringDecryptKt.decryptString(new byte[]{}, 203);
                    String detailReq = StringDecoder.decode(new byte[]{}, 174);
                    LogUtils.debug(message, detailReq + ex);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        });
    }

    /**
     * 准备会话数据用于上传。
     * @param payload 设备信息载荷
     * @param json 会话 JSON 数据
     * @return 处理后的会话 JSON
     */
    public JSONObject prepareSession(JSONObject payload, String json) {
        JSONObject session = null;
        try {
            // The stored text must be a JSON object; if it is not, the catch runs and null is
            // returned.
            session = new JSONObject(json);
            String slKey = StringDecryptKt.decryptString(new byte[]{}, 251);
            // optInt gives 0 both when the field is absent and when it is 0, so both cases go on
            // to the start-time calibration.
            int seconds = session.optInt(slKey);
            if (seconds == 0) {
                String stKey = StringDecoder.decode(new byte[]{}, 111);
                long startTime = session.optLong(stKey);
                // elapsedRealtime is milliseconds since boot, so the stored start is treated as a
                // boot-relative time and is converted to a time based on AdReporter's clock.
                long currentTime = SystemClock.elapsedRealtime();
                // Only positive values below the current uptime are converted, and any other value
                // is left as it is. For example, stored 50000 with uptime 80000 and an AdReporter
                // time of 10000000 gives elapsed 30000 and a new value of 9970000.
                if (startTime > 0 && startTime < currentTime) {
                    long elapsed = currentTime - startTime;
                    long calibrated = AdReporter.getInstance().getCurrentDate().getTime() - elapsed;
                    // Overwrites the same key it read from, so a converted session is no longer
                    // boot-relative; prepareRecord writes its converted value under a different
                    // key instead.
                    session.put(stKey, calibrated);
                }
            }
            session.remove(StringDecoder.decode(new byte[]{}, 188));
            session.remove(StringDecryptKt.decryptString(new byte[]{}, 65));
            String aidKey = StringDecoder.decode(new byte[]{}, 229);
            // optString returns an empty string for a missing field, so the payload key is set to
            // "" rather than left out.
            String aidVal = session.optString(StringDecoder.decode(new byte[]{}, 90));
            // The five puts from here write into the payload shared by the whole batch, so each
            // row overwrites what the row before it set.
            payload.put(aidKey, aidVal);
            String cnKey = StringDecryptKt.decryptString(new byte[]{}, 3);
            String cnVal = session.optString(StringDecryptKt.decryptString(new byte[]{}, 26));
            payload.put(cnKey, cnVal);
            String ndKey = StringDecoder.decode(new byte[]{}, 148);
            String ndVal = session.optString(StringDecoder.decode(new byte[]{}, 194));
            payload.put(ndKey, ndVal);
            String sdkKey = StringDecryptKt.decryptString(new byte[]{}, 79);
            String sdkVal = session.optString(StringDecoder.decode(new byte[]{}, 91));
            payload.put(sdkKey, sdkVal);
            String aiKey = StringDecoder.decode(new byte[]{}, 102);
            String aiVal = session.optString(StringDecryptKt.decryptString(new byte[]{}, 80));
            payload.put(aiKey, aiVal);
            // These fields are removed after they have been copied into the payload, so they are
            // not sent again inside every session object.
            session.remove(StringDecryptKt.decryptString(new byte[]{}, 132));
            session.remove(StringDecryptKt.decryptString(new byte[]{}, 59));
            session.remove(StringDecryptKt.decryptString(new byte[]{}, 244));
            session.remove(StringDecryptKt.decryptString(new byte[]{}, 31));
            session.remove(StringDecoder.decode(new byte[]{}, 169));
        } catch (Throwable ex) {
            ex.printStackTrace();
            String errorMsg = StringDecryptKt.decryptString(new byte[]{}, 187);
            String detailReq = StringDecryptKt.decryptString(new byte[]{}, 29);
            LogUtils.debug(errorMsg, detailReq + ex);
        }
        return session;
    }

    /**
     * 将服务端返回的配置项保存到本地。
     * @param root 服务端返回的 JSON
     */
    public void applyRemoteConfig(JSONObject root) {
        LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 7),
                StringDecryptKt.decryptString(new byte[]{}, 156));

        // Each of the three settings is stored only once: the local slot must be empty and the
        // server value non-empty. For example, if the first response gives "A", it is stored, and
        // a later "B" is ignored.
        String keyFirst = ObfuscatedStrings.KEY_FIRST;
        String cachedVal = KvStore.getString5(keyFirst, "");
        // An empty or missing local value counts as not yet stored.
        if (TextUtils.isEmpty(cachedVal)) {
            String fuKey = StringDecryptKt.decryptString(new byte[]{}, 222);
            String startCycle = root.optString(fuKey);
            if (!TextUtils.isEmpty(startCycle)) {
                KvStore.putString4(keyFirst, startCycle);
                String logMsg = StringDecoder.decode(new byte[]{}, 212);
                String logTail = StringDecryptKt.decryptString(new byte[]{}, 42);
                LogUtils.debugTraced(logMsg, logTail + startCycle);
            }
        }

        // The second setting follows the same store-once rule, with its own key and its own
        // response field.
        String keySecond = ObfuscatedStrings.KEY_SECOND;
        String cachedVal2 = KvStore.getString5(keySecond, "");
        if (TextUtils.isEmpty(cachedVal2)) {
            String suKey = StringDecryptKt.decryptString(new byte[]{}, 1);
            String nextCycle = root.optString(suKey);
            if (!TextUtils.isEmpty(nextCycle)) {
                KvStore.putString4(keySecond, nextCycle);
                String logMsg = StringDecoder.decode(new byte[]{}, 248);
                String logTail = StringDecoder.decode(new byte[]{}, 159);
                LogUtils.debugTraced(logMsg, logTail + nextCycle);
            }
        }

        // The third setting follows the same store-once rule.
        String keyThird = ObfuscatedStrings.KEY_THIRD;
        String cachedVal3 = KvStore.getString5(keyThird, "");
        if (TextUtils.isEmpty(cachedVal3)) {
            String tuKey = StringDecryptKt.decryptString(new byte[]{}, 69);
            String endCycle = root.optString(tuKey);
            if (!TextUtils.isEmpty(endCycle)) {
                KvStore.putString4(keyThird, endCycle);
                String logMsg = StringDecoder.decode(new byte[]{}, 104);
                String logTail = StringDecryptKt.decryptString(new byte[]{}, 160);
                LogUtils.debugTraced(logMsg, logTail + endCycle);
            }
        }

        ConfigStore bc = ConfigStore.getInstance();
        // This block runs only while ConfigStore reports that its flag is not set; after that the
        // server values below are ignored.
        boolean hasStore = bc.isStoredFlagSet();
        if (!hasStore) {
            String fvKey = StringDecryptKt.decryptString(new byte[]{}, 15);
            String fv = root.optString(fvKey);
            String buKey = StringDecryptKt.decryptString(new byte[]{}, 211);
            String bu = root.optString(buKey);
            // Both response values must be non-empty; if either is missing, nothing is stored and
            // reportError is not called.
            boolean emptyCheck = TextUtils.isEmpty(fv) || TextUtils.isEmpty(bu);
            if (!emptyCheck) {
                String storeKey = StringDecryptKt.decryptString(new byte[]{}, 59);
                // Writes the int value 1 under a decoded key before calling SdkManager, so this
                // write happens even if reportError throws.
                KvStore.putInt4(storeKey, 1);
                // Passes both server values to SdkManager.reportError with 0 as the third
                // argument.
                SdkManager.obtainInstance().reportError(fv, bu, 0);
                // Also stores a boolean true under a decoded key after the SdkManager call.
                KvStore.putBoolean4(StringDecoder.decode(new byte[]{}, 169), true);
                String logMsg = StringDecoder.decode(new byte[]{}, 160);
                String logMid = StringDecryptKt.decryptString(new byte[]{}, 91);
                String logTail = StringDecryptKt.decryptString(new byte[]{}, 193);
                StringBuilder sb = new StringBuilder();
                sb.append(logMid);
                sb.append(bu);
                sb.append(logTail);
                sb.append(fv);
                LogUtils.debugTraced(logMsg, sb.toString());
            }
        }
    }

    /**
     * 发送压缩数据到服务器。
     * @param data 压缩后的数据
     * @param records 发送失败时写回缓存的记录
     */
    public void sendPayload(byte[] data, JSONArray records) {
        // This is the fallback post used by uploadEvents: the same compressed bytes go to
        // ConfigStore's server host through HttpClient.post3, not through HttpClientManager.
        try {
            ConfigStore cs = ConfigStore.getInstance();
            String serverHost = cs.getServerHost();
            HttpClient hc = HttpClient.getInstance();
            Response response = hc.post3(serverHost, data);
            int code = response.code();
            // A plain HTTP 200 is enough here, and no response body is parsed; the records are not
            // stored again.
            if (code == 200) {
                uploading = 0;
                String tag = StringDecoder.decode(new byte[]{}, 20);
                String content = StringDecoder.decode(new byte[]{}, 42);
                LogUtils.debugTraced(tag, content);
            } else {
                String tag = StringDecryptKt.decryptString(new byte[]{}, 171);
                StringBuilder sb = new StringBuilder();
                String header = StringDecoder.decode(new byte[]{}, 234);
                sb.append(header);
                sb.append(code);
                String dataIncl = StringDecoder.decode(new byte[]{}, 138);
                sb.append(dataIncl);
                sb.append(response.message());
                LogUtils.debugTraced(tag, sb.toString());
                // The flag is cleared before the write-back, so a new uploadEvents call may start
                // while saveRecords is still running.
                uploading = 0;
                // The failed batch goes back into primaryDb through saveRecords, all under one
                // decoded key, and is read again by a later uploadEvents.
                saveRecords(records);
            }
        } catch (Throwable ex) {
            // On an exception the flag is cleared but the records are not written back to
            // primaryDb.
            uploading = 0;
            ex.printStackTrace();
            String tag = StringDecryptKt.decryptString(new byte[]{}, 34);
            String errMsg = StringDecoder.decode(new byte[]{}, 99);
            LogUtils.debugTraced(tag, errMsg + ex);
        }
    }

    /**
     * 检查本次是否应跳过上传（正在上传、网络不可用、时间未同步、设备信息或数据库未就绪）。
     * @return true 表示跳过本次上传
     */
    public boolean canUpload() {
        // 是否正在上传
        if (uploading == 1) {
            // The checks run in order and the first one that fails returns true, so true means
            // skip this round and false means upload now.
            String tag = StringDecoder.decode(new byte[]{}, 242);
            String content = StringDecoder.decode(new byte[]{}, 106);
            LogUtils.debugTraced(tag, content);
            return true;
        }

        // 网络是否可用
        AnalyticsAgent aa = AnalyticsAgent.getInstance();
        // The context comes from the AnalyticsAgent singleton's field and is passed straight to
        // ConfigStore's network check.
        Context context = aa.context;
        ConfigStore cs = ConfigStore.getInstance();
        boolean network = cs.isNetworkAvailable(context);
        if (!network) {
            String tag = StringDecryptKt.decryptString(new byte[]{}, 29);
            String content = StringDecoder.decode(new byte[]{}, 73);
            LogUtils.debugTraced(tag, content);
            return true;
        }

        // 时间是否已同步
        AdReporter ts = AdReporter.getInstance();
        boolean synced = ts.synced;
        if (!synced) {
            // When the time is not synced, this starts a sync and still skips this round; a later
            // call can pass once AdReporter reports that it is synced.
            AdReporter.getInstance().syncTime();
            String tag = StringDecoder.decode(new byte[]{},
                    118);
            String content = StringDecryptKt.decryptString(new byte[]{}, 30);
            LogUtils.debugTraced(tag, content);
            return true;
        }

        // 检查设备信息是否就绪
        long now = System.currentTimeMillis();
        SessionState ss = SessionState.getInstance();
        long start = ss.startTime;
        // A start time of 0 means both the ROM info and the unique id must be present before
        // uploading.
        if (start == 0) {
            DeviceInfo di = DeviceInfo.getInstance();
            if (TextUtils.isEmpty(di.getRomInfo())
                    || TextUtils.isEmpty(DeviceInfo.getInstance().getUniqueId())) {
                String tag = StringDecryptKt.decryptString(new byte[]{}, 119);
                StringBuilder sb = new StringBuilder();
                String waterLabel = StringDecryptKt.decryptString(new byte[]{}, 79);
                sb.append(waterLabel);
                sb.append(start);
                String notReady = StringDecoder.decode(new byte[]{}, 213);
                sb.append(notReady);
                LogUtils.debugTraced(tag, sb.toString());
                return true;
            }
        }

        // start 之后 60 秒内，再按设备标识检查设备信息
        long duration = now - start;
        if (duration <= 60000) {
            // This device id comes from com.bridemex.device.DeviceInfo, not from the imported
            // DeviceInfo singleton used on the other lines.
            String deviceId = com.bridemex.device.DeviceInfo.getDeviceId4();
            boolean valid = !TextUtils.isEmpty(deviceId)
                    && !deviceId.contains(StringDecryptKt.decryptString(new byte[]{}, 232));
            // A usable device id, non-empty and without the decoded marker, still needs both ROM
            // info and unique id. Otherwise only the ROM info is required during the first 60
            // seconds.
            if (valid) {
                if (TextUtils.isEmpty(DeviceInfo.getInstance().getRomInfo())
                        || TextUtils.isEmpty(DeviceInfo.getInstance().getUniqueId())) {
                    String tag = StringDecoder.decode(new byte[]{}, 248);
                    String content = StringDecryptKt.decryptString(new byte[]{}, 61);
                    LogUtils.debugTraced(tag, content);
                    return true;
                }
            } else if (TextUtils.isEmpty(DeviceInfo.getInstance().getRomInfo())) {
                String tag = StringDecryptKt.decryptString(new byte[]{}, 227);
                String content = StringDecryptKt.decryptString(new byte[]{}, 123);
                LogUtils.debugTraced(tag, content);
                return true;
            }
        }

        // 数据库是否就绪
        if (primaryDb == null) {
            String tag = StringDecryptKt.decryptString(new byte[]{}, 6);
            String content = StringDecryptKt.decryptString(new byte[]{}, 26);
            LogUtils.debugTraced(tag, content);
            return true;
        }

        // false tells uploadEvents to set the flag and start the upload task.
        return false;
    }

    /**
     * 准备事件数据用于上传。
     * @param payload 设备信息载荷
     * @param json 事件 JSON 数据
     * @return 处理后的事件 JSON
     */
    public JSONObject prepareRecord(JSONObject payload, String json) {
        JSONObject record = null;
        try {
            // A row that is not a JSON object makes the method return null through the catch.
            record = new JSONObject(json);
            String slKey = StringDecryptKt.decryptString(new byte[]{}, 103);
            int seconds = record.optInt(slKey);
            // A missing field and a 0 value both lead to calibration, as in prepareSession.
            if (seconds == 0) {
                String stKey = StringDecryptKt.decryptString(new byte[]{}, 105);
                long startTime = record.optLong(stKey);
                long currentTime = SystemClock.elapsedRealtime();
                // Uses the same rule as prepareSession, positive and below the current uptime, and
                // the same formula: AdReporter time minus the time since the stored start.
                if (startTime > 0 && startTime < currentTime) {
                    long elapsed = currentTime - startTime;
                    long calibrated = AdReporter.getInstance().getCurrentDate().getTime() - elapsed;
                    String dtKey = StringDecoder.decode(new byte[]{}, 121);
                    // The converted value goes under a separate decoded key, so the original start
                    // value stays in the record until the removals below.
                    record.put(dtKey, calibrated);
                }
            }
            // These seven fields are removed from each record before upload; unlike
            // prepareSession, nothing is copied into the payload first.
            record.remove(StringDecryptKt.decryptString(new byte[]{}, 242));
            record.remove(StringDecryptKt.decryptString(new byte[]{}, 144));
            record.remove(StringDecryptKt.decryptString(new byte[]{}, 250));
            record.remove(StringDecryptKt.decryptString(new byte[]{}, 55));
            record.remove(StringDecryptKt.decryptString(new byte[]{}, 88));
            record.remove(StringDecryptKt.decryptString(new byte[]{}, 248));
            record.remove(StringDecoder.decode(new byte[]{}, 221));
        } catch (Throwable ex) {
            ex.printStackTrace();
            String errMsg = StringDecoder.decode(new byte[]{},
                    207);
            String detailReq = StringDecryptKt.decryptString(new byte[]{}, 46);
            LogUtils.debug(errMsg, detailReq + ex);
        }
        // Returns the stripped record, which is null if parsing failed.
        return record;
    }

    /**
     * 上传本地缓存数据。
     */
    public synchronized void uploadEvents() {
        // Synchronized so that checking canUpload and setting the flag happen as one step for
        // callers of this method; a second call then sees uploading == 1 and skips.
        if (!canUpload()) {
            // Set before the task is submitted; the paths below that clear it are the empty table,
            // an empty batch, success, the catch, and sendPayload.
            uploading = 1;
            TaskExecutor.getInstance().execute2(new Runnable() {
                @Override
                public void run() {
                    StringBuffer deleteIds = new StringBuffer();
                    SQLiteDatabase database;
                    String sqlTemplate;
                    StringBuilder queryBuilder;
                    String query;
                    Cursor cursor = null;
                    // Opening the database and running the query happen before the try, so the
                    // flag-clearing catch does not cover failures at these steps.
                    database = ReportCache.getPrimaryDb(ReportCache.this).getWritableDatabase();
                    sqlTemplate = StringDecoder.decode(new byte[]{},
                            175);
                    queryBuilder = new StringBuilder();
                    queryBuilder.append(sqlTemplate);
                    queryBuilder.append(ConfigStore.getInstance().getCacheTimeout());
                    query = queryBuilder.toString();
                    cursor = database.rawQuery(query, null);
                    try {
                        int records = cursor.getCount();
                        if (records == 0) {
                            // An empty table must clear the flag, or canUpload would skip every
                            // later call.
                            ReportCache.this.uploading = 0;
                            String tag =
                                    StringDecryptKt.decryptString(new byte[]{}, 145);
                            String content =
                                    StringDecryptKt.decryptString(new byte[]{}, 10);
                            LogUtils.debugTraced(tag, content);
                            return;
                        }
                        JSONObject payload = DeviceInfoReporter.getInstance().buildPayload();
                        String key = StringDecoder.decode(new byte[]{}, 103);
                        payload.put(key, DeviceInfo.getInstance().getUniqueId());
                        String romKey = StringDecryptKt.decryptString(new byte[]{}, 65);
                        payload.put(romKey, DeviceInfo.getInstance().getRomInfo());
                        String timeKey = StringDecryptKt.decryptString(new byte[]{}, 150);
                        payload.put(timeKey, AdReporter.getInstance().getCurrentDate().getTime());
                        String cntKey = StringDecoder.decode(new byte[]{}, 103);
                        // The count is the number of rows read, including rows that shouldResend
                        // moves away; for example, five rows with two moved still report five.
                        payload.put(cntKey, records);
                        String eventsKey = StringDecoder.decode(new byte[]{}, 168);
                        JSONArray events = payload.getJSONArray(eventsKey);
                        while (cursor.moveToNext()) {
                            String idCol = StringDecoder.decode(new byte[]{}, 131);
                            int id = cursor.getInt(cursor.getColumnIndex(idCol));
                            String dataCol = StringDecoder.decode(new byte[]{}, 12);
                            String data = cursor.getString(cursor.getColumnIndex(dataCol));
                            // A row moved to sessionDb is left out of this batch, but its id is
                            // still added to the delete list, so it is removed from primaryDb
                            // either way.
                            if (!ReportCache.shouldResendFor(ReportCache.this, payload, data)) {
                                JSONObject prepared = ReportCache.this.prepareRecord(payload, data);
                                events.put(prepared);
                            }
                            StringBuilder idStr = new StringBuilder();
                            idStr.append(id);
                            String comma = StringDecryptKt.decryptString(new byte[]{}, 82);
                            idStr.append(comma);
                            deleteIds.append(idStr.toString());
                        }
                        cursor.close();
                        if (deleteIds.length() > 0) {
                            deleteIds.deleteCharAt(deleteIds.length() - 1);
                        }
                        // All read rows are deleted before the post; from here on the batch exists
                        // only in the events array.
                        ReportCache.this.delete(deleteIds.toString());
                        // When every row was moved to sessionDb, nothing is posted and the flag is
                        // cleared here.
                        if (events.length() == 0) {
                            ReportCache.this.uploading = 0;
                            String tag = StringDecoder.decode(new byte[]{}, 158);
                            String content = StringDecoder.decode(new byte[]{}, 228);
                            LogUtils.debugTraced(tag, content);
                            return;
                        }
                        String json = payload.toString();
                        String reqLabel = StringDecryptKt.decryptString(new byte[]{},
                                255);
                        String reqContent = StringDecryptKt.decryptString(new byte[]{}, 251);
                        LogUtils.debugTraced(reqLabel, reqContent + json);
                        // The payload is compressed once, and the same bytes are reused by
                        // sendPayload if the first post fails.
                        byte[] data = ConfigStore.getInstance().gzipCompress(json);
                        String appKey = ConfigStore.getInstance().getAppKey();
                        HttpResponse response = HttpClientManager.getInstance().postBinary(appKey, data);
                        String resp = response.getText();
                        String label = StringDecoder.decode(new byte[]{}, 189);
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode(new byte[]{}, 154));
                        sb.append(appKey);
                        String separator = StringDecryptKt.decryptString(new byte[]{}, 79);
                        sb.append(separator);
                        sb.append(resp);
                        LogUtils.debugTraced(label, sb.toString());
                        String codeExp = StringDecryptKt.decryptString(new byte[]{}, 244);
                        StringBuilder codeBuilder = new StringBuilder();
                        codeBuilder.append("");
                        int sc = response.getStatusCode();
                        codeBuilder.append(sc);
                        String code = codeBuilder.toString();
                        // The decoded expected status and a body code of 200 must both match
                        // before the upload counts as confirmed.
                        if (codeExp.equals(code)) {
                            JSONObject jsonObject = new JSONObject(resp);
                            String codeKey = StringDecryptKt.decryptString(new byte[]{}, 183);
                            int errCode = jsonObject.optInt(codeKey);
                            String msgKey = StringDecryptKt.decryptString(new byte[]{}, 93);
                            String msg = jsonObject.optString(msgKey);
                            if (errCode == 200) {
                                // Server settings are applied before the flag is cleared, so no
                                // new upload starts while they are being stored.
                                ReportCache.this.applyRemoteConfig(jsonObject);
                                ReportCache.this.uploading = 0;
                                String tag2 =
                                        StringDecoder.decode(new byte[]{}, 252);
                                StringBuilder body2 = new StringBuilder();
                                String ok = StringDecryptKt.decryptString(new byte[]{}, 132);
                                body2.append(ok);
                                body2.append(errCode);
                                String sep = StringDecoder.decode(new byte[]{}, 25);
                                body2.append(sep);
                                body2.append(msg);
                                LogUtils.debugTraced(tag2, body2.toString());
                            } else {
                                // A body code other than 200 leads to the second post; the flag
                                // stays 1 until sendPayload clears it.
                                ReportCache.this.sendPayload(data, events);
                            }
                        } else {
                            // A status that does not match also leads to the second post, whose
                            // failure path writes the events back to primaryDb.
                            ReportCache.this.sendPayload(data, events);
                        }
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                        // Clears the flag on any exception so that later uploads are not blocked;
                        // the batch already deleted is not written back here.
                        ReportCache.this.uploading = 0;
                        String tag = StringDecoder.decode(new byte[]{}, 78);
                        String errMsg =
                                StringDecryptKt.decryptString(new byte[]{}, 239);
                        LogUtils.debug(tag, errMsg + ex);
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
            });
        }
    }

    /**
     * 判断缓存记录中的设备信息是否与当前设备不同；不同时将其转存到会话缓存。
     * @param payload 设备信息载荷
     * @param json 缓存记录的 JSON 数据
     * @return 记录已转存时返回 true
     */
    private boolean shouldResend(JSONObject payload, String json) {
        try {
            // Parses the stored row again; a row that is not valid JSON makes the catch return
            // false.
            JSONObject session = new JSONObject(json);
            DeviceInfo deviceInfo = DeviceInfo.getInstance();
            String devicePhone = deviceInfo.carrier;
            String cachePhone = session.optString(StringDecoder.decode(new byte[]{}, 158));
            String deviceRes = DeviceInfo.getInstance().screenResolution;
            String resKey = StringDecryptKt.decryptString(new byte[]{}, 51);
            String cacheRes = session.optString(resKey);
            String idKey = StringDecoder.decode(new byte[]{}, 195);
            // getString throws when the id field is missing, so such a row returns false and stays
            // in the normal batch.
            String id = session.getString(idKey);
            boolean validPhone = !TextUtils.isEmpty(cachePhone);
            // The comparison runs only when the row stored both a carrier and a resolution; rows
            // without them are always kept in the batch.
            boolean validRes = validPhone && !TextUtils.isEmpty(cacheRes);
            if (validRes) {
                boolean sameCarrier = TextUtils.equals(devicePhone, cachePhone);
                boolean sameRes = TextUtils.equals(deviceRes, cacheRes);
                // A difference in either value is enough: the same resolution with a different
                // carrier still moves the row.
                boolean shouldResend = !sameCarrier || !sameRes;
                if (shouldResend) {
                    // The original row text, not a prepared copy, is stored in sessionDb under the
                    // row's own id value.
                    saveSession(id, json);
                    return true;
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
            String tag = StringDecryptKt.decryptString(new byte[]{}, 219);
            String errMsg = StringDecoder.decode(new byte[]{}, 148);
            LogUtils.debugTraced(tag, errMsg + ex);
        }
        return false;
    }

    /**
     * 删除指定 ID 的会话记录。
     * @param sessionId 会话记录 ID（逗号分隔）
     */
    private void removeSession(String sessionId) {
        // Without the session helper, the ids are only logged, and the rows stay in sessionDb.
        if (sessionDb == null) {
            String tag = StringDecoder.decode(new byte[]{},
                    190);
            String warn = StringDecryptKt.decryptString(new byte[]{}, 215);
            LogUtils.debugTraced(tag, warn);
            return;
        }
        try {
            SQLiteDatabase database = sessionDb.getWritableDatabase();
            String sql = StringDecoder.decode(new byte[]{}, 195);
            StringBuilder sb = new StringBuilder();
            sb.append(sql);
            // The id list is placed into the statement text between the decoded prefix and suffix,
            // so it must be the numeric list built by uploadRecords.
            sb.append(sessionId);
            String end = StringDecryptKt.decryptString(new byte[]{}, 223);
            sb.append(end);
            String fullSql = sb.toString();
            database.execSQL(fullSql);
            String tag = StringDecoder.decode(new byte[]{}, 75);
            StringBuilder logBody = new StringBuilder();
            String prefix = StringDecryptKt.decryptString(new byte[]{}, 129);
            logBody.append(prefix);
            logBody.append(sessionId);
            String suffix = StringDecoder.decode(new byte[]{}, 160);
            logBody.append(suffix);
            LogUtils.debugTraced(tag, logBody.toString());
        } catch (Throwable ex) {
            ex.printStackTrace();
            String failTag = StringDecoder.decode(new byte[]{},
                    206);
            String errMsg = ex.getMessage();
            // A failed delete is only logged; uploadRecords still goes on to post the batch it has
            // read.
            LogUtils.debug(failTag, errMsg);
        }
    }

    /**
     * 删除指定 ID 的事件记录。
     * @param eventId 事件记录 ID（逗号分隔）
     */
    private void removeEvent(String eventId) {
        // Without the event helper, the ids are only logged, and the rows stay in eventDb.
        if (eventDb == null) {
            String tag = StringDecryptKt.decryptString(new byte[]{}, 40);
            String warn = StringDecryptKt.decryptString(new byte[]{}, 130);
            LogUtils.debugTraced(tag, warn);
            return;
        }
        try {
            SQLiteDatabase database = eventDb.getWritableDatabase();
            String sql = StringDecryptKt.decryptString(new byte[]{}, 217);
            StringBuilder sb = new StringBuilder();
            sb.append(sql);
            // The id list from uploadSessions is placed into the statement text, as in
            // removeSession.
            sb.append(eventId);
            String end = StringDecoder.decode(new byte[]{}, 219);
            sb.append(end);
            String fullSql = sb.toString();
            database.execSQL(fullSql);
            String tag = StringDecoder.decode(new byte[]{}, 166);
            StringBuilder logBody = new StringBuilder();
            String prefix = StringDecoder.decode(new byte[]{}, 186);
            logBody.append(prefix);
            logBody.append(eventId);
            String suffix = StringDecoder.decode(new byte[]{}, 28);
            logBody.append(suffix);
            LogUtils.debugTraced(tag, logBody.toString());
        } catch (Throwable ex) {
            ex.printStackTrace();
            String failTag = StringDecryptKt.decryptString(new byte[]{}, 172);
            String errMsg = ex.getMessage();
            // A failed delete is logged and swallowed, so the batch can be sent while its rows
            // stay in eventDb.
            LogUtils.debug(failTag, errMsg);
        }
    }

    /**
     * 异步上传 eventDb 中缓存的数据。
     */
    public void uploadSessions() {
        // Reads, deletes from and writes back to eventDb, prepares each row with prepareRecord,
        // and, like uploadRecords, is not gated by canUpload or the uploading flag.
        TaskExecutor.getInstance().execute2(new Runnable() {
            @Override
            public void run() {
                StringBuffer deleteIds = new StringBuffer();
                // The open and the query run before the try, so failures at these steps are not
                // handled by the catch.
                SQLiteDatabase database = ReportCache.getEventDb(ReportCache.this).getWritableDatabase();
                String sqlTemplate = StringDecryptKt.decryptString(new byte[]{}, 41);
                StringBuilder queryBuilder = new StringBuilder();
                queryBuilder.append(sqlTemplate);
                queryBuilder.append(ConfigStore.getInstance().getCacheTimeout());
                String query = queryBuilder.toString();
                Cursor cursor = database.rawQuery(query, null);
                try {
                    int records = cursor.getCount();
                    if (records == 0) {
                        String tag =
                                StringDecryptKt.decryptString(new byte[]{}, 144);
                        String content = StringDecoder.decode(new byte[]{}, 210);
                        LogUtils.debugTraced(tag, content);
                        return;
                    }
                    JSONObject payload = DeviceInfoReporter.getInstance().buildPayload();
                    String key = StringDecryptKt.decryptString(new byte[]{}, 192);
                    payload.put(key, DeviceInfo.getInstance().getUniqueId());
                    String romKey = StringDecoder.decode(new byte[]{}, 102);
                    payload.put(romKey, DeviceInfo.getInstance().getRomInfo());
                    String timeKey = StringDecryptKt.decryptString(new byte[]{}, 28);
                    payload.put(timeKey, AdReporter.getInstance().getCurrentDate().getTime());
                    String cntKey = StringDecoder.decode(new byte[]{}, 80);
                    payload.put(cntKey, records);
                    String sessionsKey = StringDecryptKt.decryptString(new byte[]{}, 103);
                    // Rows go into the payload array under a decoded key, which buildPayload must
                    // have already created as a JSONArray.
                    JSONArray sessions = payload.getJSONArray(sessionsKey);
                    while (cursor.moveToNext()) {
                        String idCol = StringDecoder.decode(new byte[]{}, 110);
                        int id = cursor.getInt(cursor.getColumnIndex(idCol));
                        String dataCol = StringDecryptKt.decryptString(new byte[]{}, 214);
                        String data = cursor.getString(cursor.getColumnIndex(dataCol));
                        // prepareRecord does not change the payload, so the top-level payload
                        // keeps only the device fields added above.
                        JSONObject session = ReportCache.this.prepareRecord(payload, data);
                        sessions.put(session);
                        StringBuilder idStr = new StringBuilder();
                        idStr.append(id);
                        String comma = StringDecryptKt.decryptString(new byte[]{}, 243);
                        idStr.append(comma);
                        deleteIds.append(idStr.toString());
                    }
                    cursor.close();
                    if (deleteIds.length() > 0) {
                        // Drops the final character, the end of the separator after the last id,
                        // before the list is passed to removeEvent.
                        deleteIds.deleteCharAt(deleteIds.length() - 1);
                    }
                    // The rows are deleted before the post, and only the saveEventsFor calls below
                    // store them again.
                    ReportCache.removeEventFor(ReportCache.this, deleteIds.toString());
                    String body = payload.toString();
                    String reqLabel = StringDecryptKt.decryptString(new byte[]{}, 14);
                    String reqContent = StringDecryptKt.decryptString(new byte[]{}, 195);
                    LogUtils.debugTraced(reqLabel, reqContent + body);
                    byte[] data = ConfigStore.getInstance().gzipCompress(body);
                    String appKey = ConfigStore.getInstance().getAppKey();
                    HttpResponse response = HttpClientManager.getInstance().postBinary(appKey, data);
                    String resp = response.getText();
                    String label = StringDecoder.decode(new byte[]{}, 4);
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(new byte[]{}, 218));
                    sb.append(appKey);
                    String separator = StringDecryptKt.decryptString(new byte[]{}, 184);
                    sb.append(separator);
                    sb.append(resp);
                    LogUtils.debugTraced(label, sb.toString());
                    String codeExp = StringDecryptKt.decryptString(new byte[]{}, 12);
                    StringBuilder codeBuilder = new StringBuilder();
                    codeBuilder.append("");
                    int sc = response.getStatusCode();
                    codeBuilder.append(sc);
                    String code = codeBuilder.toString();
                    if (codeExp.equals(code)) {
                        JSONObject jsonObject = new JSONObject(resp);
                        String codeKey = StringDecoder.decode(new byte[]{}, 169);
                        int errCode = jsonObject.optInt(codeKey);
                        String msgKey = StringDecryptKt.decryptString(new byte[]{}, 112);
                        String msg = jsonObject.optString(msgKey);
                        // A body code of 200 only logs; no remote settings are applied on this
                        // path.
                        if (errCode == 200) {
                            String tag2 =
                                    StringDecryptKt.decryptString(new byte[]{}, 86);
                            StringBuilder body2 = new StringBuilder();
                            String ok = StringDecryptKt.decryptString(new byte[]{}, 220);
                            body2.append(ok);
                            body2.append(errCode);
                            String sep = StringDecoder.decode(new byte[]{}, 176);
                            body2.append(sep);
                            body2.append(msg);
                            LogUtils.debugTraced(tag2, body2.toString());
                        } else {
                            // The prepared records go back into eventDb with new row ids and are
                            // picked up by the next uploadSessions.
                            ReportCache.saveEventsFor(ReportCache.this, sessions);
                        }
                    } else {
                        ReportCache.saveEventsFor(ReportCache.this, sessions);
                    }
                } catch (Throwable ex) {
                    // An exception after the delete leaves the batch only in memory, and this
                    // catch does not write it back.
                    ex.printStackTrace();
                    String tag = StringDecryptKt.decryptString(new byte[]{}, 239);
                    String errMsg = StringDecoder.decode(new byte[]{}, 221);
                    LogUtils.debug(tag, errMsg + ex);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        });
    }

    /**
     * 上传单个事件到服务器（异步），失败时写入本地缓存。
     * @param eventId 事件 ID
     * @param json 事件数据
     */
    public void reportEvent(String eventId, Map<String, Object> json) {
        // Sends one event right away on a background thread instead of queueing it first; the
        // event goes into primaryDb only when the server does not confirm it.
        TaskExecutor.getInstance().execute2(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject payload = DeviceInfoReporter.getInstance().buildPayload();
                    String key = StringDecoder.decode(new byte[]{}, 245);
                    payload.put(key, DeviceInfo.getInstance().getUniqueId());
                    String romKey = StringDecryptKt.decryptString(new byte[]{}, 119);
                    payload.put(romKey, DeviceInfo.getInstance().getRomInfo());
                    String timeKey = StringDecoder.decode(new byte[]{}, 157);
                    payload.put(timeKey, AdReporter.getInstance().getCurrentDate().getTime());
                    String typeKey = StringDecoder.decode(new byte[]{}, 3);
                    String typeVal = StringDecryptKt.decryptString(new byte[]{}, 184);
                    // Marks the payload with a fixed decoded type value before the event is added.
                    payload.put(typeKey, typeVal);
                    String idKey = StringDecryptKt.decryptString(new byte[]{}, 251);
                    // Adds the event id to the caller's map itself, so the caller can see the
                    // change, and the later write-back includes the id.
                    json.put(idKey, eventId);
                    String dataKey = StringDecoder.decode(new byte[]{}, 5);
                    JSONArray data = payload.getJSONArray(dataKey);
                    // Builds a JSONObject from the map, which is then the single element of the
                    // payload's data array.
                    JSONObject item = new JSONObject(json);
                    data.put(item);
                    String body = payload.toString();
                    String reqLabel = StringDecoder.decode(new byte[]{}, 23);
                    String reqContent = StringDecoder.decode(new byte[]{}, 94);
                    LogUtils.debugTraced(reqLabel, reqContent + body);
                    byte[] gzip = ConfigStore.getInstance().gzipCompress(body);
                    String appKey = ConfigStore.getInstance().getAppKey();
                    HttpResponse response = HttpClientManager.getInstance().postBinary(appKey, gzip);
                    String resp = response.getText();
                    String label = StringDecryptKt.decryptString(new byte[]{}, 78);
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecryptKt.decryptString(new byte[]{}, 200));
                    sb.append(appKey);
                    String separator = StringDecoder.decode(new byte[]{}, 33);
                    sb.append(separator);
                    sb.append(resp);
                    LogUtils.debugTraced(label, sb.toString());
                    String codeExp = StringDecryptKt.decryptString(new byte[]{}, 195);
                    StringBuilder codeBuilder = new StringBuilder();
                    codeBuilder.append("");
                    int sc = response.getStatusCode();
                    codeBuilder.append(sc);
                    String code = codeBuilder.toString();
                    if (codeExp.equals(code)) {
                        JSONObject jsonObject = new JSONObject(resp);
                        String codeKey = StringDecoder.decode(new byte[]{}, 21);
                        int errCode = jsonObject.optInt(codeKey);
                        String msgKey = StringDecoder.decode(new byte[]{}, 253);
                        String msg = jsonObject.optString(msgKey);
                        if (errCode == 200) {
                            String tag2 =
                                    StringDecryptKt.decryptString(new byte[]{}, 231);
                            StringBuilder body2 = new StringBuilder();
                            String ok = StringDecoder.decode(new byte[]{}, 24);
                            body2.append(ok);
                            body2.append(errCode);
                            String sep = StringDecryptKt.decryptString(new byte[]{}, 34);
                            body2.append(sep);
                            body2.append(msg);
                            LogUtils.debugTraced(tag2, body2.toString());
                        } else {
                            // A body code other than 200 stores the event, id field included, in
                            // primaryDb under its eventId, so a later uploadEvents can send it.
                            ReportCache.getInstance().saveRecord(eventId,
                                    new JSONObject(json).toString());
                            String tag2 = StringDecoder.decode(new byte[]{},
                                    175);
                            StringBuilder body2 = new StringBuilder();
                            String ok = StringDecoder.decode(new byte[]{}, 187);
                            body2.append(ok);
                            body2.append(errCode);
                            String sep = StringDecoder.decode(new byte[]{}, 145);
                            body2.append(sep);
                            body2.append(msg);
                            LogUtils.debugTraced(tag2, body2.toString());
                        }
                    } else {
                        // An HTTP status that does not match stores the event the same way.
                        ReportCache.getInstance().saveRecord(eventId,
                                new JSONObject(json).toString());
                        String tag = StringDecoder.decode(new byte[]{}, 83);
                        String content =
                                StringDecryptKt.decryptString(new byte[]{}, 100);
                        LogUtils.debugTraced(tag, content);
                    }
                } catch (Throwable ex) {
                    // Exceptions, such as a failed post or a body that is not JSON, are only
                    // logged, and the event is not stored.
                    ex.printStackTrace();
                    String tag = StringDecoder.decode(new byte[]{}, 92);
                    String errMsg = StringDecryptKt.decryptString(new byte[]{}, 19);
                    LogUtils.debugTraced(tag, errMsg + ex);
                }
            }
        });
    }

    /**
     * 初始化数据库帮助类。
     * @param context 应用上下文
     */
    public void init(Context context) {
        // Each helper is created only if it is missing, so repeated calls keep the existing
        // helpers and the first context passed in; all three use schema version 1.
        if (primaryDb == null) {
            String dbName = StringDecryptKt.decryptString(new byte[]{}, 99);
            primaryDb = new CacheDbHelper(context, dbName, null, 1);
        }
        // The event helper gets its own decoded database name, separate from the primary one.
        if (eventDb == null) {
            String dbName = StringDecoder.decode(new byte[]{}, 225);
            eventDb = new SecondaryDbHelper(context, dbName, null, 1);
        }
        // The session helper is created last; uploadRecords needs it, and saveSession drops
        // records until it exists.
        if (sessionDb == null) {
            String dbName = StringDecoder.decode(new byte[]{}, 160);
            sessionDb = new MainDbHelper(context, dbName, null, 1);
        }
    }

}

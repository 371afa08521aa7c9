package com.ad.adapter;

import app.crash.CrashCallbackClient;

import android.content.Context;
import android.text.TextUtils;

import com.uc.crashsdk.export.CrashApi;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared helpers of the Umeng analytics plugins: starts the crash client once, reports the crash logs
 * it is told of, and shapes event names and parameters the way Umeng takes them.
 */
public final class AnalyticsHelper {

    /** The Umeng event a generated crash log is reported under, with the log type as its parameter. */
    public static final String CRASH_LOG_EVENT = "crash_log";
    public static final String CRASH_LOG_TYPE = "type";

    private static Context appContext;
    private static CrashApi crashApi;

    private AnalyticsHelper() {
    }

    /** Keeps the app context and hands the crash SDK the app's crash client (once). */
    public static synchronized void initSdk(Context context) {
        appContext = context.getApplicationContext();
        if (crashApi == null) {
            crashApi = CrashApi.createInstance(appContext, new CrashCallbackClient());
        }
    }

    /** Reports that the crash SDK generated a log of the given type. */
    public static void sendLogEvent(String logType) {
        if (appContext == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put(CRASH_LOG_TYPE, logType == null ? "" : logType);
        MobclickAgent.onEventObject(appContext, CRASH_LOG_EVENT, params);
    }

    /** The event's parameters as Umeng takes them: empty values left out, values other than numbers as text. */
    public static HashMap<String, Object> buildEventParams(HashMap<String, Object> params) {
        HashMap<String, Object> result = new HashMap<>();
        if (params == null) {
            return result;
        }
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (TextUtils.isEmpty(entry.getKey()) || value == null) {
                continue;
            }
            result.put(entry.getKey(), value instanceof Number ? value : String.valueOf(value));
        }
        return result;
    }

    /** The string parameters copied into a map Umeng takes; an empty map when there are none. */
    public static Map<String, Object> buildBaseParams(HashMap<String, String> params) {
        HashMap<String, Object> result = new HashMap<>();
        if (params == null) {
            return result;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!TextUtils.isEmpty(entry.getKey()) && entry.getValue() != null) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    /** The event name with every character but letters, digits and '_' taken out (Umeng's event id form). */
    public static String stripInvalidChars(String event) {
        return event == null ? "" : event.replaceAll("[^A-Za-z0-9_]", "");
    }
}

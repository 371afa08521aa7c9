/*
 * Every accessor resolves its SharedPreferences through prefs(), which takes the given context or
 * else the SDK context from ServiceProvider; with neither, reads return their default and writes
 * do nothing. The generic get/put methods take the file name from the caller and always use the
 * SDK context. The named accessors keep the device ids and the push time in the device file and
 * the config text in the config file. Writes use apply(), so a later read in the same process sees
 * the new value at once while the disk write is queued.
 */
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.kwad.sdk.service.ServiceProvider;

/**
 * The SDK's small persisted values: named SharedPreferences files (through the SDK context),
 * the cached SDK config text, the device ids (did, egid and its time, check key) and the last push time.
 */
public final class ConfigFileReader {

    /**
     * The push time is written through putLong under this same name, so the generic and the named
     * accessors share this one file.
     */
    private static final String PREFS_DEVICE = "ksadsdk_device";
    private static final String PREFS_CONFIG = "ksadsdk_config";
    private static final String KEY_CONFIG = "config_json";
    private static final String KEY_DID = "did";
    private static final String KEY_EGID = "egid";
    private static final String KEY_EGID_TIME = "egid_time";
    private static final String KEY_CHECK = "check_key";
    private static final String KEY_PUSH_TIME = "last_push_time";

    private ConfigFileReader() {
    }

    /**
     * A null context means the SDK context is used; the result is null only when that is null too,
     * and every caller checks for null before use.
     */
    private static SharedPreferences prefs(Context context, String name) {
        Context c = context != null ? context : ServiceProvider.getContext();
        return c == null ? null : c.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The context passed is always null, so this reads the SDK context's file; before that context
     * exists, getInt("x", "k", 5) returns 5.
     */
    public static int getInt(String name, String key, int def) {
        SharedPreferences sp = prefs(null, name);
        return sp == null ? def : sp.getInt(key, def);
    }

    /**
     * Without a context the value is dropped, not kept for later.
     */
    public static void putInt(String name, String key, int value) {
        SharedPreferences sp = prefs(null, name);
        if (sp != null) {
            sp.edit().putInt(key, value).apply();
        }
    }

    public static long getLong(String name, String key, long def) {
        SharedPreferences sp = prefs(null, name);
        return sp == null ? def : sp.getLong(key, def);
    }

    public static void putLong(String name, String key, long value) {
        SharedPreferences sp = prefs(null, name);
        if (sp != null) {
            sp.edit().putLong(key, value).apply();
        }
    }

    public static String getString(String name, String key, String def) {
        SharedPreferences sp = prefs(null, name);
        return sp == null ? def : sp.getString(key, def);
    }

    public static void putString(String name, String key, String value) {
        SharedPreferences sp = prefs(null, name);
        if (sp != null) {
            sp.edit().putString(key, value).apply();
        }
    }

    /**
     * readString and writeString read and write the same entries as getString and putString.
     */
    public static String readString(String name, String key, String def) {
        return getString(name, key, def);
    }

    public static void writeString(String name, String key, String value) {
        putString(name, key, value);
    }

    /** The SDK config JSON last fetched from the server, or null. */
    public static String readConfig(Context context) {
        // Missing text or no context gives null, unlike the id getters, which give "".
        SharedPreferences sp = prefs(context, PREFS_CONFIG);
        return sp == null ? null : sp.getString(KEY_CONFIG, null);
    }

    /**
     * An empty string stands for no stored did, so callers test for emptiness rather than for
     * null.
     */
    public static String getDid(Context context) {
        SharedPreferences sp = prefs(context, PREFS_DEVICE);
        return sp == null ? "" : sp.getString(KEY_DID, "");
    }

    public static void saveDid(Context context, String did) {
        save(context, KEY_DID, did);
    }

    public static String getEgid(Context context) {
        SharedPreferences sp = prefs(context, PREFS_DEVICE);
        return sp == null ? "" : sp.getString(KEY_EGID, "");
    }

    public static void saveEgid(Context context, String egid) {
        save(context, KEY_EGID, egid);
    }

    /**
     * 0 when no egid time has been saved yet.
     */
    public static long getEgidTime(Context context) {
        SharedPreferences sp = prefs(context, PREFS_DEVICE);
        return sp == null ? 0L : sp.getLong(KEY_EGID_TIME, 0L);
    }

    public static void saveEgidTime(Context context, long time) {
        SharedPreferences sp = prefs(context, PREFS_DEVICE);
        if (sp != null) {
            sp.edit().putLong(KEY_EGID_TIME, time).apply();
        }
    }

    public static String getSavedCheckKey(Context context) {
        SharedPreferences sp = prefs(context, PREFS_DEVICE);
        return sp == null ? "" : sp.getString(KEY_CHECK, "");
    }

    public static void saveCheckKey(Context context, String value) {
        save(context, KEY_CHECK, value);
    }

    /**
     * Goes through the generic getLong, so this always uses the SDK context, with 0 when none was
     * saved.
     */
    public static long getLastAdPushTime() {
        return getLong(PREFS_DEVICE, KEY_PUSH_TIME, 0L);
    }

    public static void setLastPushTime(long time) {
        putLong(PREFS_DEVICE, KEY_PUSH_TIME, time);
    }

    /** The client's current time, as the device-info payload carries it. */
    public static String getTimestamp() {
        // Milliseconds since the epoch as decimal text.
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Shared by the did, egid and check-key writers, so all three land in the device file.
     */
    private static void save(Context context, String key, String value) {
        SharedPreferences sp = prefs(context, PREFS_DEVICE);
        if (sp != null) {
            sp.edit().putString(key, value).apply();
        }
    }
}

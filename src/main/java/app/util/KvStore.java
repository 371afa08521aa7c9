/*
 * Static key-value store backed by one named MMKV instance in multi-process mode; every read and
 * write goes through getStore, which looks that instance up by ID. init must run first: it
 * initializes MMKV when no root directory is set, runs a one-time migration from the default MMKV
 * instance or legacy SharedPreferences on the first call in the process, and initializes
 * UsageTracker on every call. The numbered get/put methods forward unchanged to the plain ones.
 */
package app.util;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.u.boh.StringDecoder;

/**
 * Thin wrapper around MMKV for key-value persistence.
 */
public final class KvStore {

    private KvStore() {}

    /**
     * Set only after the first init finishes, so if migration throws, the next init call tries it
     * again.
     */
    private static boolean initialized;

    /** Initializes MMKV if needed and runs the one-time migration on the first call. */
    public static void init(final Context context) {
        if (!initialized) {
            // Initializes only when MMKV has no root directory yet, so init also works if MMKV was
            // set up elsewhere.
            if (android.text.TextUtils.isEmpty(MMKV.getRootDir())) {
                MMKV.initialize(context);
            }
            migrateLegacyPrefs(context);
        }
        UsageTracker.getInstance().init();
        initialized = true;
    }

    // ---- Read operations ------------------------------------------------------

    public static String getString(final String key, final String defaultValue) {
        return getStore().getString(key, defaultValue);
    }

    public static int getInt(final String key, final int defaultValue) {
        return getStore().getInt(key, defaultValue);
    }

    public static long getLong(final String key, final long defaultValue) {
        return getStore().getLong(key, defaultValue);
    }

    public static boolean getBoolean(final String key, final boolean defaultValue) {
        return getStore().getBoolean(key, defaultValue);
    }

    public static float getFloat(final String key, final float defaultValue) {
        return getStore().getFloat(key, defaultValue);
    }

    public static boolean contains(final String key) {
        return getStore().contains(key);
    }

    // ---- Write operations -----------------------------------------------------

    public static void putString(final String key, final String value) {
        getStore().putString(key, value);
    }

    public static void putInt(final String key, final int value) {
        getStore().putInt(key, value);
    }

    public static void putLong(final String key, final long value) {
        getStore().putLong(key, value);
    }

    public static void putBoolean(final String key, final boolean value) {
        getStore().putBoolean(key, value);
    }

    public static void putFloat(final String key, final float value) {
        getStore().putFloat(key, value);
    }

    public static void remove(final String key) {
        getStore().remove(key);
    }

    public static void clear() {
        // Wipes every key in this store, including any migration markers, so a later process start
        // evaluates migration again.
        getStore().clearAll();
    }

    // ---- The names the callers use for the same reads and writes -----------------

    public static String getString5(final String key, final String defaultValue) {
        return getString(key, defaultValue);
    }

    public static int getInt4(final String key, final int defaultValue) {
        return getInt(key, defaultValue);
    }

    public static long getLong4(final String key, final long defaultValue) {
        return getLong(key, defaultValue);
    }

    public static boolean getBoolean3(final String key, final boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    public static void putString4(final String key, final String value) {
        putString(key, value);
    }

    public static void putInt4(final String key, final int value) {
        putInt(key, value);
    }

    public static void putLong4(final String key, final long value) {
        putLong(key, value);
    }

    public static void putBoolean4(final String key, final boolean value) {
        putBoolean(key, value);
    }

    // ---- Legacy prefs migration -----------------------------------------------

    private static final String STORE_ID = new String(xorDecode(new byte[]{}, 0x1D));
    private static final String LEGACY_PREFS_NAME = StringDecoder.decryptString(new byte[]{}, 94);
    private static final String LEGACY_VALUE_KEY = StringDecoder.decryptString(new byte[]{}, 90);
    private static final String LEGACY_CHECK_KEY = StringDecoder.decryptString(new byte[]{}, 181);
    private static final String STORE_CHECK_KEY = StringDecoder.decryptString(new byte[]{}, 203);
    private static final String MIGRATED_VALUE_KEY = StringDecryptKt.decrypt(new byte[]{}, 254);
    private static final String MIGRATION_DONE_KEY = StringDecoder.decryptString(new byte[]{}, 82);
    private static final String MIGRATION_FLAG_KEY = StringDecryptKt.decrypt(new byte[]{}, 207);

    /**
     * One-time migration into the store: either copies a single int from the
     * default MMKV instance or imports the legacy SharedPreferences, then marks
     * the migration as done.
     */
    private static void migrateLegacyPrefs(final Context context) {
        // Runs only while STORE_CHECK_KEY reads 0 and MIGRATION_FLAG_KEY is false; the branch
        // writes MIGRATION_DONE_KEY, so it is skipped later only once one of the tested keys holds
        // a set value.
        if (getInt(STORE_CHECK_KEY, 0) == 0
                && !getBoolean(MIGRATION_FLAG_KEY, false)) {
            // With no nonzero check value in the default MMKV instance, only LEGACY_VALUE_KEY is
            // copied (0 when absent); otherwise every entry of the legacy SharedPreferences file
            // is imported.
            if (MMKV.defaultMMKV().getInt(LEGACY_CHECK_KEY, 0) == 0) {
                final int legacy = MMKV.defaultMMKV().getInt(LEGACY_VALUE_KEY, 0);
                putInt(MIGRATED_VALUE_KEY, legacy);
            } else {
                final android.content.SharedPreferences sp = context.getSharedPreferences(LEGACY_PREFS_NAME, Context.MODE_PRIVATE);
                getStore().importFromSharedPreferences(sp);
            }
            putBoolean(MIGRATION_DONE_KEY, true);
        }
    }

    // ---- Internal -------------------------------------------------------------

    public static MMKV getStore() {
        // Looked up by ID on each access, so every accessor needs MMKV initialized by init first;
        // MULTI_PROCESS_MODE lets several processes share the data.
        return MMKV.mmkvWithID(STORE_ID, MMKV.MULTI_PROCESS_MODE);
    }

    /**
     * Reverses a chained XOR in place, mutating the caller's array: from the end, each byte is
     * XORed with its predecessor's still-encoded value, then the first byte with key. With {0x10,
     * 0x33} and key 0x1D: 0x33^0x10 = 0x23, then 0x10^0x1D = 0x0D. Empty input returns the bytes
     * of StringDecoder.token(key) instead.
     */
    private static byte[] xorDecode(final byte[] data, final Integer key) {
        if (data.length == 0) {
            return StringDecoder.token(key).getBytes();
        }
        for (int i = data.length - 1; i > 0; i--) {
            data[i] ^= data[i - 1];
        }
        data[0] ^= key;
        return data;
    }
}

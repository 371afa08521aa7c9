/*
 * Reads and writes single ints, strings and booleans in a named private preferences file of the
 * context AppHolder holds; each call opens the file by name again, so a reader must pass the file
 * name the writer used.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.crypto.AppHolder;

/** Values in named SharedPreferences files: (file, key, value). */
public final class PrefsStore {

    private PrefsStore() {
    }

    private static SharedPreferences prefs(String file) {
        return AppHolder.getContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static int getInt(String file, String key, int defaultValue) {
        return prefs(file).getInt(key, defaultValue);
    }

    public static void putInt3(String file, String key, int value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the value.
        prefs(file).edit().putInt(key, value).apply();
    }

    public static String getString(String file, String key, String defaultValue) {
        return prefs(file).getString(key, defaultValue);
    }

    public static void putString3(String file, String key, String value) {
        prefs(file).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String file, String key, boolean defaultValue) {
        return prefs(file).getBoolean(key, defaultValue);
    }

    public static void putBoolean3(String file, String key, boolean value) {
        prefs(file).edit().putBoolean(key, value).apply();
    }
}

/*
 * Keeps two JSON strings under separate keys in one private preferences file. Reads go through
 * SpUtils and the SDK's own context, while writes use the context the caller passes. A read
 * returns null when the SDK has no context yet or nothing has been stored under that key.
 */
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

/** The SDK's stored interstitial records: the day's show/close counter and the day's show record (JSON each). */
public final class af {
    private static final String PREFS = "ksadsdk_interstitial";
    private static final String KEY_DAILY_COUNTER = "dailyCounter";
    private static final String KEY_DAILY_SHOW = "dailyShow";

    private af() {
    }

    @Nullable
    private static String read(String key) {
        SharedPreferences preferences = SpUtils.getSharedPreferences(PREFS);
        return preferences == null ? null : preferences.getString(key, null);
    }

    private static void write(Context context, String key, String value) {
        if (context != null) {
            // Apply commits asynchronously. A null context drops the write without any signal, and
            // the next read then returns the older value or null.
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
        }
    }

    /** The daily show/close counter record. */
    @Nullable
    public static String Pp() {
        return read(KEY_DAILY_COUNTER);
    }

    public static void Z(Context context, String json) {
        write(context, KEY_DAILY_COUNTER, json);
    }

    /** The daily show record. */
    @Nullable
    public static String Pt() {
        return read(KEY_DAILY_SHOW);
    }

    public static void ae(Context context, String json) {
        write(context, KEY_DAILY_SHOW, json);
    }
}

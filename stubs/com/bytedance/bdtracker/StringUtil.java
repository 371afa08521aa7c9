// Stand-in for the ByteDance AppLog SDK's string helper: a StringBuilder that starts with the given text.
package com.bytedance.bdtracker;

public final class StringUtil {
    private StringUtil() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}

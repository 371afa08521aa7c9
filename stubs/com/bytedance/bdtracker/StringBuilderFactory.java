// Stand-in for the ByteDance AppLog SDK's StringBuilder helper: a StringBuilder that starts with the given text.
package com.bytedance.bdtracker;

public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}

// Stand-in for the ByteDance AppLog SDK's log-message helper: a StringBuilder that starts with the given text.
package com.bytedance.bdtracker;

public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}

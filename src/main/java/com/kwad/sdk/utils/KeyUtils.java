package com.kwad.sdk.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The request cipher's keys by index. The keys came from hidden data that is not in the tree, and none is made up:
 * a key is what the host has set for its index, empty until then (the cipher then fails and the request goes plain).
 */
public final class KeyUtils {
    private static final Map<Integer, String> KEYS = new ConcurrentHashMap<>();

    private KeyUtils() {
    }

    public static void setKey(int index, String key) {
        KEYS.put(index, key);
    }

    public static String getKey(int index) {
        String key = KEYS.get(index);
        return key == null ? "" : key;
    }
}

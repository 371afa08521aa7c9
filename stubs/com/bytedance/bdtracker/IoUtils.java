// Stand-in for the ByteDance AppLog SDK's IO helper: closes quietly.
package com.bytedance.bdtracker;

public final class IoUtils {
    private IoUtils() {
    }

    public static void close(AutoCloseable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
            // nothing to do: the resource is given up either way
        }
    }
}

/*
 * Argument guards that hand back their input when it passes and throw otherwise:
 * NullPointerException for null, and IllegalArgumentException for a string that is null or empty.
 */
package com.kwad.sdk.utils;

import android.text.TextUtils;

public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void checkBothNotNull(Object first, Object second) {
        checkNotNull(first);
        checkNotNull(second);
    }

    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("empty");
        }
        return value;
    }
}

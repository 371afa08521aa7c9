package com.kwad.sdk.utils;

import android.text.TextUtils;

public final class StringUtils {

    private StringUtils() {
    }

    /** True for null, empty, or the text "null". */
    public static boolean isNullString(String str) {
        return TextUtils.isEmpty(str) || "null".equalsIgnoreCase(str);
    }

    public static boolean isEquals(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isInvalidUrl(String url) {
        return isNullString(url) || !(url.startsWith("http://") || url.startsWith("https://"));
    }
}

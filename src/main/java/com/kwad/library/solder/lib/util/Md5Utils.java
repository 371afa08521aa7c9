package com.kwad.library.solder.lib.util;

import android.text.TextUtils;

import com.kwad.sdk.utils.FileHashUtils;

public final class Md5Utils {
    private Md5Utils() {
    }

    /** The md5 hex of the text, or null when it can't be had. */
    public static String getMD5(String text) {
        String md5 = FileHashUtils.digest(text);
        return TextUtils.isEmpty(md5) ? null : md5;
    }
}

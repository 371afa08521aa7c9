package com.kwad.sdk.utils;

import android.content.Context;

/** Whether an app is installed, under the scrambled name its callers use (AppUtils does the work). */
public final class as {
    private as() {
    }

    public static boolean am(Context context, String packageName) {
        return AppUtils.isAppInstalled(context, packageName);
    }
}

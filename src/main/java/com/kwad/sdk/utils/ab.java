package com.kwad.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

/** Shows a tip as a toast, when there is one. */
public final class ab {
    private ab() {
    }

    public static void N(Context context, String tip) {
        if (!TextUtils.isEmpty(tip)) {
            ToastUtil.showToast(context, tip);
        }
    }
}

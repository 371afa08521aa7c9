package com.kwad.sdk.utils;

import android.content.Context;

/** The text the download tips fall back to when their web card can't show. Its caller doesn't show it: none. */
public final class ad {
    private ad() {
    }

    public static String cl(Context context) {
        return "";
    }
}

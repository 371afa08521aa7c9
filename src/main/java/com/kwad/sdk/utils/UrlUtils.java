package com.kwad.sdk.utils;

import android.content.Context;

public final class UrlUtils {

    private UrlUtils() {
    }

    /**
     * The ad's landing or deep-link URL as it is to be opened. The ads carry no URL macros that this app
     * fills in, so the URL comes back as it is.
     */
    public static String resolveUrl(Context context, String url, boolean clientProofreadTime) {
        return url;
    }

    /** A width and a height (the touch area an ad log carries). */
    public static class SizeSpec {
        public int width;
        public int height;
    }
}

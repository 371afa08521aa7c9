package com.kwad.sdk.api.loader;

import android.content.Context;

/**
 * Wraps host contexts for SDK code. The SDK is built into this app, so its resources and class loader
 * are the host's: a context needs no wrapping and is handed back as it is.
 */
public final class Wrapper {

    private Wrapper() {
    }

    public static Context wrapContextIfNeed(Context context) {
        return context;
    }

    public static void onDestroy(Context context) {
    }
}

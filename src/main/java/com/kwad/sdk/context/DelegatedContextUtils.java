package com.kwad.sdk.context;

import android.content.Context;

/**
 * The delegated-context way of wrapping host contexts. Nothing in this app creates a DelegatedContext,
 * so the way is off and the helpers only unwrap what they are given.
 */
public final class DelegatedContextUtils {

    private DelegatedContextUtils() {
    }

    public static boolean isEnabled() {
        return false;
    }

    public static Context wrapContextIfNeed(Context context) {
        return context;
    }

    public static Context unwrapContext(Context context) {
        while (context instanceof DelegatedContext) {
            context = ((DelegatedContext) context).getDelegatedContext();
        }
        return context;
    }

    public static Context getAppContext(Context context) {
        Context c = unwrapContext(context);
        return c == null ? null : c.getApplicationContext();
    }
}

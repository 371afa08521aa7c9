/*
 * Strips ResContext wrappers from an Android Context and finds its Application.
 * unwrapContextIfNeed removes one wrapper; if wrappers are nested, it reports an exception through
 * ExceptionService and keeps unwrapping. getAppContext builds on it and repeatedly asks for the
 * application context. Both loops stop after 10 rounds.
 */
package com.kwad.sdk.context;

import app.util.codec.StringDecryptKt;

import android.app.Application;
import android.content.Context;

import com.kwad.sdk.api.core.ResContext;
import com.kwad.sdk.api.loader.Wrapper;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppContextService;
import com.kwad.sdk.service.api.ExceptionService;
import com.u.boh.StringDecoder;

public final class ContextUtils {
    public static Context getAppContext(Context context) {
        Context applicationContext = unwrapContextIfNeed(context).getApplicationContext();
        if (applicationContext instanceof Application) {
            return applicationContext;
        }
        // Up to 10 more getApplicationContext calls, unwrapping any ResContext returned; if no
        // Application appears, the last context reached is returned rather than null.
        for (int i = 0; i < 10; i++) {
            Context applicationContext2 = applicationContext.getApplicationContext();
            if (applicationContext2 instanceof Application) {
                return applicationContext2;
            }
            if (isResContext(applicationContext2)) {
                applicationContext = getDelegatedContext2(applicationContext2);
            } else {
                applicationContext = applicationContext2;
            }
        }
        return applicationContext;
    }

    public static void onDestroy(Context context) {
        Wrapper.onDestroy(context);
    }

    public static Context unwrapContextIfNeed(Context context) {
        // The common case of a single wrapper is removed here without any report.
        if (isResContext(context)) {
            context = getDelegatedContext2(context);
        }
        if (!isResContext(context)) {
            return context;
        }
        // Nested ResContext wrapping is reported once, then unwrapped up to 10 levels.
        RuntimeException runtimeException = null;
        for (int i = 0; i < 10; i++) {
            if (runtimeException == null) {
                boolean isDebugMode = ServiceProvider.get(AppContextService.class).isDebugMode();
                // The reported message carries the wrapper's class name and the debug-mode flag.
                runtimeException = new RuntimeException(StringDecryptKt.decrypt(new byte[]{}, 204) + context.getClass().getName() + StringDecoder.decode(new byte[]{}, 115) + isDebugMode);
                ServiceProvider.get(ExceptionService.class).gatherException(runtimeException);
            }
            context = getDelegatedContext2(context);
            if (!isResContext(context)) {
                return context;
            }
        }
        // After 10 unwraps the result may still be a ResContext.
        return context;
    }

    public static Context wrapContextIfNeed(Context context) {
        return Wrapper.wrapContextIfNeed(context);
    }

    public static Context getDelegatedContext2(Context context) {
        // Throws ClassCastException for any context that is not a ResContext, so callers check
        // isResContext first.
        return ((ResContext) context).getDelegatedContext();
    }

    public static boolean isResContext(Context context) {
        return context instanceof ResContext;
    }
}

package com.kwad.sdk.service;

import android.content.Context;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.api.ExceptionService;

import java.util.concurrent.ConcurrentHashMap;

/** The SDK's service registry: the SDK init puts each service under its interface; the code gets it by class. */
public final class ServiceProvider {

    private static final ConcurrentHashMap<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();
    private static volatile Context sContext;

    private ServiceProvider() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static <T> void put(Class<T> clazz, T service) {
        SERVICES.put(clazz, service);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> clazz) {
        return (T) SERVICES.get(clazz);
    }

    public static Context getContext() {
        return sContext;
    }

    public static Context getAppContext() {
        return sContext;
    }

    /** Hands an exception the SDK caught to the exception service, or logs it while none is registered. */
    public static void reportSdkCaughtException(Throwable t) {
        ExceptionService service = get(ExceptionService.class);
        if (service != null) {
            service.gatherException(t);
        } else {
            Logger2.printStackTraceOnly(t);
        }
    }
}

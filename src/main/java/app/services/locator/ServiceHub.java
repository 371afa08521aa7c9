/*
 * Singleton hub that gets the route, path and menu providers by passing a fixed key to
 * AdData.INSTANCE.navigate and casting the result to the expected interface.
 */
package app.services.locator;

import app.provider.contract.MenuProvider;
import app.provider.contract.PathProvider;
import app.provider.contract.RouteProvider;
import app.util.codec.StringDecryptKt;
import app.module.common.data.AdData;

import com.u.boh.StringDecoder;

/**
 * Singleton that resolves the route, path and menu providers by key.
 */
public final class ServiceHub {

    private ServiceHub() {}

    public final RouteProvider getRouteProvider() {
        // If the object found under this key does not implement RouteProvider, the cast throws
        // ClassCastException, while a null result is returned as null.
        return (RouteProvider) AdData.INSTANCE.navigate(StringDecoder.decryptString(new byte[]{}, 6));
    }

    public final PathProvider getPathProvider() {
        return (PathProvider) AdData.INSTANCE.navigate(StringDecoder.decryptString(new byte[]{}, 162));
    }

    public final MenuProvider getMenuProvider() {
        return (MenuProvider) AdData.INSTANCE.navigate(StringDecryptKt.decryptString(new byte[]{}, 82));
    }

    /**
     * The constructor is private, so this is the only instance.
     */
    public static final ServiceHub INSTANCE = new ServiceHub();

    /**
     * These three public constants are computed once at class initialization, so every read
     * returns the same string.
     */
    public static final String lookupTextA = StringDecryptKt.decryptString(new byte[]{}, 219);
    public static final String lookupTextB = StringDecoder.decryptString(new byte[]{}, 156);
    public static final String lookupTextC = StringDecryptKt.decryptString(new byte[]{}, 12);
}

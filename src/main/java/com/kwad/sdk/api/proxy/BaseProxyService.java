/*
 * Routes every lifecycle call of an Android service to an IServiceProxy, made on first use by the
 * subclass's createProxy. The proxy gets the service as its first argument. It cannot call super
 * itself, so it reaches the platform's default handling through superOnStartCommand and
 * superOnUnbind.
 */
package com.kwad.sdk.api.proxy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** A manifest service of the SDK that hands its calls to its IServiceProxy; the proxy may call the service's own. */
public abstract class BaseProxyService extends Service {
    private IServiceProxy proxy;

    protected abstract IServiceProxy createProxy();

    /**
     * Lazy: the proxy is created once, on the first lifecycle call (normally onCreate), then
     * reused; lifecycle callbacks arrive on the main thread.
     */
    private IServiceProxy proxy() {
        if (proxy == null) {
            proxy = createProxy();
        }
        return proxy;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        proxy().onCreate(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return proxy().onStartCommand(this, intent, flags, startId);
    }

    public int superOnStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // The proxy tears down before the platform's onDestroy runs, the reverse of the order in
        // onCreate.
        proxy().onDestroy(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return proxy().onBind(this, intent);
    }

    @Override
    public void onRebind(Intent intent) {
        proxy().onRebind(this, intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return proxy().onUnbind(this, intent);
    }

    public boolean superOnUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}

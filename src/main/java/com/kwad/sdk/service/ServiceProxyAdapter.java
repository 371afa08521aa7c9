/*
 * Gives IServiceProxy implementations defaults: create, destroy and rebind do nothing, and bind
 * returns null. Start and unbind forward to the BaseProxyService super implementations. Any other
 * Service type causes a RuntimeException.
 */
package com.kwad.sdk.service;

import app.util.codec.StringDecryptKt;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.proxy.BaseProxyService;
import com.kwad.sdk.api.proxy.IServiceProxy;
import com.u.boh.StringDecoder;

/**
 * 对{@link IServiceProxy}的适配器
 *
 */
public abstract class ServiceProxyAdapter implements IServiceProxy {

    @Override
    public void onCreate(@NonNull Service service) {
    }

    @Override
    public int onStartCommand(@NonNull Service service, Intent intent, int flags, int startId) {
        // Only a BaseProxyService exposes the superclass start behaviour; the returned value is
        // the platform's start mode.
        if (service instanceof BaseProxyService) {
            return ((BaseProxyService) service).superOnStartCommand(intent, flags, startId);
        }
        throw new RuntimeException(service + StringDecryptKt.decryptString(new byte[]{}, 102));
    }

    @Override
    public void onDestroy(@NonNull Service service) {
    }

    @Override
    public IBinder onBind(@NonNull Service service, Intent intent) {
        // A null binder means clients cannot bind unless a subclass overrides this.
        return null;
    }

    @Override
    public void onRebind(@NonNull Service service, Intent intent) {
    }

    @Override
    public boolean onUnbind(Service service, Intent intent) {
        // Forwards so the result decides whether onRebind is later called.
        if (service instanceof BaseProxyService) {
            return ((BaseProxyService) service).superOnUnbind(intent);
        } else {
            throw new RuntimeException(service + StringDecoder.decode(new byte[]{}, 92));
        }
    }
}

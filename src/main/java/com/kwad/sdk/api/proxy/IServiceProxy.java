package com.kwad.sdk.api.proxy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The work behind one of the SDK's proxy services: the service hands each of its calls on (see BaseProxyService). */
public interface IServiceProxy {
    void onCreate(Service service);

    int onStartCommand(Service service, Intent intent, int flags, int startId);

    void onDestroy(Service service);

    IBinder onBind(Service service, Intent intent);

    void onRebind(Service service, Intent intent);

    boolean onUnbind(Service service, Intent intent);
}

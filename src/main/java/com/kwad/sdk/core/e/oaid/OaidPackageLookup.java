/*
 * Binds to a service found by action and package, takes the binder from a one-slot queue filled by
 * the connection callback, and asks the DeviceIdService proxy for the identifier and a tracking
 * flag. Only the identifier is returned; an empty string means the bind was refused or a step
 * failed.
 */
package com.kwad.sdk.core.e.oaid;

import app.util.codec.StringDecryptKt;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid2.DeviceIdService;
import com.u.boh.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;

public final class OaidPackageLookup {
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private Context mContext;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                OaidPackageLookup.this.binderQueue.put(iBinder);
            } catch (Exception e) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public OaidPackageLookup(Context context) {
        this.mContext = context;
    }

    /**
     * Blocks in take with no timeout, so it must run off the main thread, where the connection
     * callback is delivered.
     */
    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 118));
            intent.setPackage(StringDecoder.decode(new byte[]{}, 230));
            if (this.mContext.bindService(intent, this.serviceConnection, 1)) {
                try {
                    IBinder binder = this.binderQueue.take();
                    DeviceIdService.DeviceIdProxy deviceIdProxy = new DeviceIdService.DeviceIdProxy(binder);
                    str = deviceIdProxy.getDeviceId();
                    // This second call on the same binder also runs inside the inner try. If it
                    // throws, str keeps the identifier already read, and that value is still
                    // returned.
                    boolean trackingEnabled = deviceIdProxy.isTrackingEnabled();
                    StringBuilder sb = new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 224));
                    sb.append(str);
                    sb.append(StringDecoder.decode(new byte[]{}, 19));
                    sb.append(trackingEnabled);
                } catch (Exception e) {
                } finally {
                    // Reached for every successful bind, which keeps bind and unbind paired
                    // whatever the proxy calls do.
                    this.mContext.unbindService(this.serviceConnection);
                }
            }
        } catch (Exception e) {
        }
        return str;
    }
}

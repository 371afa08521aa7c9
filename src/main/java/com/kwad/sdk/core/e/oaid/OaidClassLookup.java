/*
 * Binds to a service named by explicit package and class, waits on a one-slot queue for the binder
 * from the connection callback, and reads the identifier through the OaidService proxy. It returns
 * an empty string when the bind is refused or any step throws.
 */
package com.kwad.sdk.core.e.oaid;

import app.util.codec.StringDecryptKt;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid2.OaidService;
import com.u.boh.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;

public final class OaidClassLookup {
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private Context mContext;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                OaidClassLookup.this.binderQueue.put(iBinder);
            } catch (Exception e) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public OaidClassLookup(Context context) {
        this.mContext = context;
    }

    /**
     * Blocks without a timeout in take until the connection callback runs on the main thread, so
     * it must be called from a worker thread. The result starts as an empty string and is replaced
     * only by a successful proxy call.
     */
    public final String getOAID() {
        String oaid = "";
        try {
            Intent intent = new Intent();
            intent.setClassName(StringDecryptKt.decryptString(new byte[]{}, 111), StringDecoder.decode(new byte[]{}, 208));
            if (this.mContext.bindService(intent, this.serviceConnection, 1)) {
                try {
                    IBinder binder = this.binderQueue.take();
                    oaid = new OaidService.OaidProxy(binder).getOaid();
                    StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 97));
                    sb.append(oaid);
                } catch (Exception e) {
                } finally {
                    // Unbinds on both the success and the failure path once the bind succeeded, so
                    // a proxy error never leaves the connection held.
                    this.mContext.unbindService(this.serviceConnection);
                }
            }
        } catch (Exception e) {
        }
        return oaid;
    }
}

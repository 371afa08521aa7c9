/*
 * Binds to an external service named by a decoded package and class, waits for its binder on a
 * one-slot queue, reads the identifier through AppIdProxy.getID, then unbinds. Unlike the other
 * binder clients, the intent sets no action and no extras. take() blocks until onServiceConnected
 * runs on the main thread, so getOAID must be called from a different thread. Failures give an
 * empty string.
 */
package com.kwad.sdk.core.e.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid2.AppIdService.AppIdProxy;
import com.u.boh.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;

public final class OaidServiceClient {
    /**
     * It holds at most one binder, and the callback's put blocks while a binder from an earlier
     * bind is still unconsumed.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue(1);
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                OaidServiceClient.this.binderQueue.put(iBinder);
            } catch (Exception unused) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };
    private Context mContext;

    public OaidServiceClient(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setClassName(StringDecoder.decryptString(new byte[]{}, 222), StringDecoder.decryptString(new byte[]{}, 38));
            // Flag 1 is BIND_AUTO_CREATE. When binding fails, the method goes straight to
            // returning the empty string.
            if (this.mContext.bindService(intent, this.connection, 1)) {
                try {
                    IBinder iBinder = (IBinder) this.binderQueue.take();
                    str = new AppIdProxy(iBinder).getID();
                    StringBuilder sb = new StringBuilder(StringDecoder.decryptString(new byte[]{}, 86));
                    sb.append(str);
                } catch (Exception unused) {
                } catch (Throwable th) {
                    this.mContext.unbindService(this.connection);
                    throw th;
                }
                // A successful binding is released on success and after a caught Exception. The
                // Throwable branch releases it for any other throwable.
                this.mContext.unbindService(this.connection);
            }
        } catch (Exception unused2) {
        }
        return str;
    }
}

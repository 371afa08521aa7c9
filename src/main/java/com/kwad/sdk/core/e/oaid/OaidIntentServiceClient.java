/*
 * Fetches an identifier by binding to an external service and calling it over the binder it
 * returns. getOAID builds an explicit intent, binds with the anonymous connection, then blocks on
 * a one-slot queue until onServiceConnected hands over the binder. The OAIDProxy call then
 * supplies the result, and the service is unbound afterwards. Connection callbacks arrive on the
 * main thread, so getOAID has to run on another thread or take() waits forever. Any exception
 * yields an empty string.
 */
package com.kwad.sdk.core.e.oaid;

import app.util.codec.StringDecryptKt;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid2.OAIDService.OAIDProxy;
import com.u.boh.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;

public final class OaidIntentServiceClient {
    /**
     * Capacity one: the callback puts a single binder, and that put blocks if an earlier binder
     * was never taken.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue(1);
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                OaidIntentServiceClient.this.binderQueue.put(iBinder);
            } catch (Exception unused) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };
    public Context mContext;

    public OaidIntentServiceClient(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setClassName(StringDecoder.decryptString(new byte[]{}, 237), StringDecoder.decryptString(new byte[]{}, 236));
            intent.setAction(StringDecryptKt.decryptString(new byte[]{}, 90));
            // Sends the caller's package name along under a decoded key.
            intent.putExtra(StringDecoder.decryptString(new byte[]{}, 189), this.mContext.getPackageName());
            // Flag 1 is Context.BIND_AUTO_CREATE, which starts the service if needed. When this
            // returns false nothing was bound, so neither the wait nor the unbind happens.
            boolean bindService = this.mContext.bindService(intent, this.connection, 1);
            StringBuilder sb = new StringBuilder(StringDecoder.decryptString(new byte[]{}, 150));
            sb.append(bindService);
            if (bindService) {
                try {
                    // Blocks with no timeout until onServiceConnected delivers the binder.
                    IBinder iBinder = (IBinder) this.binderQueue.take();
                    str = new OAIDProxy(iBinder).getOAID();
                    StringBuilder sb2 = new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 65));
                    sb2.append(str);
                } catch (Exception unused) {
                } catch (Throwable th) {
                    // An Error or other non-Exception throwable still unbinds before it is
                    // rethrown. Ordinary exceptions fall through to the unbind below.
                    this.mContext.unbindService(this.connection);
                    throw th;
                }
                this.mContext.unbindService(this.connection);
            }
        } catch (Exception unused2) {
        }
        return str;
    }
}

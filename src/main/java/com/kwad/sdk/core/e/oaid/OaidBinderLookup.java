/*
 * Reads an identifier by binding to one fixed service component. The binder is handed from the
 * connection callback to the calling thread through a one-slot blocking queue, then queried
 * through the IdentifierService proxy. Every failure yields an empty string.
 */
package com.kwad.sdk.core.e.oaid;

import app.util.codec.StringDecryptKt;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid2.IdentifierService;
import com.u.boh.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;

public final class OaidBinderLookup {
    /**
     * Capacity one: take blocks the caller until onServiceConnected puts the binder. A second
     * connection while the slot is still full would block the callback in put.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                OaidBinderLookup.this.binderQueue.put(iBinder);
            } catch (Exception e) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };
    private Context mContext;

    public OaidBinderLookup(Context context) {
        this.mContext = context;
    }

    /**
     * take has no timeout, and ServiceConnection callbacks are delivered on the main thread.
     * Called on the main thread, this method would wait forever, so it must run on a worker
     * thread. Returns an empty string when binding is refused or anything throws.
     */
    public final String getOAID() {
        String oaid = "";
        try {
            Intent intent = new Intent();
            intent.setAction(StringDecryptKt.decryptString(new byte[]{}, 201));
            intent.setComponent(new ComponentName(StringDecryptKt.decryptString(new byte[]{}, 112), StringDecryptKt.decryptString(new byte[]{}, 197)));
            // Flag 1 binds with auto-create; the binder arrives through serviceConnection.
            if (this.mContext.bindService(intent, this.serviceConnection, 1)) {
                try {
                    IBinder binder = this.binderQueue.take();
                    oaid = new IdentifierService.IdentifierProxy(binder).getID();
                    StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 3));
                    sb.append(oaid);
                } catch (Exception e) {
                } finally {
                    // Runs only after bindService returned true, so every successful bind is
                    // paired with exactly one unbind, even when the proxy call throws.
                    this.mContext.unbindService(this.serviceConnection);
                }
            }
        } catch (Exception e) {
        }
        return oaid;
    }
}

/*
 * An Android service that does no setup when it is created and only writes log lines when it is
 * bound and unbound.
 */
package com.app.service;

import app.util.codec.StringDecryptKt;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.u.boh.StringDecoder;

public class DebugService extends Service {

    @Override
    public void onCreate() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(StringDecryptKt.decryptString(new byte[]{
        },133), StringDecryptKt.decryptString(new byte[]{
        },37));
        // Returning null from onBind means a client that binds receives no interface to call.
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(StringDecoder.decode(new byte[]{
        },56), StringDecryptKt.decryptString(new byte[]{
        },86));
        // Uses the base class result, which is false, so onRebind will not be called when clients
        // bind again.
        return super.onUnbind(intent);
    }
}

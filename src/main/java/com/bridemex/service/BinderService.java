/*
 * A bound service that gives every client the same static Binder and only logs binds and unbinds.
 * onCreate is empty, so nothing is set up at creation, and onUnbind keeps the default result from
 * Service.
 */
package com.bridemex.service;

import app.util.codec.StringDecryptKt;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.u.boh.StringDecoder;

public class BinderService extends Service {

    public static IBinder sharedBinder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(StringDecryptKt.decryptString(new byte[]{}, 215), StringDecoder.decode(new byte[]{}, 220));
        return sharedBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(StringDecryptKt.decryptString(new byte[]{}, 109), StringDecoder.decode(new byte[]{}, 91));
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
    }
}

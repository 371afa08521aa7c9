/*
 * Android service that accepts no bindings: onBind returns null, and onUnbind keeps the default
 * Service result.
 */
package com.ir.mediationsdk.server;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class MediationService extends Service {
    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

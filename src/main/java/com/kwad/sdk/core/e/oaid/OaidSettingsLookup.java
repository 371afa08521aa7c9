/*
 * Finds an identifier in two stages. It first reads system settings, trying Global on API 17 and
 * later and Secure after that. Only when both are empty does it bind a service and register the
 * AdvertisingIdClient2 callbacks, which fill a shared result while this thread waits up to 3000 ms
 * on their latch.
 */
package com.kwad.sdk.core.e.oaid;

import app.util.codec.StringDecryptKt;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;

import com.kwad.sdk.core.oaid2.ListenerService;
import com.u.boh.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class OaidSettingsLookup {
    private Context mContext;
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                StringBuilder sb = new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 246));
                sb.append(iBinder);
                OaidSettingsLookup.this.binderQueue.put(iBinder);
            } catch (Exception e) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public OaidSettingsLookup(Context context) {
        this.mContext = context;
    }

    /**
     * Returns null when the service does not resolve or the bind is refused, because result is
     * assigned only after a successful bind.
     */
    private AdvertisingIdClient2.AdIdResult fetchAdIdResult() {
        AdvertisingIdClient2 advertisingIdClient2 = new AdvertisingIdClient2();
        Context context = this.mContext;
        advertisingIdClient2.mContext = context;
        try {
            Intent intent = new Intent();
            intent.setAction(StringDecryptKt.decryptString(new byte[]{}, 72));
            intent.setPackage(StringDecoder.decode(new byte[]{}, 221));
            // The && short-circuits, so no bind is attempted unless the availability probe found a
            // service.
            if (AdvertisingIdClient2.isAdvertisingIdAvailable(context) && context.bindService(intent, this.serviceConnection, 1)) {
                try {
                    // Must be assigned before the callbacks are registered, since they write only
                    // into a non-null result.
                    advertisingIdClient2.result = new AdvertisingIdClient2.AdIdResult();
                    IBinder binder = this.binderQueue.take();
                    ListenerService.ListenerStub listenerStub = new ListenerService.ListenerStub(binder);
                    listenerStub.register(advertisingIdClient2.idCallback);
                    listenerStub.unregister(advertisingIdClient2.limitCallback);
                    // Wait for both callbacks to fill in the result.
                    advertisingIdClient2.countLatch.await(3000L, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                } finally {
                    // Runs whether the wait ended by both callbacks, by timeout or by an
                    // exception, pairing the successful bind with one unbind.
                    this.mContext.unbindService(this.serviceConnection);
                }
            }
        } catch (Throwable t) {
            StringBuilder sb = new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 5));
            sb.append(t);
        }
        return advertisingIdClient2.result;
    }

    public final String getOAID() {
        String string = "";
        try {
            // Settings.Global exists only from API 17. On older devices string stays empty here,
            // and the Secure lookup below is the only settings source tried.
            if (Build.VERSION.SDK_INT >= 17) {
                string = Settings.Global.getString(this.mContext.getContentResolver(), StringDecryptKt.decryptString(new byte[]{}, 86));
            }
            if (TextUtils.isEmpty(string)) {
                string = Settings.Secure.getString(this.mContext.getContentResolver(), StringDecoder.decode(new byte[]{}, 183));
            }
            StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 191));
            sb.append(string);
        } catch (Throwable ignored) {
        }
        // Settings lookups return null for a missing key, so null counts as empty here. The
        // fallback can still return null when the result object exists but the identifier callback
        // never wrote into it before the timeout.
        if (string == null || string.isEmpty()) {
            AdvertisingIdClient2.AdIdResult fetchAdIdResult = fetchAdIdResult();
            string = fetchAdIdResult != null ? fetchAdIdResult.oaid : "";
        }
        return string;
    }
}

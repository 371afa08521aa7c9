/*
 * Runs one asynchronous identifier query. Two binder callbacks write the identifier and a limit
 * flag into a shared result object, and each counts down a latch of two so that a waiting thread
 * can go on once both have reported. The caller must assign result before the callbacks fire,
 * because each callback writes only while result is non-null. The static availability probe is
 * separate: it checks that a matching service resolves before anyone binds.
 */
package com.kwad.sdk.core.e.oaid;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.kwad.sdk.core.oaid2.ResultCallback;
import com.u.boh.StringDecoder;

import java.util.concurrent.CountDownLatch;

public final class AdvertisingIdClient2 {
    public Context mContext;
    /**
     * Null until the caller assigns a fresh AdIdResult. While it is null, the callbacks skip the
     * write but still count the latch down.
     */
    public AdIdResult result;
    public final IdCallback idCallback = new IdCallback();
    public final LimitCallback limitCallback = new LimitCallback();
    // Counted down once by each of the two callbacks.
    public final CountDownLatch countLatch = new CountDownLatch(2);

    /**
     * Plain holder filled in by the callbacks. oaid stays null and limitEnabled stays false until
     * the matching callback succeeds.
     */
    public static final class AdIdResult {
        public boolean limitEnabled;
        public String oaid;
    }

    public final class IdCallback extends ResultCallback.ResultCallbackStub {
        public IdCallback() {
        }

        @Override
        public final void onEvent(int i, Bundle bundle) {
            StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 213));
            sb.append(i);
            sb.append(StringDecoder.decode(new byte[]{}, 65));
            sb.append(bundle);
            if (i == 0) {
                try {
                    AdIdResult adIdResult = AdvertisingIdClient2.this.result;
                    if (adIdResult != null) {
                        adIdResult.oaid = bundle.getString(StringDecoder.decode(new byte[]{}, 139));
                    }
                } catch (Throwable t) {
                    StringBuilder sb2 = new StringBuilder(StringDecoder.decode(new byte[]{}, 70));
                    sb2.append(t.getMessage());
                    return;
                }
            }
            AdvertisingIdClient2.releaseLatch(AdvertisingIdClient2.this);
        }
    }

    /**
     * Both callbacks release the latch through this one path. CountDownLatch.countDown on a latch
     * already at zero does nothing, so an extra event cannot push the count negative.
     */
    public static void releaseLatch(AdvertisingIdClient2 advertisingIdClient2) {
        try {
            advertisingIdClient2.countLatch.countDown();
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 98));
            sb.append(e.getMessage());
        }
    }

    /**
     * Returns true only when the package manager resolves at least one service for this action,
     * restricted to the given package. Any exception, including a null context, gives false rather
     * than propagating.
     */
    public static boolean isAdvertisingIdAvailable(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent(StringDecryptKt.decryptString(new byte[]{}, 89));
            intent.setPackage(StringDecoder.decode(new byte[]{}, 205));
            if (!packageManager.queryIntentServices(intent, 0).isEmpty()) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public final class LimitCallback extends ResultCallback.ResultCallbackStub {
        public LimitCallback() {
        }

        @Override
        public final void onEvent(int i, Bundle bundle) {
            StringBuilder sb = new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 253));
            sb.append(i);
            sb.append(StringDecoder.decode(new byte[]{}, 178));
            sb.append(bundle);
            if (i == 0) {
                try {
                    if (AdvertisingIdClient2.this.result != null) {
                        boolean limited = bundle.getBoolean(StringDecoder.decode(new byte[]{}, 36));
                        AdIdResult adIdResult = AdvertisingIdClient2.this.result;
                        adIdResult.limitEnabled = limited;
                        StringBuilder sb2 = new StringBuilder(StringDecoder.decode(new byte[]{}, 224));
                        sb2.append(limited);
                    }
                } catch (Throwable t) {
                    StringBuilder sb3 = new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 173));
                    sb3.append(t.getMessage());
                    return;
                }
            }
            AdvertisingIdClient2.releaseLatch(AdvertisingIdClient2.this);
        }
    }
}

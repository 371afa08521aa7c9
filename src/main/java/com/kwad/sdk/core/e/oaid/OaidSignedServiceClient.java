/*
 * Reads an identifier from an external service, passing it this app's package name, a hash of the
 * app's signing certificate and a third decoded string through SerialIdProxy.getSerID. getOAID
 * binds with an explicit component and action and waits for the binder on a one-slot queue, then
 * unbinds. Connection callbacks arrive on the main thread, so the blocking take() requires a
 * caller on another thread. Any exception returns an empty string.
 */
package com.kwad.sdk.core.e.oaid;

import app.util.codec.StringDecryptKt;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.IBinder;

import com.kwad.sdk.core.oaid2.SerialIdService.SerialIdProxy;
import com.kwad.sdk.utils.PackageUtils;
import com.u.boh.StringDecoder;

import java.security.MessageDigest;
import java.util.concurrent.LinkedBlockingQueue;

public final class OaidSignedServiceClient {
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue(1);
    /**
     * Only InterruptedException is caught, the one checked exception put can throw.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                OaidSignedServiceClient.this.binderQueue.put(iBinder);
            } catch (InterruptedException unused) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };
    private Context mContext;

    public OaidSignedServiceClient(Context context) {
        this.mContext = context;
    }

    /**
     * Returns the lowercase hex digest of the app's first signing certificate. It returns null
     * when the package info or signatures are missing or hashing throws, and that null is passed
     * to getSerID unchanged.
     */
    private String getSignatureHash() {
        try {
            Context context = this.mContext;
            // 64 is PackageManager.GET_SIGNATURES, which is needed for packageInfo.signatures to
            // be filled in.
            PackageInfo packageInfo = PackageUtils.getPackageInfo(context, context.getPackageName(), 64);
            if (packageInfo == null) {
                return null;
            }
            Signature[] signatureArr = packageInfo.signatures;
            if (signatureArr == null || signatureArr.length <= 0) {
                return null;
            }
            // Only the first signature is hashed, using the algorithm named by a decoded string.
            // An unknown algorithm name throws and yields null.
            byte[] digest = MessageDigest.getInstance(StringDecoder.decryptString(new byte[]{}, 46)).digest(signatureArr[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            // each byte as two lowercase hex digits
            for (byte b : digest) {
                // OR-ing with 256 forces three hex digits so that small bytes keep their leading
                // zero. For 0x0A, 0x0A|0x100 is 0x10A, giving "10a", and substring(1, 3) gives
                // "0a". For -1, b & 255 is 0xFF, giving "1ff" and then "ff".
                sb.append(Integer.toHexString(b & 255 | 256).substring(1, 3));
            }
            return sb.toString();
        } catch (Exception unused) {
            return null;
        }
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(StringDecryptKt.decryptString(new byte[]{}, 49), StringDecryptKt.decryptString(new byte[]{}, 92)));
            intent.setAction(StringDecoder.decryptString(new byte[]{}, 84));
            // Flag 1 is BIND_AUTO_CREATE. A false result skips both the wait and the unbind.
            boolean bindService = this.mContext.bindService(intent, this.connection, 1);
            StringBuilder sb = new StringBuilder(StringDecoder.decryptString(new byte[]{}, 88));
            sb.append(bindService);
            if (bindService) {
                try {
                    IBinder iBinder = (IBinder) this.binderQueue.take();
                    // The hash is computed only after the binder arrives, and a null hash is still
                    // sent to the service rather than aborting the call.
                    str = new SerialIdProxy(iBinder).getSerID(this.mContext.getPackageName(), getSignatureHash(), StringDecryptKt.decryptString(new byte[]{}, 98));
                    StringBuilder sb2 = new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 37));
                    sb2.append(str);
                } catch (Exception unused) {
                } catch (Throwable th) {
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

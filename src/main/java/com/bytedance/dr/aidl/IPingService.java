/*
 * Declares a Binder interface limited to asInterface. The lookup returns the IPingService attached
 * to the binder when it lives in this process, and otherwise a proxy that only stores the binder.
 */
package com.bytedance.dr.aidl;

import app.util.codec.StringDecryptKt;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IPingService extends IInterface {
    public static abstract class PingServiceStub extends Binder implements IPingService {
        public static IPingService asInterface(IBinder binder) {
            // No proxy is built for a null binder; the method returns null.
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface(StringDecryptKt.decryptString(new byte[]{}, 209));
            // Each call that misses the local lookup creates a separate proxy, even for the same
            // binder.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IPingService)) {
                return new PingServiceProxy(binder);
            }
            return (IPingService) queryLocalInterface;
        }

        public static class PingServiceProxy implements IPingService {
            public IBinder remote;

            public PingServiceProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}

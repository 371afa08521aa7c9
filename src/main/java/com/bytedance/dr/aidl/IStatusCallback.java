/*
 * Declares a Binder interface with only the asInterface lookup. The lookup returns the
 * IStatusCallback registered on the binder in this process, or otherwise a proxy that keeps the
 * binder and returns it from asBinder.
 */
package com.bytedance.dr.aidl;

import app.util.codec.StringDecryptKt;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IStatusCallback extends IInterface {
    public static abstract class StatusCallbackStub extends Binder implements IStatusCallback {
        public static IStatusCallback asInterface(IBinder binder) {
            // A null binder produces null, so callers must test before use.
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface(StringDecryptKt.decryptString(new byte[]{}, 116));
            // The proxy is chosen both when no local object exists and when the local object is
            // not an IStatusCallback.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IStatusCallback)) {
                return new StatusCallbackProxy(binder);
            }
            return (IStatusCallback) queryLocalInterface;
        }

        public static class StatusCallbackProxy implements IStatusCallback {
            public IBinder remote;

            public StatusCallbackProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}

/*
 * Declares a Binder interface with only the standard asInterface lookup, which turns an IBinder
 * into an IAckListener. Callers get the same-process object when one is registered and a proxy
 * otherwise. The proxy just holds the binder and declares no transactions of its own.
 */
package com.bytedance.dr.aidl;

import app.util.codec.StringDecryptKt;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IAckListener extends IInterface {
    public static abstract class AckListenerStub extends Binder implements IAckListener {
        public static IAckListener asInterface(IBinder binder) {
            // A null binder yields null rather than a proxy, so callers must check the result.
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface(StringDecryptKt.decryptString(new byte[]{}, 155));
            // If nothing is registered under the descriptor, or the registered object is another
            // type, the binder is wrapped in a new proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IAckListener)) {
                return new AckListenerProxy(binder);
            }
            return (IAckListener) queryLocalInterface;
        }

        public static class AckListenerProxy implements IAckListener {
            public IBinder remote;

            public AckListenerProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}

/*
 * Declares a Binder interface with just the asInterface lookup. It hands back the IHeartbeat
 * attached to the binder in this process, or otherwise a proxy that keeps the binder and returns
 * it from asBinder.
 */
package com.bytedance.dr.aidl;

import app.util.codec.StringDecryptKt;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IHeartbeat extends IInterface {
    public static abstract class HeartbeatStub extends Binder implements IHeartbeat {
        public static IHeartbeat asInterface(IBinder binder) {
            // Callers passing null get null back and must handle it.
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface(StringDecryptKt.decryptString(new byte[]{}, 103));
            // Any lookup that does not produce an IHeartbeat wraps the binder in a new proxy, one
            // per call.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IHeartbeat)) {
                return new HeartbeatProxy(binder);
            }
            return (IHeartbeat) queryLocalInterface;
        }

        public static class HeartbeatProxy implements IHeartbeat {
            public IBinder remote;

            public HeartbeatProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}

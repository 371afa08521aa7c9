/*
 * Declares a Binder interface whose only logic is asInterface. It returns the IEventSink
 * registered locally on the binder, or else wraps the binder in a proxy that only stores it and
 * exposes it through asBinder.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.u.boh.StringDecoder;

public interface IEventSink extends IInterface {
    public static abstract class EventSinkStub extends Binder implements IEventSink {
        public static IEventSink asInterface(IBinder binder) {
            // A null binder maps to null, not to a proxy.
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface(StringDecoder.decode(new byte[]{}, 107));
            // A missing local object or one of the wrong type both lead to a fresh proxy around
            // the remote binder.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IEventSink)) {
                return new EventSinkProxy(binder);
            }
            return (IEventSink) queryLocalInterface;
        }

        public static class EventSinkProxy implements IEventSink {
            public IBinder remote;

            public EventSinkProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}

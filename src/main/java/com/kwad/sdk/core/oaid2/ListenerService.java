/*
 * Registers and unregisters a ResultCallback binder with a remote service, using transaction codes
 * 2 and 3 on the stored remote object. The callback travels as a strong binder, so the remote side
 * can later call back into it through ResultCallbackStub.onTransact. Errors from either call are
 * swallowed and never reach the caller.
 */
package com.kwad.sdk.core.oaid2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.u.boh.StringDecoder;

public interface ListenerService extends IInterface {
    final class ListenerStub extends Binder implements ListenerService {


        private IBinder remote;

        public ListenerStub(IBinder remote) {
            this.remote = remote;
        }

        public void register(ResultCallback callback) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 3));
                // Only ResultCallbackStub instances pass this cast; any other non-null
                // ResultCallback throws a ClassCastException, which the catch absorbs before
                // anything is sent.
                data.writeStrongBinder(callback != null ? (ResultCallback.ResultCallbackStub) callback : null);
                remote.transact(2, data, reply, 0);
                new StringBuilder(StringDecoder.decode(new byte[]{}, 74)).append(remote);
                reply.readException();
            } catch (Throwable ignored) {
            }
            // Recycling sits after the try rather than in a finally block, so it runs once the
            // catch has absorbed any Throwable.
            data.recycle();
            reply.recycle();
        }

        public void unregister(ResultCallback callback) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 44));
                data.writeStrongBinder(callback != null ? (ResultCallback.ResultCallbackStub) callback : null);
                remote.transact(3, data, reply, 0);
                reply.readException();
            } catch (Throwable ignored) {
            }
            reply.recycle();
            data.recycle();
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }
    }
}

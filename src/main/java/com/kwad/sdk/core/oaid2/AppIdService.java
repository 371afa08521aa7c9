/*
 * Client-side Binder proxy that asks a remote service for an identifier string in one synchronous
 * transaction, returning null instead of throwing when the call fails.
 */
package com.kwad.sdk.core.oaid2;

import app.util.codec.StringDecryptKt;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface AppIdService extends IInterface {
    final class AppIdProxy implements AppIdService {
        private IBinder remote;

        public AppIdProxy(IBinder remote) {
            this.remote = remote;

        }

        @Override
        public IBinder asBinder() {
            return this.remote;
        }

        public String getID() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // A remote stub that calls enforceInterface rejects a token that does not match
                // its descriptor, and that failure ends in the null result below.
                data.writeInterfaceToken(StringDecryptKt.decryptString(new byte[]{}, 116));
                remote.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } catch (Exception ignored) {
            } finally {
                // Both parcels come from a shared pool, so they are handed back on every path,
                // including the successful return.
                reply.recycle();
                data.recycle();
            }
            return null;
        }
    }
}

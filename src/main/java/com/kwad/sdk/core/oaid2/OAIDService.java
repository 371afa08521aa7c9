/*
 * Declares a getOAID contract and a Binder proxy that implements it with one synchronous
 * transaction (code 1). The proxy returns the remote reply string, or null on any exception.
 */
package com.kwad.sdk.core.oaid2;

import app.util.codec.StringDecryptKt;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface OAIDService extends IInterface {
    String getOAID();

    final class OAIDProxy implements OAIDService {


        private IBinder remote;

        public OAIDProxy(IBinder remote) {
            this.remote = remote;
        }

        public IBinder asBinder() {
            return remote;
        }

        public String getOAID() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecryptKt.decryptString(new byte[]{}, 76));
                remote.transact(1, data, reply, 0);
                reply.readException();
                // The string is read before finally recycles the reply, so the value returned is
                // already extracted when the parcel goes back to the pool.
                return reply.readString();
            } catch (Exception ex) {
            } finally {
                data.recycle();
                reply.recycle();
            }
            return null;
        }
    }
}

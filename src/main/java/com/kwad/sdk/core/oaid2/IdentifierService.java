/*
 * Binder proxy that fetches one identifier string from a remote service using transaction code 3,
 * and returns null when the transaction or the reply parsing throws.
 */
package com.kwad.sdk.core.oaid2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.u.boh.StringDecoder;

public interface IdentifierService extends IInterface {
    final class IdentifierProxy implements IdentifierService {
        private final IBinder remote;

        public IdentifierProxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        public String getID() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 215));
                remote.transact(3, data, reply, 0);
                reply.readException();
                return reply.readString();
            } catch (Exception ex) {
                // Returning from the catch still runs the finally block, so the pooled parcels are
                // recycled on the failure path too.
                return null;
            } finally {
                data.recycle();
                reply.recycle();
            }
        }
    }
}

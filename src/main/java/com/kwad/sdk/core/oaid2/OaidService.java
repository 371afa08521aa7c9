/*
 * Declares getOaid and a Binder proxy for it. The proxy writes the decoded interface token, sends
 * transaction code 1 to the remote object, rethrows any remote exception found in the reply and
 * returns the reply's string. It falls back to null when anything throws.
 */
package com.kwad.sdk.core.oaid2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.u.boh.StringDecoder;

public interface OaidService extends IInterface {
    String getOaid();

    final class OaidProxy implements OaidService {
        private IBinder remote;

        public OaidProxy(IBinder remote) {
            this.remote = remote;
        }

        public IBinder asBinder() {
            return remote;
        }

        public String getOaid() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 210));
                remote.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } catch (Exception e) {
            } finally {
                // The parcels are recycled whether the call returned a value or failed.
                reply.recycle();
                data.recycle();
            }
            return null;
        }
    }
}

/*
 * Binder proxy that sends three caller strings to a remote service in one synchronous transaction
 * (code 1). It returns the string the service answers with, or null when the call throws.
 */
package com.kwad.sdk.core.oaid2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.u.boh.StringDecoder;

public interface SerialIdService extends IInterface {
    String getSerID(String name, String token, String sn);

    final class SerialIdProxy implements SerialIdService {
        private IBinder remote;

        public SerialIdProxy(IBinder remote) {
            this.remote = remote;
        }

        public IBinder asBinder() {
            return remote;
        }

        public String getSerID(String name, String token, String sn) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 225));
                // The three strings follow the token in this order, and the remote side must read
                // them in the same order; swapping the writes would mix up the arguments.
                data.writeString(name);
                data.writeString(token);
                data.writeString(sn);
                remote.transact(1, data, reply, 0);
                reply.readException();
                String readString = reply.readString();
                return readString;
            } catch (Exception ex) {
            } finally {
                data.recycle();
                reply.recycle();
            }
            return null;
        }
    }
}

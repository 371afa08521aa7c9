/*
 * Binder proxy exposing two synchronous queries on one remote object: a device identifier string
 * and a boolean flag. Each call writes the interface token into a fresh request parcel, sends
 * transaction code 1, checks the reply for a remote exception and recycles both parcels. Any
 * failure yields null or false rather than an exception.
 */
package com.kwad.sdk.core.oaid2;

import app.util.codec.StringDecryptKt;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface DeviceIdService extends IInterface {
    final class DeviceIdProxy implements DeviceIdService {
        private IBinder remote;

        public DeviceIdProxy(IBinder remote) {
            this.remote = remote;
        }

        public String getDeviceId() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecryptKt.decryptString(new byte[]{}, 244));
                remote.transact(1, data, reply, 0);
                // readException rethrows an exception that the remote side wrote into the reply,
                // and the catch turns it into a null result.
                reply.readException();
                return reply.readString();
            } catch (Exception e) {
            } finally {
                data.recycle();
                reply.recycle();
            }
            return null;
        }

        public boolean isTrackingEnabled() {
            boolean result = false;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecryptKt.decryptString(new byte[]{}, 128));
                remote.transact(1, data, reply, 0);
                reply.readException();
                // A reply integer of 0 maps to true; any other value, or a failed call, leaves the
                // result false.
                if (reply.readInt() == 0) {
                    result = true;
                }
            } catch (Exception e) {
            } finally {
                data.recycle();
                reply.recycle();
            }
            return result;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }
    }
}

/*
 * Server-side Binder stub that receives callbacks from a remote process. onTransact dispatches by
 * transaction code. Code 1 consumes a fixed sequence of primitive values and only acknowledges
 * them. Code 2 unpacks an integer and an optional Bundle and passes them to the subclass's
 * onEvent. INTERFACE_TRANSACTION is answered with a descriptor string.
 */
package com.kwad.sdk.core.oaid2;

import app.util.codec.StringDecryptKt;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.u.boh.StringDecoder;

public interface ResultCallback extends IInterface {
    abstract class ResultCallbackStub extends Binder implements ResultCallback {

        public ResultCallbackStub() {
            // Attaching the interface lets queryLocalInterface return this object directly when
            // the caller and the stub share a process.
            attachInterface(this, StringDecoder.decode(new byte[]{}, 51));
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface(StringDecryptKt.decryptString(new byte[]{}, 194));
                // the payload is read and discarded
                data.readInt();
                data.readLong();
                data.readInt();
                data.readFloat();
                data.readDouble();
                data.readString();
                reply.writeNoException();
                return true;
            } else if (code == 2) {
                data.enforceInterface(StringDecryptKt.decryptString(new byte[]{}, 234));
                int code0 = data.readInt();
                // A leading int says whether a Bundle follows: 0 means null, and any other value
                // means the Bundle is parcelled right after it.
                Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                this.onEvent(code0, bundle);
                reply.writeNoException();
                return true;
            } else {
                // Codes other than 1, 2 and INTERFACE_TRANSACTION go to Binder's default handling.
                if (code != INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(StringDecryptKt.decryptString(new byte[]{}, 210));
                return true;
            }
        }

        public abstract void onEvent(int i, Bundle bundle);

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

}

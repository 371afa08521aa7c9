/*
 * Receives Binder calls and unpacks them into two callbacks that subclasses implement. Transaction
 * 1 carries an int, long, boolean, float, double and string; transaction 2 carries an int and an
 * optional Bundle. The stub attaches itself under a descriptor when built, so a lookup in the same
 * process gets the stub itself.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.u.boh.StringDecoder;

public interface IPrimitiveCallback extends IInterface {
    void notifyBundle(int intValue, Bundle bundle);

    void notifyPrimitives(int intValue, long longValue, boolean boolValue, float floatValue, double doubleValue, String stringValue);

    public static abstract class PrimitiveCallbackStub extends Binder implements IPrimitiveCallback {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        public PrimitiveCallbackStub() {
            // Attaching here makes queryLocalInterface on this binder return the stub instead of
            // needing a proxy.
            attachInterface(this, StringDecoder.decode(new byte[]{}, 89));
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = StringDecoder.decode(new byte[]{}, 201);
            if (code == 1) {
                data.enforceInterface(descriptor);
                // Arguments must be read in the exact order the caller wrote them; the boolean
                // travels as an int, and any nonzero value means true.
                notifyPrimitives(data.readInt(), data.readLong(), data.readInt() != 0, data.readFloat(), data.readDouble(), data.readString());
                reply.writeNoException();
                return true;
            } else if (code != 2) {
                // INTERFACE_TRANSACTION is answered with the descriptor string; every other
                // unknown code falls to Binder's default handling.
                if (code != IBinder.INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(descriptor);
                return true;
            } else {
                data.enforceInterface(descriptor);
                // A leading int marks whether a Bundle follows: zero passes null, and any other
                // value parses the Bundle from the rest of the parcel.
                notifyBundle(data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            }
        }
    }
}

/*
 * Client side of a Binder interface that returns one string. asInterface picks the same-process
 * implementation or wraps a remote binder in a proxy. The proxy's fetchString sends transaction 1
 * with no arguments and reads the string from the reply.
 */
package com.bytedance.dr.aidl;

import app.util.codec.StringDecryptKt;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IStringProvider extends IInterface {
    public static abstract class ProviderStub extends Binder implements IStringProvider {
        public static IStringProvider asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface(StringDecryptKt.decryptString(new byte[]{}, 119));
            // Without a local IStringProvider, the binder is wrapped so that calls go across the
            // process boundary.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IStringProvider)) {
                return new ProviderProxy(binder);
            }
            return (IStringProvider) queryLocalInterface;
        }

        public static class ProviderProxy implements IStringProvider {
            public IBinder remote;

            public ProviderProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            public String fetchString() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // The interface token lets the receiving stub check that the call is meant for
                    // this interface before it reads any data.
                    obtain.writeInterfaceToken(StringDecryptKt.decryptString(new byte[]{}, 220));
                    this.remote.transact(1, obtain, obtain2, 0);
                    // Rethrows any exception the remote side wrote to the reply before the string
                    // is read.
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    // Both parcels go back to the pool whether the call returns or throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}

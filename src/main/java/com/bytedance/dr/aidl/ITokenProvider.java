/*
 * Client side of a Binder interface that returns a token string. asInterface returns the local
 * implementation or a proxy. The proxy sends transaction 1 carrying only the interface token and
 * reads one string back. A static default implementation, shared across proxies, handles calls
 * that the remote binder reports as unhandled.
 */
package com.bytedance.dr.aidl;

import app.util.codec.StringDecryptKt;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.u.boh.StringDecoder;

public interface ITokenProvider extends IInterface {
    public static abstract class TokenProviderStub extends Binder implements ITokenProvider {
        public static ITokenProvider getDefaultImpl() {
            // Returns null unless TokenProviderProxy.sDefaultImpl has been assigned.
            return TokenProviderProxy.sDefaultImpl;
        }

        public static ITokenProvider asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface(StringDecryptKt.decryptString(new byte[]{}, 214));
            // Each miss on the local lookup creates a new proxy around the remote binder.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ITokenProvider)) {
                return new TokenProviderProxy(binder);
            }
            return (ITokenProvider) queryLocalInterface;
        }

        public static class TokenProviderProxy implements ITokenProvider {
            /**
             * Shared fallback for every proxy; it must be a TokenProviderProxy, because
             * fetchString casts it to that type before delegating.
             */
            public static ITokenProvider sDefaultImpl;
            public IBinder remote;

            public TokenProviderProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            public String fetchString() throws RemoteException {
                String str;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 119));
                    // A false return from transact means the remote did not handle code 1. With a
                    // default set, the reply is ignored and the default's fetchString supplies the
                    // string; otherwise any remote exception is rethrown before the string is
                    // read.
                    if (this.remote.transact(1, obtain, obtain2, 0) || TokenProviderStub.getDefaultImpl() == null) {
                        obtain2.readException();
                        str = obtain2.readString();
                    } else {
                        // Unhandled remotely: delegate to the registered default proxy.
                        str = ((TokenProviderProxy) TokenProviderStub.getDefaultImpl()).fetchString();
                    }
                    return str;
                } finally {
                    // Recycling in finally returns both parcels to the pool even when
                    // readException or the fallback throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}

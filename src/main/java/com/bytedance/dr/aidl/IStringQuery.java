/*
 * Client side of a Binder interface that maps one string to another. asInterface yields the local
 * implementation or a proxy. The proxy writes the token and the argument, sends transaction 2, and
 * reads the string result. A static default shared by all proxies can answer calls that the remote
 * side does not handle.
 */
package com.bytedance.dr.aidl;

import app.util.codec.StringDecryptKt;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.u.boh.StringDecoder;

public interface IStringQuery extends IInterface {
    public static abstract class QueryStub extends Binder implements IStringQuery {
        public static IStringQuery getDefaultImpl() {
            // Returns null until code assigns QueryProxy.sDefaultImpl.
            return QueryProxy.sDefaultImpl;
        }

        public static IStringQuery asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface(StringDecryptKt.decryptString(new byte[]{}, 237));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IStringQuery)) {
                return new QueryProxy(binder);
            }
            return (IStringQuery) queryLocalInterface;
        }

        public static class QueryProxy implements IStringQuery {
            /**
             * Process-wide fallback; it must be a QueryProxy, because the fallback path casts it
             * to that type.
             */
            public static IStringQuery sDefaultImpl;
            public IBinder remote;

            public QueryProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            public String queryString(String str) throws RemoteException {
                String str2;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 118));
                    obtain.writeString(str);
                    // When transact returns false, the remote did not handle code 2. Only then,
                    // and only if a default is set, is the reply skipped and the default asked
                    // with the same argument.
                    if (this.remote.transact(2, obtain, obtain2, 0) || QueryStub.getDefaultImpl() == null) {
                        obtain2.readException();
                        str2 = obtain2.readString();
                    } else {
                        // Unhandled remotely: delegate to the registered default proxy.
                        str2 = ((QueryProxy) QueryStub.getDefaultImpl()).queryString(str);
                    }
                    return str2;
                } finally {
                    // Both parcels are recycled on every path, including when the remote call or
                    // the fallback throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}

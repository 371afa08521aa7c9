/*
 * Reads an identifier and a limit flag from a remote service by sending two raw Binder
 * transactions on the service's proxy, one for each value. asInterface turns the bound IBinder
 * into an IPingService. readIdAndLimit then queries transaction 1 for the id string and
 * transaction 2 for the flag, and pairs the two results.
 */
package com.bytedance.dr.impl;

import app.util.codec.StringDecryptKt;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

import com.bytedance.bdtracker.ServiceTask;
import com.bytedance.dr.aidl.IPingService;
import com.u.boh.StringDecoder;

public class BinderIdReader implements ServiceTask.Converter<IPingService, Pair<String, Boolean>> {

    public BinderIdReader(OaidImpl oaidImpl) {
    }

    @Override
    public IPingService asInterface(IBinder iBinder) {
        return IPingService.PingServiceStub.asInterface(iBinder);
    }

    @Override
    public Pair<String, Boolean> readIdAndLimit(IPingService pingService) throws RemoteException {
        // A null service yields a null result instead of a Pair, so callers must check for null.
        if (pingService == null) {
            return null;
        }
        // The cast gives direct access to the proxy's remote binder; a service object that is not
        // this proxy type would throw ClassCastException.
        IPingService.PingServiceStub.PingServiceProxy proxy = (IPingService.PingServiceStub.PingServiceProxy) pingService;
        // transaction 1 returns the id
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String id;
        try {
            byte[] token = new byte[]{115, 28, 115, 80, 45, 124, 10, -56, -101, -39, -124, 109, 64, 100, 98, -112,
                    102, -105, 86, 86, -80, -57, 92, -5, -73, 29, 0, 1, -20, 32, -90, -20, -102, -61, -30, 58, -5,
                    113, -58, 115, 39, -46, -58, -26, 75, -61, -78, 16, -30, 92, -41, -95, -116};
            // The interface token is written first so that the receiving side's interface check
            // sees it ahead of any payload.
            data.writeInterfaceToken(StringDecoder.decode(token, 162));
            proxy.remote.transact(1, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply before the id is read.
            reply.readException();
            id = reply.readString();
        } finally {
            // Recycling in finally returns both parcels to the pool even when transact or
            // readException throws.
            reply.recycle();
            data.recycle();
        }
        // transaction 2 returns the limit flag
        Parcel limitData = Parcel.obtain();
        Parcel limitReply = Parcel.obtain();
        boolean limited;
        try {
            limitData.writeInterfaceToken(StringDecryptKt.decryptString(new byte[]{}, 157));
            proxy.remote.transact(2, limitData, limitReply, 0);
            limitReply.readException();
            // Any non-zero int counts as limited, for example 1 gives true and 0 gives false.
            limited = limitReply.readInt() != 0;
        } finally {
            limitReply.recycle();
            limitData.recycle();
        }
        return new Pair<String, Boolean>(id, limited);
    }
}

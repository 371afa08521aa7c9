/*
 * Reads the OAID from a service addressed by explicit package and class name, through a single
 * Binder transaction. BaseOaidProvider receives a string through the constructor, then uses
 * createIntent and createCallback to bind the service. The converter makes the bound IBinder into
 * an IHeartbeat proxy and reads one string reply.
 */
package com.bytedance.dr.impl;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.bdtracker.ServiceTask;
import com.bytedance.dr.aidl.IHeartbeat;
import com.u.boh.StringDecoder;

/**
 * Reads the OAID from a bound service.
 */
public final class ServiceBinderOaidApi extends BaseOaidProvider<IHeartbeat> {
    public ServiceBinderOaidApi() {
        // Hands a fixed string to BaseOaidProvider; how it is used is decided there.
        super(StringDecoder.decode(new byte[]{}, 46));
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        // setClassName takes the package first, then the class, and names one exact component.
        intent.setClassName(StringDecryptKt.decryptString(new byte[]{}, 6), StringDecoder.decode(new byte[]{}, 153));
        return intent;
    }

    @Override
    public ServiceTask.Converter<IHeartbeat, String> createCallback() {
        return new ServiceTask.Converter<IHeartbeat, String>() {
            @Override
            public IHeartbeat asInterface(IBinder iBinder) {
                return IHeartbeat.HeartbeatStub.asInterface(iBinder);
            }

            @Override
            public String readIdAndLimit(IHeartbeat heartbeat) throws RemoteException {
                // A null interface yields a null id.
                if (heartbeat == null) {
                    return null;
                }
                IHeartbeat.HeartbeatStub.HeartbeatProxy proxy = (IHeartbeat.HeartbeatStub.HeartbeatProxy) heartbeat;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 228));
                    // Transaction 1 is sent with flags 0, so the call waits for the reply.
                    proxy.remote.transact(1, data, reply, 0);
                    reply.readException();
                    // The string is returned from inside try; finally still recycles both parcels
                    // after it has been read.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        };
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 205);
    }
}

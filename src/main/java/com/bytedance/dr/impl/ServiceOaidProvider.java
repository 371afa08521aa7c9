/*
 * Reads an OAID from a vendor service bound by an explicit action and component. The converter
 * casts the bound IBinder to an IAckListener proxy and issues one raw binder transaction on it,
 * writing the interface token, waiting for the reply, rethrowing any remote exception and reading
 * back a single string. The base provider is built with a fixed identifier passed to its
 * constructor.
 */
package com.bytedance.dr.impl;

import app.util.codec.StringDecryptKt;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.bdtracker.ServiceTask;
import com.bytedance.dr.aidl.IAckListener;
import com.u.boh.StringDecoder;

public final class ServiceOaidProvider extends BaseOaidProvider<IAckListener> {
    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        // The action and the explicit component together select the remote service.
        intent.setAction(StringDecryptKt.decrypt(new byte[]{}, 230));
        intent.setComponent(new ComponentName(StringDecryptKt.decrypt(new byte[]{}, 164),
                StringDecoder.decode(new byte[]{}, 83)));
        return intent;
    }

    @Override
    public ServiceTask.Converter<IAckListener, String> createConverter() {
        return new ServiceTask.Converter<IAckListener, String>() {


            @Override
            public IAckListener asInterface(IBinder binder) {
                return IAckListener.AckListenerStub.asInterface(binder);
            }

            @Override
            public String call(IAckListener service) throws RemoteException {
                // Returns null instead of failing when no service was bound.
                if (service == null) {
                    return null;
                }

                // Transaction 3 is issued directly on the proxy's binder
                Parcel _data = Parcel.obtain();
                // Both parcels come from the pool and must be recycled, which the finally block
                // does.
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    // The interface token must match what the remote stub enforces, or the call is
                    // rejected.
                    _data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 252));
                    ((IAckListener.AckListenerStub.AckListenerProxy)service).remote.transact(3, _data, _reply, 0);
                    // Flags 0 make this a synchronous call, so the reply is filled in before
                    // readException runs; readException rethrows a remote failure before any
                    // string is read.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    // Recycling runs on success and on exception, so neither parcel is leaked when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        };
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 248);
    }



    public ServiceOaidProvider() {
        // Supplies a fixed identifier to the base provider.
        super(StringDecoder.decode(new byte[]{}, 153));
    }

}

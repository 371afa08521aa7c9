/*
 * Obtains the OAID and limit flag from a bound service by registering two callback objects with it
 * rather than by reading return values. getOaid runs a ServiceTask with the intent from
 * createIntent and the converter from createCallback. The converter sends transaction 2 with the
 * string callback and transaction 3 with the boolean callback. Once run returns, getOaid reads the
 * results from the callbacks' fields, which are the state the converter and getOaid share.
 */
package com.bytedance.dr.impl;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.ServiceTask;
import com.bytedance.bdtracker.StringBuilderFactory;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.IStatusCallback;
import com.bytedance.dr.honor.BooleanResultCallback;
import com.bytedance.dr.honor.StringResultCallback;
import com.u.boh.StringDecoder;

public class HonorOaidApi extends BaseOaidProvider<IStatusCallback> {
    /**
     * Both callbacks live as long as this object; the remote service writes into them, and getOaid
     * reads them afterwards.
     */
    public final StringResultCallback honorServiceOne = new StringResultCallback();
    public final BooleanResultCallback honorServiceTwo = new BooleanResultCallback();

    public HonorOaidApi() {
        super(StringDecryptKt.decryptString(new byte[]{}, 255));
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 160);
    }

    @Override
    public Intent createIntent(Context context) {
        // Action and package together aim the intent at one specific service.
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(new byte[]{}, 234));
        intent.setPackage(StringDecoder.decode(new byte[]{}, 130));
        return intent;
    }

    @Override
    public ServiceTask.Converter<IStatusCallback, String> createCallback() {
        return new ServiceTask.Converter<IStatusCallback, String>() {
            @Override
            public IStatusCallback asInterface(IBinder iBinder) {
                return IStatusCallback.StatusCallbackStub.asInterface(iBinder);
            }

            @Override
            public String readIdAndLimit(IStatusCallback statusCallback) throws RemoteException {
                // When the binder could not be converted, no callbacks are registered, so the
                // result fields keep whatever values they already held.
                if (statusCallback == null) {
                    LoggerImpl.global().error(StringDecryptKt.decryptString(new byte[]{}, 52));
                    return null;
                }
                // register the result callbacks with the remote service
                IInterface stringCallback = honorServiceOne;
                // The cast exposes the proxy's raw remote binder so that transactions can be sent
                // by code number.
                IStatusCallback.StatusCallbackStub.StatusCallbackProxy proxy = (IStatusCallback.StatusCallbackStub.StatusCallbackProxy) statusCallback;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 151));
                    // Sends the callback's binder so the service can call back into this process;
                    // a null callback is written as a null binder.
                    data.writeStrongBinder(stringCallback != null ? stringCallback.asBinder() : null);
                    proxy.remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                IInterface booleanCallback = honorServiceTwo;
                Parcel secondData = Parcel.obtain();
                Parcel secondReply = Parcel.obtain();
                try {
                    secondData.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 173));
                    secondData.writeStrongBinder(booleanCallback != null ? booleanCallback.asBinder() : null);
                    // Transaction 3 registers the boolean callback after transaction 2 has
                    // registered the string one.
                    proxy.remote.transact(3, secondData, secondReply, 0);
                    secondReply.readException();
                } finally {
                    secondReply.recycle();
                    secondData.recycle();
                }
                // The empty string only signals that both registrations went through; the actual
                // values arrive through the callbacks.
                return "";
            }
        };
    }

    @Override
    public OaidApi.Result getOaid(Context context) {
        ServiceTask<IStatusCallback, String> serviceWorker = new ServiceTask<IStatusCallback, String>(context, createIntent(context), createCallback());
        // The callback fields are read right after run returns, so the result holds whatever the
        // callbacks have stored by then.
        serviceWorker.run();
        OaidApi.Result result = new OaidApi.Result();
        result.oaid = honorServiceOne.stringValue;
        result.limited = honorServiceTwo.booleanValue;
        // Logs the OAID that was read, appended to a fixed prefix.
        LoggerImpl.global().debug(StringDecoder.decode(new byte[]{}, 26), StringBuilderFactory.create(StringDecryptKt.decryptString(new byte[]{}, 231)).append(result.oaid).toString());
        return result;
    }
}

/*
 * Supplies BaseOaidProvider with what it needs for a service-backed OAID lookup. createIntent
 * names the target component by explicit package and class. The callback turns the returned
 * IBinder into an IStringProvider and calls fetchString on it to produce the OAID string.
 */
package com.bytedance.dr.impl;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.bytedance.bdtracker.ServiceTask;
import com.bytedance.dr.aidl.IStringProvider;
import com.u.boh.StringDecoder;

public final class ServiceOaidApi extends BaseOaidProvider<IStringProvider> {

    public ServiceOaidApi() {
        super(StringDecryptKt.decryptString(new byte[]{}, 13));
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        // Both the package and the class name come from decoded strings; no action is set, so the
        // component alone selects the service.
        intent.setClassName(StringDecryptKt.decryptString(new byte[]{}, 35),
                StringDecoder.decode(new byte[]{}, 65));
        return intent;
    }

    @Override
    public ServiceTask.Callback<IStringProvider, String> createCallback() {
        return new ServiceTask.Callback<IStringProvider, String>() {
            @Override
            public IStringProvider asInterface(IBinder iBinder) {
                return IStringProvider.ProviderStub.asInterface(iBinder);
            }

            @Override
            public String call(IStringProvider stringProvider) throws RemoteException {
                // The cast relies on asInterface having returned a ProviderProxy, because
                // fetchString is called on that type.
                return ((IStringProvider.ProviderStub.ProviderProxy) stringProvider).fetchString();
            }
        };
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 35);
    }

}

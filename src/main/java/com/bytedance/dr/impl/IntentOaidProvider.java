/*
 * Fetches the OAID from a system service that is reached through an explicit intent carrying the
 * caller's package name. createIntent builds the bind intent, and the converter turns the returned
 * IBinder into an ITokenProvider and asks its proxy for a string. getOaid first fires a separate
 * startService request with a boolean extra, then hands off to the base provider's getOaid
 * regardless of whether that start succeeded.
 */
package com.bytedance.dr.impl;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.ServiceTask;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.ITokenProvider;
import com.u.boh.StringDecoder;

public final class IntentOaidProvider extends BaseOaidProvider<ITokenProvider> {
    public IntentOaidProvider() {
        // Passes a fixed identifier string to the base provider.
        super(StringDecoder.decode(new byte[]{}, 178));
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClassName(StringDecoder.decode(new byte[]{}, 161), StringDecryptKt.decrypt(new byte[]{}, 22));
        intent.setAction(StringDecryptKt.decrypt(new byte[]{}, 58));

        // The caller's own package name goes into the intent so the remote service can see who is
        // asking.
        String packageName = context.getPackageName();
        intent.putExtra(StringDecryptKt.decrypt(new byte[]{}, 199), packageName);
        return intent;
    }

    @Override
    public ServiceTask.Converter<ITokenProvider, String> createConverter() {
        return new ServiceTask.Converter<ITokenProvider, String>() {

            @Override
            public ITokenProvider asInterface(IBinder binder) {
                return ITokenProvider.TokenProviderStub.asInterface(binder);
            }

            @Override
            public String call(ITokenProvider service) throws RemoteException {
                // A missing service yields null rather than an exception.
                if (service == null) {
                    return null;
                }
                // Assumes asInterface returned the proxy type; the remote fetchString result is
                // returned unchanged, null included.
                return ((ITokenProvider.TokenProviderStub.TokenProviderProxy) service).fetchString();
            }
        };
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 114);
    }

    @Override
    public OaidApi.OaidResult getOaid(@NonNull Context context) {
        String packageName = context.getPackageName();
        Intent intent = new Intent();
        intent.setClassName(StringDecoder.decode(new byte[]{}, 174), StringDecoder.decode(new byte[]{}, 181));
        intent.setAction(StringDecoder.decode(new byte[]{}, 94));

        intent.putExtra(StringDecryptKt.decrypt(new byte[]{}, 82), packageName);
        try {
            // The boolean extra is set inside the try so that any failure while starting the
            // service is caught together with startService.
            intent.putExtra(StringDecryptKt.decrypt(new byte[]{}, 54), true);
            context.startService(intent);
        } catch (Exception e) {
            LoggerImpl
                .global()
                .error(
                    1,
                    StringDecryptKt.decrypt(new byte[]{}, 155), e);
        }
        // Always reached, so the returned result comes from the base provider, not from the
        // started service.
        return super.getOaid(context);
    }
}

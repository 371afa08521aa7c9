/*
 * Gets the OAID first from a global system setting and otherwise from a bound query service.
 * getOaid reads the setting on API 17 and up and returns it at once when non-empty; otherwise, or
 * on any error, it defers to the base provider. The converter asks the bound IStringQuery proxy
 * for a string keyed by the package name of the Context stored at construction.
 */
package com.bytedance.dr.impl;

import app.util.codec.StringDecryptKt;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.bdtracker.ServiceTask;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.IStringQuery;
import com.u.boh.StringDecoder;

public class SettingsOaidProvider extends BaseOaidProvider<IStringQuery> {
    /**
     * Held for the converter, whose call reads the package name from this field rather than from
     * the Context passed to createIntent.
     */
    public final Context context;

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        // Only a component is set, with no action, so binding relies on the explicit target.
        intent.setComponent(new ComponentName(StringDecoder.decode(new byte[]{}, 32),
                StringDecoder.decode(new byte[]{}, 54)));
        return intent;
    }

    @Override
    public ServiceTask.Converter<IStringQuery, String> createConverter() {
        return new ServiceTask.Converter<IStringQuery, String>() {


            @Override
            public IStringQuery asInterface(IBinder binder) {
                return IStringQuery.QueryStub.asInterface(binder);
            }

            @Override
            public String call(IStringQuery service) throws RemoteException {

                // No bound service gives null.
                if (service == null) {
                    return null;
                }
                // Context here is the stored field, since createConverter takes no parameter.
                String packageName = context.getPackageName();
                return ((IStringQuery.QueryStub.QueryProxy) service).queryString(packageName);
            }
        };
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 128);
    }

    @Override
    public OaidApi.OaidResult getOaid(@NonNull Context context) {
        try {
            // Below API 17 the settings lookup is skipped entirely.
            if (Build.VERSION.SDK_INT >= 17) {

                String id = Settings.Global.getString(context.getContentResolver(),
                        StringDecoder.decode(new byte[]{}, 105));
                // Only oaid is filled; other result fields keep their defaults.
                if (!TextUtils.isEmpty(id)) {
                    OaidApi.OaidResult result = new OaidApi.OaidResult();
                    result.oaid = id;
                    return result;
                }
            }
        } catch (Throwable e) {
            // Errors are printed and swallowed so the base lookup still runs.
            e.printStackTrace();
        }

        return super.getOaid(context);
    }

    public SettingsOaidProvider(Context context) {
        // The context must be set here because the converter depends on it.
        super(StringDecryptKt.decrypt(new byte[]{}, 54));
        this.context = context;
    }
}

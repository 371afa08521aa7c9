/*
 * Reads the OAID from a content provider after checking that its authority resolves through
 * PackageManager. getOaid queries the provider with one selection argument and takes the id from a
 * named column of the first row. A null cursor or any Throwable yields null, while a missing
 * column yields a Result with a null oaid.
 */
package com.bytedance.dr.impl;

import app.util.codec.StringDecryptKt;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.IoUtils;
import com.bytedance.bdtracker.ParamCallable;
import com.bytedance.dr.OaidApi;
import com.u.boh.StringDecoder;

public final class ProviderOaidApi implements OaidApi {
    /**
     * Per-instance check; the Context is expected in params[0], and it reports whether the
     * authority resolves to an installed provider.
     */
    public final ParamCallable<Boolean> providerAvailable = new ParamCallable<Boolean>() {
        @Override
        public Boolean create(Object... params) {
            try {
                // An empty params array or a non-Context argument throws, which the catch below
                // turns into false.
                Context context = (Context) params[0];
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    ProviderInfo providerInfo = packageManager.resolveContentProvider(StringDecoder.decode(new byte[]{}, 6), 0);
                    return providerInfo != null;
                }
            } catch (Throwable e) {
                // ignore
            }
            return Boolean.FALSE;
        }
    };

    @Override
    public boolean support(Context context) {
        // A null context is rejected here, before the callable receives it.
        if (context == null) {
            return false;
        }
        return providerAvailable.get(context);

    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 52);
    }

    @Override
    public OaidApi.Result getOaid(@NonNull Context context) {
        Uri uri = Uri.parse(StringDecryptKt.decryptString(new byte[]{}, 219));
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // A selection argument is passed with a null selection string, so its use is left to
            // the provider.
            cursor = resolver.query(uri, null, null, new String[]{StringDecoder.decode(new byte[]{}, 128)}, null);
            // A null cursor skips the Result entirely and falls through to return null.
            if (cursor != null) {
                OaidApi.Result result = new OaidApi.Result();
                String oaid = null;
                if (!cursor.isClosed()) {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(StringDecryptKt.decryptString(new byte[]{}, 190));
                    // getColumnIndex returns -1 when the column is absent; oaid then stays null,
                    // but a Result is still returned.
                    if (columnIndex >= 0) {
                        oaid = cursor.getString(columnIndex);
                    }
                }
                result.oaid = oaid;
                return result;
            }
        } catch (Throwable e) {
            // Any Throwable, including one from an empty cursor, is logged, and the method ends by
            // returning null.
            LoggerImpl.global().error(1, StringDecryptKt.decryptString(new byte[]{}, 218), e);
        } finally {
            IoUtils.close(cursor);
        }
        return null;
    }
}

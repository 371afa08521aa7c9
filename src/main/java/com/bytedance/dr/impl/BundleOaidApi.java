/*
 * Fetches the OAID by invoking a content provider's call method, which returns a Bundle holding a
 * response code and the id. A missing provider, a null Bundle, a non-zero code or any exception
 * produces null. support limits use to API 29 and above.
 */
package com.bytedance.dr.impl;

import app.util.codec.StringDecryptKt;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.dr.OaidApi;
import com.u.boh.StringDecoder;

public final class BundleOaidApi implements OaidApi {
    @Override
    public String getName() {
        return StringDecryptKt.decryptString(new byte[]{}, 145);
    }

    @Override
    public OaidApi.Result getOaid(@NonNull Context context) {
        Bundle bundle;
        Uri uri = Uri.parse(StringDecryptKt.decryptString(new byte[]{}, 186));
        try {
            int api = Build.VERSION.SDK_INT;
            // Above API 17 a ContentProviderClient is acquired and released explicitly; at 17 or
            // below the resolver's own call method is used.
            if (api > 17) {
                ContentResolver resolver = context.getContentResolver();
                ContentProviderClient client = resolver.acquireContentProviderClient(uri);
                // A null client means no provider answers this URI, so there is nothing to query.
                if (client == null) {
                    return null;
                }
                bundle = client.call(StringDecryptKt.decryptString(new byte[]{}, 65), null, null);
                // close() is used from API 24 onward; older releases free the client through
                // release().
                if (api >= Build.VERSION_CODES.N) {
                    client.close();
                } else {
                    client.release();
                }
            } else {
                ContentResolver resolver = context.getContentResolver();
                bundle = resolver.call(uri, StringDecoder.decode(new byte[]{}, 18), null, null);
            }
            if (bundle == null) {
                return null;
            }
            // The default of -1 treats a Bundle without a code as a failure; only 0 counts as
            // success.
            int responseCode = bundle.getInt(StringDecoder.decode(new byte[]{}, 74), -1);
            if (responseCode != 0) {
                String message = bundle.getString(StringDecryptKt.decryptString(new byte[]{}, 9));
                if (!TextUtils.isEmpty(message)) {
                    // The provider's message is logged only when it is non-empty; the method
                    // returns null either way.
                    LoggerImpl.global().error(1, message);
                }
                return null;
            }
            // Only oaid is filled; limited keeps the Result default.
            OaidApi.Result result = new OaidApi.Result();
            result.oaid = bundle.getString(StringDecryptKt.decryptString(new byte[]{}, 197));
            return result;
        } catch (Exception e) {
            LoggerImpl.global().error(1, StringDecryptKt.decryptString(new byte[]{}, 142), e);
        }
        return null;
    }

    /***
     * 检测的话 <= Android 9 均不支持
     */
    @Override
    public boolean support(Context context) {
        // VERSION_CODES.P is 28, so only SDK 29 and higher are reported as supported.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.P;
    }

}

/*
 * Asks a content provider for an identifier through a provider call rather than a query, picking
 * the client API by SDK level. The returned bundle carries a status code and the identifier, and
 * the identifier is kept only when the status is 0. In every other case, or when an exception is
 * thrown, the empty string is returned.
 */
package com.kwad.sdk.core.e.oaid;

import app.util.codec.StringDecryptKt;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.u.boh.StringDecoder;

public final class OaidProviderReader {
    private Context mContext;

    public OaidProviderReader(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        Bundle call;
        String string;
        String str = "";
        try {
            Uri parse = Uri.parse(StringDecoder.decryptString(new byte[]{}, 109));
            // Above API 17 an explicit ContentProviderClient is acquired and released around the
            // call. At 17 or below, the resolver's own call method is used with a different
            // decoded method name.
            int i = Build.VERSION.SDK_INT;
            if (i > 17) {
                // If no provider matches the URI this returns null, so the next line throws and
                // the outer catch produces the empty result.
                ContentProviderClient acquireContentProviderClient = this.mContext.getContentResolver().acquireContentProviderClient(parse);
                call = acquireContentProviderClient.call(StringDecryptKt.decryptString(new byte[]{}, 12), null, null);
                // release() was superseded by close() on API 24
                if (i >= 24) {
                    acquireContentProviderClient.close();
                } else {
                    acquireContentProviderClient.release();
                }
            } else {
                call = this.mContext.getContentResolver().call(parse, StringDecryptKt.decryptString(new byte[]{}, 240), null, null);
            }
            if (call != null) {
                // a status code of 0 means the id in the bundle is valid
                if (call.getInt(StringDecryptKt.decryptString(new byte[]{}, 214), -1) == 0) {
                    str = call.getString(StringDecryptKt.decryptString(new byte[]{}, 102));
                }
                // A second string is read from the bundle whatever the status was.
                string = call.getString(StringDecoder.decryptString(new byte[]{}, 190));
                StringBuilder sb = new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 128));
                sb.append(str);
                sb.append(StringDecoder.decryptString(new byte[]{}, 112));
                sb.append(string);
            }
        } catch (Exception unused) {
        }
        return str;
    }
}

/*
 * Obtains an identifier by looking up a class by a decoded name and invoking a decoded method on
 * it with the context through ReflectUtils. It returns an empty string when the lookup or the call
 * throws.
 */
package com.kwad.sdk.core.e.oaid;

import app.util.codec.StringDecryptKt;

import android.content.Context;

import com.kwad.sdk.utils.ReflectUtils;
import com.u.boh.StringDecoder;

public final class OaidReflectReader {
    private Context mContext;

    public OaidReflectReader(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        try {
            // the id comes from a method on a class looked up by name at runtime
            str = (String) ReflectUtils.callMethod(ReflectUtils.forName(StringDecryptKt.decryptString(new byte[]{}, 100)), StringDecoder.decryptString(new byte[]{}, 109), this.mContext);
            StringBuilder sb = new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 26));
            sb.append(str);
        } catch (Exception unused) {
        }
        // A null returned by the invoked method is passed on as null, not turned into the empty
        // string.
        return str;
    }
}

/*
 * Gates a show on a record kept in SharedPreferences: it loads the stored record, asks a.h using
 * the configured interval and limit, and saves the updated record back only when the show is
 * allowed.
 */
package com.kwad.components.core.k;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.kwad.sdk.core.config.e;
import com.kwad.sdk.core.d.c;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class b {
    public static boolean Q(Context context) {
        boolean allowed;
        // Without a context nothing can be read, so the show is refused.
        if (context == null) {
            return false;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(StringDecryptKt.decryptString(new byte[]{}, 130), 0);
        a record = new a();
        if (sharedPreferences.contains(StringDecryptKt.decryptString(new byte[]{}, 193))) {
            String string = sharedPreferences.getString(StringDecryptKt.decryptString(new byte[]{}, 153), null);
            if (!TextUtils.isEmpty(string)) {
                try {
                    record.parseJson(new JSONObject(string));
                } catch (Exception e) {
                    // A bad stored value is only logged; the record keeps Ox at 0, so h treats it
                    // as a first show and allows it.
                    c.printStackTraceOnly(e);
                }
            }
            allowed = record.h(e.EJ(), e.EK());
            c.d(StringDecoder.decode(new byte[]{}, 201), StringDecoder.decode(new byte[]{}, 94) + allowed);
        } else {
            c.d(StringDecryptKt.decryptString(new byte[]{}, 7), StringDecryptKt.decryptString(new byte[]{}, 6));
            record.pE();
            allowed = true;
        }
        // A refusal leaves the stored record as it was, and h changes nothing in that case anyway.
        if (allowed) {
            sharedPreferences.edit().putString(StringDecryptKt.decryptString(new byte[]{}, 118), record.toJson().toString()).apply();
        }
        return allowed;
    }
}

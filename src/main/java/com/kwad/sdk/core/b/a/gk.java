/*
 * Copies a JavaBackTraceElement's declaring class and three boolean flags between the model and a
 * JSONObject, in both directions. a() casts the model and fills its fields from the object. b()
 * writes the non-default fields into the given object, or a new one, and returns it. b() leaves
 * out empty strings and false flags, and a() reads missing keys back as "" and false, so a round
 * trip keeps the same field values.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.crash.message.JavaBackTraceElement;
import com.kwad.sdk.utils.z;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class gk implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject object) {
        JavaBackTraceElement javaBackTraceElement = (JavaBackTraceElement) model;
        // A null source object leaves every field of the model as it was.
        if (object == null) {
            return;
        }
        javaBackTraceElement.mDeclaringClass = object.optString(StringDecryptKt.decryptString(new byte[0], 234));
        // optString turns a JSON null into the text "null", so that case is stored as an empty
        // string instead.
        if (JSONObject.NULL.toString().equals(javaBackTraceElement.mDeclaringClass)) {
            javaBackTraceElement.mDeclaringClass = "";
        }
        javaBackTraceElement.mIsTitle = object.optBoolean(StringDecryptKt.decryptString(new byte[0], 186));
        javaBackTraceElement.mIsCausedBy = object.optBoolean(StringDecryptKt.decryptString(new byte[0], 110));
        javaBackTraceElement.mIsNative = object.optBoolean(StringDecoder.decode(new byte[0], 164));
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject object) {
        JavaBackTraceElement javaBackTraceElement = (JavaBackTraceElement) model;
        // A caller can pass null here to get a freshly built object back.
        if (object == null) {
            object = new JSONObject();
        }
        if (!(javaBackTraceElement.mDeclaringClass == null || javaBackTraceElement.mDeclaringClass.equals(""))) {
            z.putValue(object, StringDecoder.decode(new byte[0], 223), javaBackTraceElement.mDeclaringClass);
        }
        if (javaBackTraceElement.mIsTitle) {
            z.putValue(object, StringDecryptKt.decryptString(new byte[0], 30), javaBackTraceElement.mIsTitle);
        }
        if (javaBackTraceElement.mIsCausedBy) {
            z.putValue(object, StringDecryptKt.decryptString(new byte[0], 42), javaBackTraceElement.mIsCausedBy);
        }
        if (javaBackTraceElement.mIsNative) {
            z.putValue(object, StringDecryptKt.decryptString(new byte[0], 35), javaBackTraceElement.mIsNative);
        }
        return object;
    }
}

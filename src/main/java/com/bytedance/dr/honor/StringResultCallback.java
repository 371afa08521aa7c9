/*
 * Receives a string from a remote service through an AIDL primitive-callback stub. Only
 * notifyBundle acts: when the status code is zero and a bundle is present it stores one string
 * entry in a public field, logging before and after; notifyPrimitives ignores its input.
 */
package com.bytedance.dr.honor;

import app.util.codec.StringDecryptKt;

import android.os.Bundle;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.MessageBuilder;
import com.bytedance.dr.aidl.IPrimitiveCallback;
import com.u.boh.StringDecoder;

public class StringResultCallback extends IPrimitiveCallback.PrimitiveCallbackStub {
    /**
     * Starts as an empty string; volatile so a value written by the callback thread is visible to
     * the reading thread.
     */
    public volatile String stringValue = "";

    @Override
    public void notifyPrimitives(
        int code, long v1, boolean v2, float v3, double v4, String v5
    ) {}

    @Override
    public void notifyBundle(int code, Bundle data) {
        LoggerImpl
            .global()
            .debug(StringDecoder.decode(new byte[]{}, 134) + code + StringDecryptKt.decrypt(new byte[]{}, 27) + data);
        // Failure codes and a null bundle keep whatever value was stored before.
        if (code != 0 || data == null) {
            return;
        }
        // Bundle.getString returns null for a missing key, so this can replace "" with null.
        stringValue = data.getString(StringDecoder.decode(new byte[]{}, 124));
        LoggerImpl
            .global()
            .debug(MessageBuilder.create(StringDecoder.decode(new byte[]{}, 166)).append(stringValue).toString());
    }
}

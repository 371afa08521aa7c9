/*
 * Reads the OAID from the first row of a content provider query. support depends on a system
 * property matching an expected value. A missing row, a missing column or a query failure leaves
 * oaid null, and a Result is still returned.
 */
package com.bytedance.dr.impl;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemProperties;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.IoUtils;
import com.bytedance.bdtracker.ParamCallable;
import com.bytedance.dr.OaidApi;
import com.u.boh.StringDecoder;

public final class PropertyOaidApi implements OaidApi {
    /**
     * Any Throwable from the property lookup, including linkage errors, falls back to
     * defaultValue.
     */
    public static String getSystemProperty(String key, String defaultValue) {
        try {
            return SystemProperties.get(key, defaultValue);
        } catch (Throwable t) {
            return defaultValue;
        }
    }

    /**
     * Shared static check: it reads the property with a default for when it is unset, then
     * compares it to a fixed expected string.
     */
    public static final ParamCallable<Boolean> propertyAvailable = new ParamCallable<Boolean>() {
        @Override
        public Boolean create(Object... params) {
            String value = getSystemProperty(StringDecryptKt.decryptString(new byte[]{}, 187), StringDecoder.decode(new byte[]{}, 224));
            return StringDecoder.decode(new byte[]{}, 234).equals(value);
        }
    };

    @Override
    public boolean support(Context context) {
        return propertyAvailable.get();
    }

    @Override
    public OaidApi.Result getOaid(@NonNull Context context) {
        OaidApi.Result result = new OaidApi.Result();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, 161));
        Cursor cursor = null;
        String oaid = null;
        if (uri != null) {
            try {
                cursor = context.getContentResolver().query(uri, null, null, null, null);
                // Only the first row is read; an empty or null cursor leaves oaid null.
                if (cursor != null && cursor.moveToNext()) {
                    // A missing column gives index -1; the exception that getString then raises is
                    // caught below and oaid stays null.
                    oaid = cursor.getString(cursor.getColumnIndex(StringDecryptKt.decryptString(new byte[]{}, 8)));
                }
            } catch (Exception e) {
                LoggerImpl.global().error(1, StringDecryptKt.decryptString(new byte[]{}, 185), e);
            } finally {
                // The cursor is closed on success and on failure.
                IoUtils.close(cursor);
            }
        }
        // Unlike the other providers, this one returns a Result with a null oaid instead of
        // returning null.
        result.oaid = oaid;
        return result;
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 156);
    }
}

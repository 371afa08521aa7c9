/*
 * Reads application metadata values through DeviceUtils.getMetaData. Each getter looks up one name
 * and, if that gives an empty value, looks up a second name built with withPrefix. getPrimaryValue
 * and getSecondaryValue then fall back to a fixed default. getOptionalValue has no such default.
 */
package app.util;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.text.TextUtils;

import com.u.boh.StringDecoder;

public class DeviceIdentifiers {
    public static final String KEY_ONE;
    public static final String KEY_THREE;
    public static final String KEY_TWO;

    static {
        byte[] bytes = {};
        KEY_ONE = StringDecoder.decode(bytes, 55);
        bytes = new byte[]{};
        KEY_TWO = StringDecryptKt.decryptString(bytes, 63);
        bytes = new byte[]{};
        KEY_THREE = StringDecryptKt.decryptString(bytes, 246);
    }

    public static String getPrimaryValue(Context context) {
        byte[] bytes = {};
        String meta = DeviceUtils.getMetaData(context, StringDecoder.decode(bytes, 104));
        if (TextUtils.isEmpty(meta)) {
            bytes = new byte[]{};
            // The second lookup runs only when the first name gave a null or empty value.
            meta = DeviceUtils.getMetaData(context, withPrefix(StringDecoder.decode(bytes, 172)));
        }
        if (TextUtils.isEmpty(meta)) {
            // The default applies only when both lookups come back empty.
            return StringDecoder.decode(new byte[]{}, 148);
        }
        return meta;
    }

    public static String getSecondaryValue(Context context) {
        byte[] bytes = {};
        String meta = DeviceUtils.getMetaData(context, StringDecoder.decode(bytes, 235));
        if (TextUtils.isEmpty(meta)) {
            bytes = new byte[]{};
            meta = DeviceUtils.getMetaData(context, withPrefix(StringDecoder.decode(bytes, 233)));
        }
        if (TextUtils.isEmpty(meta)) {
            return StringDecoder.decode(new byte[]{}, 56);
        }
        return meta;
    }

    public static String withPrefix(String name) {
        return ObfuscatedStrings.DECODED_112_FIRST + name;
    }

    public static String getOptionalValue(Context context) {
        byte[] bytes = {};
        String meta = DeviceUtils.getMetaData(context, StringDecryptKt.decryptString(bytes, 27));
        if (TextUtils.isEmpty(meta)) {
            bytes = new byte[]{};
            meta = DeviceUtils.getMetaData(context, withPrefix(StringDecoder.decode(bytes, 200)));
        }
        // Returns whatever the second lookup produced, which may be empty.
        return meta;
    }
}

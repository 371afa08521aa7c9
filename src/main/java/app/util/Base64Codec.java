package app.util;

import android.util.Base64;

/** Base64 text form of bytes, as StringCipher uses it (no line breaks). */
public final class Base64Codec {
    private Base64Codec() {
    }

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /** Returns null when the text is not Base64. */
    public static byte[] decode(String str) {
        try {
            return Base64.decode(str, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}

package app.nativead;

import android.util.Base64;

/**
 * Encodes the native ad request body for the wire (Base64, no line breaks).
 */
final class StringTable {

    private StringTable() {
    }

    static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}

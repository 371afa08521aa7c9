/*
 * Wraps Base64Codec: encrypt encodes the string's default-charset bytes, and decrypt reverses
 * this, returning "" when decoding gives null.
 */
package app.util;

public final class StringCipher {
    private StringCipher() {
        super();
    }

    public static String encrypt(String str) {
        return Base64Codec.encode(str.getBytes());
    }

    public static String decrypt(String str) {
        byte[] bytes = Base64Codec.decode(str);
        if(bytes != null) {
            return new String(bytes);
        }

        return "";
    }
}

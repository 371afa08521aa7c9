// Stand-in for the emptied string decoder: every form returns a short opaque token made from the
// key alone ("_" + key); it decodes nothing and restores no hidden text (see the README).
package com.u.boh;

public final class StringDecoder {

    private static final StringDecoder INSTANCE = new StringDecoder();

    private StringDecoder() {
    }

    /** The instance form a start hook calls under the name StringTable: getInstance().register(app). */
    public static StringDecoder getInstance() {
        return INSTANCE;
    }

    /** The table takes the app's context to read its strings; the tokens need none. */
    public void register(android.content.Context context) {
    }

    /** The token for a key: the same key always gives the same token. */
    public static String token(int key) {
        return "_" + key;
    }

    public static String decode(byte[] data, int key) {
        return token(key);
    }

    public static String decrypt(byte[] data, int key) {
        return token(key);
    }

    public static String decryptString(byte[] data, int key) {
        return token(key);
    }

    public static String decodeString(byte[] data, int key) {
        return token(key);
    }

    public static String decodeStr(byte[] data, int key) {
        return token(key);
    }

    public static String decodeStaticString(byte[] data, int key) {
        return token(key);
    }

    public static String nativeDecodeString(byte[] data, int key) {
        return token(key);
    }

    /** Callers use the result as text (concatenation, log messages), so it is a String too. */
    public static String decryptInt(byte[] data, int key) {
        return token(key);
    }

    public static String DeStr(byte[] data, int key) {
        return token(key);
    }

    public static String obscureFromEncoded(byte[] data, int key) {
        return token(key);
    }

    public static String oOoOOOO0(byte[] data, int key) {
        return token(key);
    }
}

/*
 * Shared pool of public static strings. Most are set at class initialization by
 * StringDecoder.decode or StringDecryptKt.decryptString, each called with an empty array and an
 * index. Three fields start as null. None of the fields is final, so any code can reassign them at
 * run time.
 */
package app.settings.store.keys.values;

import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;

public class ConfigKeys {

    public static String DECODED_122 = StringDecoder.decode(new byte[]{}, 122);

    public static String DECRYPTED_219 = StringDecryptKt.decryptString(new byte[]{}, 219);

    public static String DECODED_30 = StringDecoder.decode(new byte[]{}, 30);

    public static String DECRYPTED_29 = StringDecryptKt.decryptString(new byte[]{}, 29);

    public static String DECRYPTED_243 = StringDecryptKt.decryptString(new byte[]{}, 243);

    /**
     * Starts as null, so reading it before other code assigns it gives null.
     */
    public static String LATE_BOUND_KEY = null;

    public static String DECRYPTED_106 = StringDecryptKt.decryptString(new byte[]{}, 106);

    public static String DECODED_162 = StringDecoder.decode(new byte[]{}, 162);

    public static String DECODED_214 = StringDecoder.decode(new byte[]{}, 214);

    public static String DECRYPTED_105 = StringDecryptKt.decryptString(new byte[]{}, 105);
    public static String LATE_BOUND_NAME = null;
    public static String LATE_BOUND_VALUE = null;
    public static String DECODED_115 = StringDecoder.decode(new byte[]{}, 115);

    public static String DECRYPTED_166 = StringDecryptKt.decryptString(new byte[]{}, 166);

    public static String DECODED_129 = StringDecoder.decode(new byte[]{}, 129);

    public static String DECODED_55 = StringDecoder.decode(new byte[]{}, 55);

    /**
     * Index 162 is also used by DECODED_162, but that field goes through the other decoder.
     */
    public static String DECRYPTED_162 = StringDecryptKt.decryptString(new byte[]{}, 162);

    public static String DECRYPTED_2 = StringDecryptKt.decryptString(new byte[]{}, 2);
}

/*
 * Provides symmetric string encryption with one cipher, whose algorithm and transformation names
 * come from decoded strings. buildKey turns the text key into 16 bytes that serve as both key and
 * IV. encrypt returns the ciphertext as Base64 text. decrypt reverses it. Both return "" on any
 * failure instead of throwing.
 */
package app.util;

import app.util.codec.StringDecryptKt;

import android.text.TextUtils;
import android.util.Base64;

import com.u.boh.StringDecoder;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {
    private static final int KEY_LENGTH = 16;
    private static Charset CHARSET;
    private static final String RESERVED_VALUE;
    private static final String SPARE_VALUE;

    static {
        byte[] bytes = {};
        CHARSET = Charset.forName(StringDecryptKt.decryptString(bytes, 184));
        bytes = new byte[]{};
        RESERVED_VALUE = StringDecryptKt.decryptString(bytes, 58);
        bytes = new byte[]{};
        SPARE_VALUE = StringDecryptKt.decryptString(bytes, 215);
    }

    public static String encrypt(String plain, String key) {
        byte[] encryptBytes = encryptBytes(plain, key);
        if (encryptBytes != null) {
            // Flag 2 is Base64.NO_WRAP, so the output has no line breaks; decrypt decodes with the
            // same flag.
            return new String(Base64.encode(encryptBytes, 2));
        }
        return "";
    }

    private static byte[] encryptBytes(String plain, String key) {
        try {
            byte[] keyBytes = buildKey(key);
            byte[] bytes = {};
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, StringDecoder.decode(bytes, 244));
            bytes = new byte[]{};
            Cipher cipher = Cipher.getInstance(StringDecryptKt.decryptString(bytes, 78));
            // Mode 1 is Cipher.ENCRYPT_MODE, and the IV equals the normalised key bytes.
            cipher.init(1, keySpec, new IvParameterSpec(keyBytes));
            return cipher.doFinal(plain.getBytes(CHARSET));
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    private static byte[] decryptBytes(byte[] cipherData, String key) {
        try {
            byte[] keyBytes = buildKey(key);
            byte[] bytes = {};
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, StringDecoder.decode(bytes, 91));
            bytes = new byte[]{};
            Cipher cipher = Cipher.getInstance(StringDecryptKt.decryptString(bytes, 74));
            // Mode 2 is Cipher.DECRYPT_MODE; the key, IV and transformation must match
            // encryptBytes or doFinal fails.
            cipher.init(2, keySpec, new IvParameterSpec(keyBytes));
            return cipher.doFinal(cipherData);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decrypt(String encrypted, String key) {
        // Null or empty input yields "" before any decoding.
        if (TextUtils.isEmpty(encrypted)) return "";
        try {
            byte[] decode = Base64.decode(encrypted.getBytes(), 2);
            if (decode != null) {
                byte[] decrypted = decryptBytes(decode, key);
                if (decrypted != null) {
                    // This String uses the platform default charset, not CHARSET.
                    return new String(decrypted);
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    // The key bytes are cut or padded with '0' to 16 bytes; the result also serves as the IV.
    private static byte[] buildKey(String key) {
        // For example, key "abc" becomes a, b, c followed by thirteen '0' bytes, and a 20-byte key
        // keeps only its first 16 bytes.
        byte[] keyBytes = key.getBytes(CHARSET);
        byte[] result = new byte[KEY_LENGTH];
        for (int i = 0; i < KEY_LENGTH; i++) {
            if (keyBytes.length > i) {
                result[i] = keyBytes[i];
            } else {
                result[i] = '0';
            }
        }
        return result;
    }
}

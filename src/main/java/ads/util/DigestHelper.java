/*
 * Hashes a string's UTF-8 bytes with a message digest whose algorithm name is decoded at run time,
 * and returns the digest as hex text built byte by byte. If the digest cannot be created or run,
 * the error is logged through DebugLog and null is returned.
 */
package ads.util;

import com.u.boh.StringDecoder;

import app.util.codec.StringDecryptKt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class DigestHelper {
    public static String hexDigest(String s) {
        byte[] hash;
        try {
            byte[] key = {77, 9, 62};
            String alg = StringDecoder.decode(key, 232);
            MessageDigest digest = MessageDigest.getInstance(alg);
            hash = digest.digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (Throwable e) {
            byte[] key = {};
            String msg = app.util.codec.StringDecryptKt.decryptString(key, 148);

            DebugLog.logError(msg, e);
            return null;
        }

        StringBuilder hexBuilder = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            int i = (b & 0xff);
            // Integer.toHexString gives a single digit for values below 16, for example 0x0a
            // becomes a, so those bytes get a decoded prefix appended first.
            if (i < 16) {
                byte[] key1 = {};
                hexBuilder.append(app.util.codec.StringDecryptKt.decryptString(key1, 55));
            }
            hexBuilder.append(Integer.toHexString(i));
        }

        return hexBuilder.toString();
    }
}

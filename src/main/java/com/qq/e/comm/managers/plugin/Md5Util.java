/*
 * Turns byte arrays into two-entry-per-byte text and computes digests of strings and whole files,
 * rendered through toHex. toHex walks the array and hands each byte to byteToHex, which splits it
 * into two four-bit halves and looks both up in the shared sixteen-entry HEX_DIGITS table. md5
 * digests a string's bytes in one call, while fileMd5 streams a file through the digest in 16 KB
 * chunks; both pass the digest result to toHex.
 */
package com.qq.e.comm.managers.plugin;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public class Md5Util {
    /**
     * Lookup table read only by byteToHex; it must keep sixteen entries because indexes 0 through
     * 15 are used.
     */
    public static final String[] HEX_DIGITS = {com.u.boh.StringDecoder.decode(new byte[0], 220), app.util.codec.StringDecryptKt.decryptString(new byte[0], 210), app.util.codec.StringDecryptKt.decryptString(new byte[0], 138), com.u.boh.StringDecoder.decode(new byte[0], 61), app.util.codec.StringDecryptKt.decryptString(new byte[0], 241), com.u.boh.StringDecoder.decode(new byte[0], 82), app.util.codec.StringDecryptKt.decryptString(new byte[0], 136), app.util.codec.StringDecryptKt.decryptString(new byte[0], 157), com.u.boh.StringDecoder.decode(new byte[0], 13), app.util.codec.StringDecryptKt.decryptString(new byte[0], 143), com.u.boh.StringDecoder.decode(new byte[0], 33), com.u.boh.StringDecoder.decode(new byte[0], 51), com.u.boh.StringDecoder.decode(new byte[0], 121), com.u.boh.StringDecoder.decode(new byte[0], 6), app.util.codec.StringDecryptKt.decryptString(new byte[0], 195), app.util.codec.StringDecryptKt.decryptString(new byte[0], 236)};

    /**
     * Appends two table entries per input byte; an empty array yields an empty string, and a null
     * array throws.
     */
    public static String toHex(byte[] bytes) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            stringBuffer.append(byteToHex(bytes[i]));
        }
        return stringBuffer.toString();
    }

    public static String byteToHex(byte b) {
        int i = b;
        // Java bytes are signed, so negatives are shifted into 0..255; byte -1 becomes 255, giving
        // high 15 and low 15, and byte 60 gives high 3 and low 12.
        if (b < 0) {
            i = b + 256;
        }
        int high = i / 16;
        int low = i % 16;
        StringBuilder sb = new StringBuilder();
        String[] digits = HEX_DIGITS;
        sb.append(digits[high]);
        sb.append(digits[low]);
        return sb.toString();
    }

    public static String md5(String text) {
        String result = null;
        try {
            result = new String(text);
            // The digest algorithm and the charset for getBytes both come from decoded strings; if
            // either lookup fails, the catch returns the copied input text instead of a digest.
            return toHex(MessageDigest.getInstance(app.util.codec.StringDecryptKt.decryptString(new byte[0], 243)).digest(result.getBytes(com.u.boh.StringDecoder.decode(new byte[0], 6))));
        } catch (Exception e) {
            return result;
        }
    }

    public static String fileMd5(File file) {
        // A null or missing file yields the empty string rather than an exception, which
        // SignatureVerifier.matchesSignature treats as a failed match.
        if (file == null || !file.exists()) {
            return "";
        }
        FileInputStream fileInputStream = null;
        try {
            MessageDigest instance = MessageDigest.getInstance(com.u.boh.StringDecoder.decode(new byte[0], 206));
            fileInputStream = new FileInputStream(file);
            byte[] buffer = new byte[16384];
            while (true) {
                int read = fileInputStream.read(buffer);
                // read returns -1 at end of stream, so any value of 0 or less ends the loop and
                // finalizes the digest.
                if (read > 0) {
                    instance.update(buffer, 0, read);
                } else {
                    String hex = toHex(instance.digest());
                    try {
                        fileInputStream.close();
                    } catch (Exception e) {
                    }
                    return hex;
                }
            }
        } catch (Exception e) {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception closeError) {
                }
            }
            // Read or digest errors also collapse to the empty string, after the stream is closed.
            return "";
        } catch (Throwable th) {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception closeError) {
                }
            }
            throw th;
        }
    }
}

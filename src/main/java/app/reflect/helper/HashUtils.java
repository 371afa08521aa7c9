/*
 * Computes message digests of strings and renders them as hex text in two ways. digestHex formats
 * each digest byte with Integer.toHexString and bit masks. digest2 instead passes the digest
 * through toHex and byteToHex, which index the hexDigits table by the high and low four bits of
 * each byte. The two public methods share only static constants, and neither throws: digestHex
 * prints the stack trace and returns an empty string, while digest2 returns whatever result holds
 * when the failure happens.
 */
package app.reflect.helper;

import com.u.boh.StringDecoder;

import app.util.codec.StringDecryptKt;

import java.security.MessageDigest;

public final class HashUtils {
    /**
     * Needs exactly 16 entries, because byteToHex indexes it with values from 0 to 15.
     */
    private static final String[] hexDigits = {StringDecryptKt.decryptString(new byte[] {}, 132),
            StringDecoder.decryptString(new byte[] {}, 124), StringDecoder.decryptString(new byte[] {}, 53),
            StringDecoder.decryptString(new byte[] {}, 233), StringDecoder.decryptString(new byte[] {}, 134),
            StringDecoder.decryptString(new byte[] {}, 45), StringDecoder.decryptString(new byte[] {}, 184),
            StringDecoder.decryptString(new byte[] {}, 233), StringDecoder.decryptString(new byte[] {}, 150),
            StringDecoder.decryptString(new byte[] {}, 177), StringDecoder.decryptString(new byte[] {}, 250),
            StringDecryptKt.decryptString(new byte[] {}, 72),
            StringDecryptKt.decryptString(new byte[] {}, 9),
            StringDecryptKt.decryptString(new byte[] {}, 188),
            StringDecoder.decryptString(new byte[] {}, 106), StringDecoder.decryptString(new byte[] {}, 76)};
    private static final int byteMask = 0xFF;           // Mask to extract the lower 8 bits of a byte
    private static final int signExtendMask = 0xFFFFFF00; // Sets the upper bits so toHexString always yields eight digits
    private static final int hexTrimIndex = 6;           // Index to skip the "ffffff" prefix in hex

    private HashUtils() {}

    // Hashes the string and returns the digest as lowercase hex, or "" on failure
    public static String digestHex(String value) {
        try {
            byte[] encoded = new byte[]{89, 121, 99, 81, 10};
            // The algorithm name is produced from encoded at call time; an unknown name raises
            // NoSuchAlgorithmException, which lands in the catch.
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecryptKt.decryptString(encoded, 71));
            // getBytes uses the platform default charset, so the digest depends on that default; a
            // null value throws here and ends in the empty-string return.
            byte[] mdBytes = messageDigest.digest(value.getBytes());

            StringBuilder hexBuilder = new StringBuilder();
            for (byte mdByte : mdBytes) {
                // Example: byte -1 becomes 0xFF after masking, 0xFFFFFFFF after the OR, "ffffffff"
                // as text and "ff" after the cut; byte 10 gives "ffffff0a" and then "0a", so every
                // byte becomes exactly two digits.
                String hexChar = Integer.toHexString(signExtendMask | (mdByte & byteMask)).substring(6);
                hexBuilder.append(hexChar);
            }
            return hexBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    /**
     * Appends byteToHex output for each byte in order; an empty array gives an empty string.
     */
    private static String toHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            sb.append(byteToHex(bytes[i]));
        }
        return sb.toString();
    }


    // Hashes the string and maps each byte through the hex digit table; failures are ignored
    public static String digest2(String value) {
        // If value is null the String constructor throws and null is returned; if the digest
        // lookup fails after the copy, the unhashed copy of value is returned instead.
        String result = null;
        try {
            result = new String(value);
            MessageDigest mDigest = MessageDigest
                    .getInstance(StringDecoder.decryptString(new byte[] {}, 77));
            byte[] bytes = mDigest.digest(result.getBytes());
            result = toHex(bytes);
        } catch (Exception e) {
        }
        return result;
    }


    private static String byteToHex(byte b) {
        int n = b;
        // Adding 256 moves the signed range -128..-1 to 128..255; for example, -1 becomes 255 and
        // -128 becomes 128.
        if (n < 0) {
            n = 256 + n;
        }
        // d1 is the high four bits and d2 the low four, both within 0..15: 255 gives 15 and 15,
        // and 42 gives 2 and 10.
        int d1 = n / 16;
        int d2 = n % 16;
        String[] h = HashUtils.hexDigits;
        return h[d1] + h[d2];
    }
}

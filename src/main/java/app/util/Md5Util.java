/*
 * Hashes strings with MessageDigest and renders the digest as hex by two paths: digestHex formats
 * each byte through Integer.toHexString, while md5 goes through bytesToHex and byteToHex, which
 * index the HEX_DIGITS table. Both encode input with the platform default charset and take
 * algorithm names from decoded strings. On failure digestHex returns "", while md5 returns its
 * unchanged input copy, or null for null input.
 */
package app.util;

import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;

import java.security.MessageDigest;

public final class Md5Util {
    /**
     * Sixteen one-character entries indexed by nibble value 0 to 15.
     */
    private static final String[] HEX_DIGITS = {
        StringDecryptKt.decrypt(new byte[]{}, 125), com.u.boh.StringDecoder.decryptString(new byte[]{-37}, 45),
        StringDecryptKt.decrypt(new byte[]{}, 106), StringDecryptKt.decrypt(new byte[]{}, 176), com.u.boh.StringDecoder.decryptString(new byte[]{-76}, 76), StringDecryptKt.decrypt(new byte[]{}, 77),
        com.u.boh.StringDecoder.decryptString(new byte[]{54}, 80), StringDecryptKt.decrypt(new byte[]{}, 36), com.u.boh.StringDecoder.decryptString(new byte[]{-22}, 185), com.u.boh.StringDecoder.decryptString(new byte[]{-119}, 134),
        com.u.boh.StringDecoder.decryptString(new byte[]{-15}, 178), com.u.boh.StringDecoder.decryptString(new byte[]{68}, 43), com.u.boh.StringDecoder.decryptString(new byte[]{-13}, 114), com.u.boh.StringDecoder.decryptString(new byte[]{70}, 177),
        com.u.boh.StringDecoder.decryptString(new byte[]{19}, 99), StringDecryptKt.decrypt(new byte[]{}, 44)};
    private static final int HEX_TRIM_START = 6;
    private static final int MASK_BYTE = 0xFF;
    private static final int MASK_HIGH_BYTES = 0xFFFFFF00;

    private Md5Util() {
    }

    public static String digestHex(final String input) {
        try {
            final MessageDigest digest = MessageDigest
                    .getInstance(StringDecryptKt.decrypt(new byte[]{122, 89, 109, 43, 10}, 164));
            final byte[] bytes = digest.digest(input.getBytes());
            final StringBuilder segment = new StringBuilder();
            for (final byte b : bytes) {
                // OR-ing in 0xFFFFFF00 makes toHexString always print 8 digits, so dropping the
                // first 6 leaves two with any leading zero: byte 0x05 gives "ffffff05", then "05".
                segment.append(Integer.toHexString(MASK_HIGH_BYTES | (b & MASK_BYTE)).substring(HEX_TRIM_START));
            }

            return segment.toString();
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    private static String bytesToHex(final byte[] bytes) {

        final StringBuffer retStr = new StringBuffer();

        for (int i = 0; i < bytes.length; i++) {

            retStr.append(byteToHex(bytes[i]));
        }

        return retStr.toString();

    }

    public static String md5(final String sourceStr) {

        String resultStr = null;
        try {
            // The copy is made before the digest, so if getInstance or digest throws, the original
            // text is returned rather than null.
            resultStr = new String(sourceStr);

            final MessageDigest md = MessageDigest.getInstance(StringDecryptKt.decrypt(new byte[]{}, 4));
            final byte[] results = md.digest(resultStr.getBytes());
            resultStr = bytesToHex(results);

        } catch (final Exception e) {

        }

        return resultStr;
    }

    /**
     * Shifts negative bytes up by 256 into 0 to 255, then splits them into high and low nibbles:
     * byte -1 becomes 255, giving indexes 15 and 15; byte 42 gives 2 and 10.
     */
    private static String byteToHex(final byte pByte) {

        int intD = pByte;
        if (intD < 0) {
            intD = intD + 256;
        }

        final int intD1 = intD / 16;
        final int intD2 = intD % 16;

        return HEX_DIGITS[intD1] + HEX_DIGITS[intD2];

    }
}

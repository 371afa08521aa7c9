/*
 * Turns bytes into lowercase hexadecimal text, two characters per byte with the high nibble first.
 * The one-argument form checks for null and delegates to the ranged form over the whole array.
 */
package com.bytedance.sdk.openadsdk.api.plugin.crypto;

import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;

public class HexEncoder {

    /**
     * Hexadecimal encoding table.
     */
    private static final char[] HEX_DIGITS = new char[]{
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    /**
     * 返回字节数组对应的hex字符串
     *
     * @return HEX编码字符串
     */
    public static String toHex(byte[] binaryData) {
        if (binaryData == null) {
            throw new NullPointerException(StringDecryptKt.decryptString(new byte[]{}, 17));
        }
        return toHex(binaryData, 0, binaryData.length);
    }

    /**
     * 返回字节数组指定区间对应的hex字符串
     *
     * @return HEX编码字符串
     */
    public static String toHex(byte[] binaryData, int offset, int length) {
        if (binaryData == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, 79));
        }
        // This rejects a negative offset or a range that runs past the array end. A negative
        // length passes this check and fails when the char array is allocated.
        if (offset < 0 || (offset + length > binaryData.length)) {
            throw new IndexOutOfBoundsException();
        }
        final char[] digits = new char[length * 2];
        int p = 0;

        for (int i = 0; i < length; i++) {
            // Masking with 0xff turns the signed byte into 0–255. For example, byte -85 becomes
            // 171: its high nibble 10 gives 'a' and its low nibble 11 gives 'b', so the pair is
            // "ab".
            int bin = binaryData[i + offset] & 0xff;
            digits[p++] = HEX_DIGITS[bin >> 4];
            digits[p++] = HEX_DIGITS[bin & 0xf];
        }

        return new String(digits, 0, digits.length);
    }

}

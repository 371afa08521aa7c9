/*
 * Builds string constants at class load by passing byte arrays and integer keys through
 * decodeBytes and wrapping the result in a String with the platform charset; the three key
 * constants are plain literals.
 */
package app.util;

public class ObfuscatedStrings {

    public static final String DECODED_0 = new String(decodeBytes(new byte[]{}, 0));
    public static final String DECODED_38 = new String(decodeBytes(new byte[]{}, 38));
    public static final String DECODED_159 = new String(decodeBytes(new byte[]{}, 159));
    public static final String DECODED_132 = new String(decodeBytes(new byte[]{}, 132));
    public static final String DECODED_112_FIRST = new String(decodeBytes(new byte[]{}, 112));
    public static final String DECODED_112_SECOND = new String(decodeBytes(new byte[]{}, 112));
    public static final String DECODED_46 = new String(decodeBytes(new byte[]{}, 46));
    public static final String DECODED_143 = new String(decodeBytes(new byte[]{}, 143));
    public static final String DECODED_84 = new String(decodeBytes(new byte[]{}, 84));
    public static final String DECODED_90 = new String(decodeBytes(new byte[]{}, 90));
    /** KvStore keys of the three cycle values ReportCache stores; their text is hidden, so each is a token made from its name. */
    public static final String KEY_FIRST = "_KEY_FIRST";
    public static final String KEY_SECOND = "_KEY_SECOND";
    public static final String KEY_THIRD = "_KEY_THIRD";
    
    /**
     * Transforms the array in place and returns that same array: walking from the end, each byte
     * is XORed with its predecessor, which is still unchanged because the loop runs backwards,
     * then the first byte is XORed with key. Example: {5, 6, 3} with key 1 becomes {4, 3, 5}.
     */
    private static byte[] decodeBytes(byte[] encodedBytes, Integer key) {
        for (int i = encodedBytes.length - 1; i > 0; i--) {
            encodedBytes[i] = (byte) (encodedBytes[i] ^ encodedBytes[i - 1]);
        }

        encodedBytes[0] = (byte) (encodedBytes[0] ^ key.intValue());
        
        return encodedBytes;
    }

}

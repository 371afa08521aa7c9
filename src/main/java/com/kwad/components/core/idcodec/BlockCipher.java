/*
 * Converts a long to Base64 text of its 8 bytes and back by running a 32-round block transform
 * over four 16-bit words. encrypt runs rounds 0 to 31 in groups of eight, alternating two round
 * types A, B, A, B; decrypt runs 31 down to 0 with matching round functions. Each round mixes in a
 * keyed 16-bit substitution. substitute picks four key entries from round*4 modulo 10 and makes
 * four SubstitutionTable lookups; substituteInverse uses the same entries in reverse order. An
 * instance holds only its key array.
 */
package com.kwad.components.core.idcodec;

import com.kwad.sdk.core.crypto.Base64Codec;
import com.u.boh.StringDecoder;

import java.nio.ByteBuffer;

public final class BlockCipher {
    private final int[] key;

    private BlockCipher(int[] key) {
        this.key = key;
    }

    public static BlockCipher create(int[] key) {
        // An empty key is replaced by a fresh ten-entry array; any other key is used as given, and
        // since indices are taken modulo 10, it needs at least ten entries.
        return new BlockCipher(key.length == 0 ? new int[10] : key);
    }

    private static long decrypt(long block, int[] key) {

        long n = block;
        int round = 31;

        // Bounds mirror encrypt in reverse: A for 31..24, B for 23..16, A for 15..8, B for 7..0.
        while (round > 23) {
            n = BlockCipher.decryptRoundA(round, key, n);
            round--;
        }

        while (round > 15) {
            n = BlockCipher.decryptRoundB(round, key, n);
            round--;
        }

        while (round > 7) {
            n = BlockCipher.decryptRoundA(round, key, n);
            round--;
        }

        while (round >= 0) {
            n = BlockCipher.decryptRoundB(round, key, n);
            round--;
        }

        return n;
    }

    private static long decryptRoundA(int round, int[] key, long l) {
        long right = (l >> 32) & 0xffffL;
        long t = BlockCipher.substituteInverse(round, key, right) ^ ((l >> 16) & 0xffffL);
        long left = BlockCipher.substituteInverse(round, key, right);
        // The round constant round+1 is XORed into one word, the same constant encryptRoundA uses
        // for that round.
        return (left << 48) | (l & 0xffffL) << 16 | (l >>> 48) | ((t ^ (round + 1)) << 32);
    }

    private static long decryptRoundB(int round, int[] key, long l) {
        long right = (l >> 32) & 0xffffL;
        long left = (l >>> 48) ^ right;
        long t = round + 1;
        return (left ^ t) | (BlockCipher.substituteInverse(round, key, right) << 48) | ((l >> 16) & 0xffffL) << 32 | (l & 0xffffL) << 16;
    }

    private static long substitute(int round, int[] key, long left) {
        int x0 = (int) (left & 0xffffL) >> 8;
        int x1 = (int) (left & 0xffL);
        int nibble = round * 4;
        // Key indices for round 3: nibble 12, so entries 2, 3, 4, 5; for round 7: nibble 28, so 8,
        // 9, 0, 1.
        int k0 = key[nibble % 10];
        int k1 = key[(nibble + 1) % 10];
        int k2 = key[(nibble + 2) % 10];
        int k3 = key[(nibble + 3) % 10];

        int y1 = SubstitutionTable.TABLE[k0 ^ x1] ^ x0;
        int y0 = SubstitutionTable.TABLE[y1 ^ k1] ^ x1;
        int y3 = SubstitutionTable.TABLE[y0 ^ k2] ^ y1;
        int y2 = SubstitutionTable.TABLE[y3 ^ k3] ^ y0;
        // The 16-bit result packs y3 into the high byte and y2 into the low byte.
        return y2 | ((long) y3 << 8);
    }

    private static long substituteInverse(int round, int[] key, long left) {

        int hi = ((int) (left & 0xffffL)) >> 8;
        int lo = (int) (left & 0xffL);
        int idx = round * 4;
        // Same four entries as substitute for this round, consumed in reverse order.
        int k0 = key[(idx + 3) % 10];
        int k1 = key[(idx + 2) % 10];
        int k2 = key[(idx + 1) % 10];
        int k3 = key[idx % 10];

        int y1 = lo ^ SubstitutionTable.TABLE[k0 ^ hi];
        int y0 = hi ^ SubstitutionTable.TABLE[k1 ^ y1];
        int y3 = y1 ^ SubstitutionTable.TABLE[k2 ^ y0];
        int y2 = y0 ^ SubstitutionTable.TABLE[k3 ^ y3];
        return ((long) y2 << 8) | y3;
    }

    public long decryptString(String source) {
        byte[] decode = Base64Codec.getDecoder().decode(source);
        // The Base64 must decode to exactly 8 bytes (64/8); anything else throws a
        // RuntimeException with the input appended.
        if (decode == null || decode.length != Long.SIZE / Byte.SIZE) {
            throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 185) + source);
        }
        // ByteBuffer reads big-endian by default, so the first decoded byte becomes the top byte
        // of the long.
        long dec = ByteBuffer.wrap(decode).getLong();
        return BlockCipher.decrypt(dec, this.key);
    }


    public String encryptLong(long source) {
        long encrypted = BlockCipher.encrypt(source, key);
        // Written big-endian into 8 bytes, the same layout decryptString reads back.
        byte[] resBytes = ByteBuffer.allocate(Long.SIZE / Byte.SIZE).putLong(encrypted).array();
        return Base64Codec.getEncoder().encodeToString(resBytes);
    }

    private static long encrypt(long block, int[] key) {
        long n = block;
        int round = 0;
        while (round < 8) {
            n = BlockCipher.encryptRoundA(round, key, n);
            round++;
        }

        while (round < 16) {
            n = BlockCipher.encryptRoundB(round, key, n);
            round++;
        }

        while (round < 24) {
            n = BlockCipher.encryptRoundA(round, key, n);
            round++;
        }

        while (round < 32) {
            n = BlockCipher.encryptRoundB(round, key, n);
            round++;
        }

        return n;
    }

    private static long encryptRoundA(int round, int[] key, long l) {
        long left = l >>> 48;
        // Round constant is round+1, so round 0 mixes in 1 and round 31 mixes in 32.
        long key48 = round + 1;
        long t = (l & 0xffffL) ^ BlockCipher.substitute(round, key, left) ^ key48;
        long right = (l >> 32) & 0xffffL;
        // The substituted top word moves down to bits 32..47, and the XOR result t becomes the new
        // top word.
        return t << 48 | BlockCipher.substitute(round, key, left) << 32 | right << 16 | (l >> 16) & 0xffffL;
    }

    private static long encryptRoundB(int round, int[] key, long l) {
        long left = l >>> 48;
        long key48 = round + 1;
        // Round type B folds the top word and the round constant into the second word without a
        // table lookup; the substitution goes into bits 32..47 below.
        long right = ((l >> 32) & 0xffffL) ^ key48 ^ left;
        long t = BlockCipher.substitute(round, key, left) << 32 | (l & 0xffffL) << 48;
        return t | right << 16 | (l >> 16) & 0xffffL;
    }
}

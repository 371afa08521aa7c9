/*
 * Packs a string into a token made of a leading "3", a 32-character hex secret, a 16-character hex
 * IV and the Base64 ciphertext from AesCipher. The stored secret is not the cipher key:
 * rotateHalves swaps its halves to make the key, and decode repeats that swap on the same
 * substring. Key and IV text come from randomHexString, which draws SecureRandom bytes and
 * hex-encodes them through HexEncoder. encodeJson wraps the token in a JSON object together with a
 * type number. If encoding yields nothing, it stores the plain JSON text with 0 instead.
 */
package com.bytedance.sdk.openadsdk.api.plugin.crypto;

import app.util.codec.StringDecryptKt;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.JProtect;
import com.u.boh.StringDecoder;

import java.security.SecureRandom;
import java.util.Random;

import org.json.JSONObject;

public class SecureEncoder {

    /**
     * 这里逆序struct是：为了压缩生成<加密后的数据><aes秘钥><aesiv><encrypt类型>的一个结构体,
     * 然后将结构体输出
     */
    @JProtect
    public static String encode(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        // The output keeps the unrotated secret while the cipher uses the rotated form, so a
        // reader needs rotateHalves to rebuild the key.
        final String secret = generateKey();
        String key = rotateHalves(secret, 32);
        String iv = generateIv();
        String encryData = (key  == null || iv == null) ? null : AesCipher.encrypt(str, iv, key);
        return "3"+ secret + iv + encryData;
    }

    /**
     * 解密
     */
    public static String decode(String str) {

        // 49 is the fixed header size: 1 type character, 32 secret characters and 16 IV
        // characters. Shorter input is returned unchanged.
        if (TextUtils.isEmpty(str) || str.length() < 49) {
            return str;
        }

        // These offsets mirror encode. Index 0 is the type digit, 1–32 the secret, 33–48 the IV,
        // and 49 onward the Base64 ciphertext.
        String secret = str.substring(1, 33);
        String key = rotateHalves(secret, 32);
        String iv = str.substring(33, 49);

        if (iv != null && key != null) {
            return AesCipher.decrypt(str.substring(49), iv, key);
        }
        return str;
    }

    private static SecureRandom createSecureRandom() {
        // getInstanceStrong exists from API 26 on. If it throws, a default SecureRandom is used
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                return SecureRandom.getInstanceStrong();
            } catch (Throwable ignored) {
                return new SecureRandom();
            }
        } else {
            return new SecureRandom();
        }
    }

    /**
     * 获取随机iv
     */
    public static String generateIv() {
        // 8 random bytes give 16 hex characters, the IV length that decode slices out.
        String iv = randomHexString(8);
        return (iv == null || iv.length() != 16) ? null : iv;
    }

    /**
     * 返回加密后的 json
     */
    @JProtect
    public static JSONObject encodeJson(JSONObject modelJson) {
        JSONObject ret = new JSONObject();
        try {
            if (modelJson == null) {
                return ret;
            }
            String encryCode = SecureEncoder.encode(modelJson.toString());
            // A non-empty token is stored with type 3. Otherwise the plain JSON text is stored
            // with type 0, and the catch below repeats that fallback.
            if (!TextUtils.isEmpty(encryCode)) {
                ret.put(StringDecoder.decode(new byte[]{}, 36), encryCode);
                ret.put(StringDecoder.decode(new byte[]{}, 81), 3);
            } else {
                ret.put(StringDecryptKt.decryptString(new byte[]{}, 10), modelJson.toString());
                ret.put(StringDecoder.decode(new byte[]{}, 123), 0);
            }
        } catch (Throwable ignored) {
            try {
                ret.put(StringDecoder.decode(new byte[]{}, 60), modelJson.toString());
                ret.put(StringDecoder.decode(new byte[]{}, 222), 0);
            } catch (Throwable ee) {
            }

        }

        return ret;
    }


    /**
     * 获取随机aes-key-128
     */
    public static String generateKey() {
        // 16 random bytes give 32 hex characters, the length that rotateHalves is called with.
        String secret = randomHexString(16);
        return (secret == null || secret.length() != 32) ? null : secret;
    }

    /**
     * 将字符串切分成两部分并交换位置，长度不符时返回null
     */
    public static String rotateHalves(String input, int length) {
        if (input == null || input.length() != length) {
            return null;
        }
        int half = length / 2;
        // For example, "abcd" with length 4 gives half 2 and returns "cd" + "ab" = "cdab". For an
        // even length, applying it twice restores the input.
        return input.substring(half, length) + input.substring(0, half);
    }

    /**
     * 根据随机字节生成hex-str
     */
    public static String randomHexString(int numBytes) {
        final Random random = createSecureRandom();
        try {
            final byte[] bytes = new byte[numBytes];
            // Any exception here leads to null, which generateIv and generateKey pass on as null.
            random.nextBytes(bytes);
            return HexEncoder.toHex(bytes);
        } catch (Exception ignored) {
        }

        return null;
    }
}

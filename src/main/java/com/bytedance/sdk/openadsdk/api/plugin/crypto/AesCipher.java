/*
 * Encrypts a string to Base64 text and decrypts it back, using a symmetric cipher whose key and IV
 * are the raw bytes of strings the caller supplies. The transformation, key algorithm and charset
 * names come from decoded strings. Both methods turn any failure into null instead of throwing, so
 * callers must check for null.
 */
package com.bytedance.sdk.openadsdk.api.plugin.crypto;

import app.util.codec.StringDecryptKt;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.JProtect;
import com.u.boh.StringDecoder;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    /**
     * 加密
     * @param content 需要加密的内容
     */
    public static String encrypt(String content, String vi, String key) {

        // The key bytes come straight from key.getBytes(), so the key string's length sets the key
        // size. A length the algorithm rejects makes init throw, and the method then returns null.
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(),StringDecoder.decode(new byte[]{}, 203));
        try {
            Cipher cipher = Cipher.getInstance(StringDecryptKt.decryptString(new byte[]{}, 125));
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(vi.getBytes()));//使用加密模式初始化 密钥
            // Base64.DEFAULT wraps lines and ends with a newline; decrypt's Base64.DEFAULT decode
            // accepts that form.
            return Base64.encodeToString(cipher.doFinal(content.getBytes(StringDecoder.decode(new byte[]{}, 111))),Base64.DEFAULT);//按单部分操作加密或解密数据，或者结束一个多部分操作。
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * 解密
     * @param content 待解密内容
     */
    @JProtect
    public static String decrypt(String content, String vi, String key) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            // Malformed Base64, or a ciphertext that fails with this key and IV, lands in the
            // catch below and yields null.
            byte[] encryBytes = Base64.decode(content, Base64.DEFAULT);
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), StringDecoder.decode(new byte[]{}, 8));
            javax.crypto.Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, 211));
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(vi.getBytes()));
            byte[] byteContent = cipher.doFinal(encryBytes);
            return  new String(byteContent);
        } catch (Exception e) {
            return null;
        }
    }
}

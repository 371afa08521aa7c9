/*
 * Checks that a plugin file's digest matches a signature decrypted with an embedded public key.
 * One shared instance, created through the holder class, parses the key once in its constructor
 * and records in valid whether that worked. verifyFileSignature computes the file digest with
 * Md5Util.fileMd5, and matchesSignature compares it with the text that decrypt recovers from the
 * Base64 signature.
 */
package com.qq.e.comm.managers.plugin;

import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class SignatureVerifier {
    public static final byte[] EMPTY_BYTES = {};
    public PublicKey publicKey;
    public final boolean valid;

    /**
     * Any failure while parsing the key leaves publicKey null and valid false, so every later
     * match returns false instead of throwing.
     */
    public SignatureVerifier() {
        boolean loaded = true;
        try {
            this.publicKey = parsePublicKey(com.u.boh.StringDecoder.decode(new byte[0], 110));
        } catch (Throwable e) {
            loaded = false;
        }
        this.valid = loaded;
    }

    /**
     * The JVM initialises SingletonHolder once, on the first call, so the key is parsed a single
     * time.
     */
    public static SignatureVerifier getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public boolean matchesSignature(String signature, String md5) {
        if (TextUtils.isEmpty(md5)) {
            return false;
        }
        if (!this.valid) {
            return false;
        }
        String decrypt = decrypt(signature);
        // A null result from decrypt never equals a non-empty md5, so decryption failures count as
        // a mismatch.
        boolean equals = md5.equals(decrypt);
        // message is built but never used
        StringBuilder sb = new StringBuilder();
        sb.append(com.u.boh.StringDecoder.decode(new byte[0], 165));
        sb.append(equals);
        sb.append(app.util.codec.StringDecryptKt.decryptString(new byte[0], 129));
        sb.append(md5);
        sb.append(app.util.codec.StringDecryptKt.decryptString(new byte[0], 123));
        sb.append(decrypt);
        return equals;
    }

    public boolean verifyFileSignature(String signature, File file) {
        return file != null && file.exists() && matchesSignature(signature, Md5Util.fileMd5(file));
    }

    public final String decrypt(String data) {
        PublicKey publicKey = this.publicKey;
        if (publicKey != null) {
            // Base64 flag 0 is Base64.DEFAULT; this decode sits outside the try, so malformed
            // Base64 propagates instead of returning null.
            byte[] decode = Base64.decode(data, 0);
            try {
                Cipher instance = Cipher.getInstance(new String(EMPTY_BYTES, app.util.codec.StringDecryptKt.decryptString(new byte[0], 139)));
                // Mode 2 is Cipher.DECRYPT_MODE, so the signature is decrypted with the public
                // key.
                instance.init(2, publicKey);
                // The decrypted bytes are decoded with a named charset and trimmed, so surrounding
                // whitespace does not break the comparison with the digest.
                return new String(instance.doFinal(decode), app.util.codec.StringDecryptKt.decryptString(new byte[0], 64)).trim();
            } catch (Throwable e) {
            }
        }
        // Reached when no key was loaded or when any cipher step throws.
        return null;
    }

    public final PublicKey parsePublicKey(String key) throws Exception {
        try {
            // The key text is Base64-decoded into an X.509 key spec; the three caught errors are
            // rewrapped as plain Exceptions, which the constructor turns into valid being false.
            return KeyFactory.getInstance(app.util.codec.StringDecryptKt.decryptString(new byte[0], 40)).generatePublic(new X509EncodedKeySpec(Base64.decode(key, 0)));
        } catch (NoSuchAlgorithmException e) {
            throw new Exception(app.util.codec.StringDecryptKt.decryptString(new byte[0], 31));
        } catch (InvalidKeySpecException e) {
            throw new Exception(com.u.boh.StringDecoder.decode(new byte[0], 94));
        } catch (NullPointerException e) {
            throw new Exception(app.util.codec.StringDecryptKt.decryptString(new byte[0], 125));
        }
    }

    public static final class SingletonHolder {
        public static final SignatureVerifier INSTANCE = new SignatureVerifier();
    }
}

/*
 * Byte-array helpers for a symmetric cipher and for gzip, which callers chain as separate steps.
 * cipher builds a key spec and Cipher from decoded names and runs a single doFinal, returning an
 * empty array instead of throwing. gzip and gunzip wrap their input in in-memory streams and copy
 * it through a GZIP stream in 1024-byte chunks. They close every stream quietly in finally blocks
 * but still pass IOException on to the caller.
 */
package com.kwad.sdk.core.crypto;

import com.u.boh.StringDecoder;

import com.kwad.sdk.crash.utils.IoUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CipherUtils {
    /**
     * Looked up by name when the class loads; decrypt uses it to turn a string key into bytes.
     */
    public static final Charset UTF_8 = Charset.forName(StringDecoder.decode(new byte[]{}, 247));

    // mode is a Cipher mode: 1 encrypts, 2 decrypts; returns an empty array on failure
    private static byte[] cipher(byte[] key, byte[] data, int mode) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key, StringDecoder.decode(new byte[]{}, 120));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, 157));
            cipher.init(mode, keySpec);
            // Any exception, such as a key of unsupported length, becomes an empty array, so
            // callers never see an error from this step.
            return cipher.doFinal(data);
        } catch (Exception e) {
            return new byte[0];
        }
    }

    public static byte[] gzip(byte[] src) throws IOException {
        ByteArrayInputStream in = null;
        ByteArrayOutputStream out = null;
        try {
            in = new ByteArrayInputStream(src);
            out = new ByteArrayOutputStream();
            gzipStreams(in, out);
            // Taken after gzipStreams has finished the gzip stream, so the trailer is included;
            // the flush that follows does not change the returned bytes.
            byte[] result = out.toByteArray();
            out.flush();
            return result;
        } finally {
            IoUtils.closeQuietly(out);
            IoUtils.closeQuietly(in);
        }
    }

    private static void gzipStreams(InputStream in, OutputStream out) throws IOException {
        GZIPOutputStream gzipOutputStream = null;
        try {
            gzipOutputStream = new GZIPOutputStream(out);
            int len;
            byte[] buffer = new byte[1024];
            while ((len = in.read(buffer, 0, buffer.length)) != -1) {
                gzipOutputStream.write(buffer, 0, len);
            }
            // finish writes the remaining compressed data and the trailer without closing out,
            // which is left to the finally block.
            gzipOutputStream.finish();
            gzipOutputStream.flush();
        } finally {
            IoUtils.closeQuietly(gzipOutputStream);
        }
    }

    public static byte[] encrypt(byte[] key, byte[] data) {
        return cipher(key, data, 1);
    }

    private static void gunzipStreams(InputStream in, OutputStream out) throws IOException {
        GZIPInputStream gzipInputStream = null;
        try {
            // The constructor reads the gzip header at once, so non-gzip or empty input fails here
            // with an IOException that reaches the caller.
            gzipInputStream = new GZIPInputStream(in);
            int len;
            byte[] buffer = new byte[1024];
            while ((len = gzipInputStream.read(buffer, 0, buffer.length)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            IoUtils.closeQuietly(gzipInputStream);
        }
    }

    public static byte[] decrypt(String key, byte[] data) {
        // Unlike encrypt, which takes key bytes, this takes the key as a string and encodes it
        // with UTF_8.
        return cipher(key.getBytes(UTF_8), data, 2);
    }

    public static byte[] gunzip(byte[] src) throws IOException {
        ByteArrayInputStream in = null;
        ByteArrayOutputStream out = null;
        try {
            in = new ByteArrayInputStream(src);
            out = new ByteArrayOutputStream();
            gunzipStreams(in, out);
            byte[] result = out.toByteArray();
            out.flush();
            return result;
        } finally {
            IoUtils.closeQuietly(out);
            IoUtils.closeQuietly(in);
        }
    }
}

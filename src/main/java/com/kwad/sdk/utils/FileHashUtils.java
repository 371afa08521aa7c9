/*
 * Both hash paths run bytes through MD5 and turn the 16-byte digest into 32 lowercase hex
 * characters with hex().
 */
package com.kwad.sdk.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** MD5 hex digests of files and strings (null when the file can't be read). */
public final class FileHashUtils {

    private FileHashUtils() {
    }

    public static String getHash(File file) {
        // Missing paths and directories give null before any stream is opened.
        if (file == null || !file.isFile()) {
            return null;
        }
        // Reads in 8 KB chunks so a large file is never held whole; any read or digest error gives
        // null, and the stream is closed either way.
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                md.update(buffer, 0, n);
            }
            return hex(md.digest());
        } catch (Exception e) {
            return null;
        }
    }

    public static String getFileHash(String path) {
        return path == null ? null : getHash(new File(path));
    }

    /**
     * The text is hashed as UTF-8; any failure, including null text, gives "" rather than the null
     * of getHash.
     */
    public static String digest(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return "";
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xff makes each byte 0..255 so negatives don't sign-extend: (byte) -1
            // becomes 255, giving "ff", and %02x pads 10 to "0a".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}

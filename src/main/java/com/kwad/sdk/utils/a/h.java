/*
 * Static file and key helpers. RO turns 16 bytes from a shared SecureRandom into a 32-character
 * lowercase hex string, using the table in nested class a. RP reads an int through reflection and
 * falls back to 4096. The three-argument a fills a buffer from a RandomAccessFile, and af uses it
 * to read whole files. The two-argument a writes a sibling temp file and renames it over the
 * target, relying on ae to create files and their parent directories. g and ag delete file trees,
 * and binarySearch looks up keys stored in pairs.
 */
package com.kwad.sdk.utils.a;

import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.SecureRandom;

public final class h {
    /**
     * Each byte becomes two hex digits, high nibble first. The & 0xF masks strip sign extension,
     * so byte -1 gives (-1 >> 4) & 0xF = 15 and -1 & 0xF = 15, which is "ff".
     */
    public static String RO() {
        byte[] bytes = new byte[16];
        a.aZW.nextBytes(bytes);
        char[] chars = new char[bytes.length << 1];
        for (int i = 0; i < bytes.length; i++) {
            int byteValue = bytes[i];
            chars[i << 1] = a.aZX[(byteValue >> 4) & 0xF];
            chars[(i << 1) + 1] = a.aZX[byteValue & 0xF];
        }
        return new String(chars);
    }

    // Reads an int from a static instance through reflection; 4096 if that fails.
    public static int RP() {
        // Any Throwable takes the fallback: a missing class, field or method, or a null or
        // non-Integer result failing the unboxing cast.
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decodeString(new byte[]{}, 149));
            Field instanceField = targetClass.getDeclaredField(StringDecryptKt.decryptString(new byte[]{}, 173));
            instanceField.setAccessible(true);
            Method valueMethod = targetClass.getDeclaredMethod(StringDecryptKt.decryptString(new byte[]{}, 43));
            valueMethod.setAccessible(true);
            // The static field's value, fetched with get(null), is the receiver for the
            // no-argument method, and its result is unboxed to int.
            return (int) valueMethod.invoke(instanceField.get(null));
        } catch (Throwable ignored) {
            return 4096;
        }
    }

    /**
     * Fills buffer[0..count) from the start of the file. A file shorter than count leaves the rest
     * of the buffer untouched without error. Read errors propagate after the file is closed.
     */
    public static void a(File file, byte[] buffer, int count) throws IOException {
        RandomAccessFile accessFile = new RandomAccessFile(file, StringDecoder.decodeString(new byte[]{}, 71));
        try {
            // Reads until count bytes are in the buffer or the end of the file is reached.
            for (int offset = 0, read = -1; offset < count && (read = accessFile.read(buffer, offset, count - offset)) >= 0; offset += read) {

            }
        } finally {
            closeQuietly(accessFile);
        }
    }

    /**
     * Returns true if file is already a regular file. Otherwise it needs a parent path, creates
     * any missing parent directories and then the file. A path with no parent, or one that exists
     * as a directory, yields false.
     */
    public static boolean ae(File file) throws IOException {
        if (file.isFile()) {
            return true;
        }
        File parent = file.getParentFile();
        return null != parent && (parent.isDirectory() || parent.mkdirs()) && file.createNewFile();
    }

    /**
     * Returns the whole file as a byte array, or null when the path is not a regular file.
     */
    public static byte[] af(File file) throws IOException {
        if (file.isFile()) {
            long length = file.length();
            // Any bit set above the low 32 bits of the length, meaning 4 GiB or more, throws with
            // the path appended to the message.
            if ((length >> 32) != 0) {
                throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 19) + file.getPath());
            }
            byte[] bytes = new byte[(int) length];
            a(file, bytes, bytes.length);
            return bytes;
        }
        return null;
    }

    /**
     * Deletes depth-first, children before their directory, since a non-empty directory cannot be
     * deleted. A null listFiles result skips the children, and delete failures are ignored.
     */
    private static void ag(File file) {
        if (file.isDirectory()) {
            final File[] files = file.listFiles();
            if (null != files) {
                for (File child : files) {
                    ag(child);
                }
            }
        }
        file.delete();
    }

    /**
     * index holds key/value pairs with keys at even slots, sorted ascending, and the search runs
     * over pair numbers. An exact match returns its pair number. Otherwise it returns high, the
     * pair with the largest smaller key, or -1. Example: {10,x,20,y,30,z} with key 25 gives mi=1
     * (20<25) so low=2, then mi=2 (30>25) so high=1, and it returns 1.
     */
    public static int binarySearch(int[] index, int key) {
        int low = 0;
        int high = (index.length >> 1) - 1;
        while (low <= high) {
            int mi = (low + high) >>> 1;
            int index2 = index[mi << 1];
            if (index2 < key) {
                low = mi + 1;
            } else {
                if (index2 <= key) {
                    return mi;
                }
                high = mi - 1;
            }
        }
        return high;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Exceptions from the tree deletion are swallowed, so callers get no signal of failure.
     */
    public static void g(File file) {
        try {
            if (file.exists()) {
                ag(file);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Writes data to a temporary sibling file. Only after that file is fully written and closed
     * does it delete the target and rename the temp over it. Returns false on any failure,
     * including a target that cannot be deleted, and the temp file is then left in place.
     */
    public static boolean a(File file, byte[] data) {
        try {
            final File tempFile = new File(file.getParent(), file.getName() + StringDecryptKt.decryptString(new byte[]{}, 98));
            if (!ae(tempFile)) {
                return false;
            }
            final RandomAccessFile afd = new RandomAccessFile(tempFile, StringDecryptKt.decryptString(new byte[]{}, 29));
            try {
                // setLength trims content left over from an earlier, longer temp file.
                afd.setLength(data.length);
                afd.write(data);
            } finally {
                closeQuietly(afd);
            }
            if (!file.exists() || file.delete()) {
                return tempFile.renameTo(file);
            }
            return false;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Shared state for RO: one SecureRandom instance and the digit table indexed by nibble value
     * 0-15.
     */
    public static final class a {
        public static final SecureRandom aZW = new SecureRandom();
        public static final char[] aZX = {
                '0', '1', '2', '3',
                '4', '5', '6', '7',
                '8', '9', 'a', 'b',
                'c', 'd', 'e', 'f'
        };
    }

}

/*
 * Reads a text block stored at the very end of an APK file, laid out as comment bytes, then a
 * two-byte little-endian length, then the signature bytes. readComment checks the trailing bytes
 * with matchesSignature, reads the length with readShort, then reads the comment that sits just
 * before the length. It returns an empty string when the signature or length check fails, and null
 * when any exception is raised.
 */
package com.bytedance.hume.readapk.apkcomment;

import com.u.boh.StringDecoder;

import java.io.DataInput;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ApkCommentReader {
    /**
     * Expected trailing bytes; its length sets how far back from the end of the file the
     * comparison starts.
     */
    public static final byte[] signature = new byte[] {};

    public static String readComment(File apkFile) {
        String comment = null;
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(apkFile, StringDecoder.decode(new byte[]{}, 55));
            long apkLength = randomAccessFile.length();
            // compare signature
            byte[] sigBuf = new byte[signature.length];
            // Every offset is measured back from the end: with sigStart 992, halfStart is 990, and
            // a stored length of 20 reads bytes 970 to 989.
            long sigStart = apkLength - sigBuf.length;
            randomAccessFile.seek(sigStart);
            randomAccessFile.readFully(sigBuf);
            if (!matchesSignature(sigBuf)) {
                return "";
            }
            // read comment length
            long halfStart = sigStart - 2/*shortLen*/;
            randomAccessFile.seek(halfStart);
            short commentLen = readShort(randomAccessFile);
            // The length is a signed short, so a stored value above 32767 reads as negative and,
            // like zero, yields an empty string.
            if (commentLen <= 0) {
                return "";
            }
            // read comment
            randomAccessFile.seek(halfStart - commentLen);
            byte[] commentBuf = new byte[commentLen];
            randomAccessFile.readFully(commentBuf);
            comment = new String(commentBuf, StringDecoder.decode(new byte[]{}, 121));
        } catch (UnsupportedEncodingException e) {
            // UnsupportedEncodingException and FileNotFoundException are subclasses of
            // IOException, so they must be caught before it; every catch leaves comment null.
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including the early empty-string returns, so the file handle is
            // released.
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return comment;
    }

    /**
     * Checks whether the buffer holds exactly the signature bytes.
     *
     * @param buffer
     *            The bytes read from the end of the file.
     * @return true if the buffer equals the signature.
     */
    private static boolean matchesSignature(byte[] buffer) {
        if (buffer.length != signature.length) {
            return false;
        }

        for (int i = 0; i < signature.length; i++) {
            if (buffer[i] != signature[i]) {
                return false;
            }
        }

        return true;
    }

    private static short readShort(DataInput dataInput) throws IOException {
        byte[] shortBytes = new byte[2];
        dataInput.readFully(shortBytes);
        // getShort(0) reads at absolute index 0 with the low byte first: bytes 0x14, 0x00 give 20.
        return ByteBuffer.wrap(shortBytes).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
    }
}

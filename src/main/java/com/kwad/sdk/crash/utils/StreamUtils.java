/*
 * Drains a byte stream as UTF-8 text, or a character reader, into a String, reading 1024 units at
 * a time. Neither method closes its source, so the caller still owns it and must close it.
 */
package com.kwad.sdk.crash.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

/** Reads a stream to its end. */
public final class StreamUtils {
    private StreamUtils() {
    }

    public static String readAll(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int read;
        while ((read = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        // The bytes are decoded once, at the end, so a multi-byte UTF-8 character split across two
        // reads still decodes correctly.
        return out.toString("UTF-8");
    }

    /** Reads the reader to its end. */
    public static String readText(Reader reader) throws IOException {
        StringBuilder out = new StringBuilder();
        char[] buffer = new char[1024];
        int read;
        while ((read = reader.read(buffer)) != -1) {
            out.append(buffer, 0, read);
        }
        return out.toString();
    }

    /**
     * Only delegates to readText, so the two always return the same result.
     */
    public static String readFully(Reader reader) throws IOException {
        return readText(reader);
    }
}

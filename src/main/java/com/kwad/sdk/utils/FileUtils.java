/*
 * File-system helpers over java.io.File: existence checks, recursive deletion, directory creation,
 * opening a stream, and byte copies from a file or from the app's assets. The checks and deletes
 * return false or do nothing on null or missing input. The copy methods throw IOException instead.
 */
package com.kwad.sdk.utils;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * True for directories as well as files.
     */
    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean isFileExists(String path) {
        return isFileExist(path);
    }

    public static boolean existsFile(File file) {
        return file != null && file.exists();
    }

    /** A readable, non-empty file. */
    public static boolean isFileAvailable(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        // A zero-length file or a directory gives false.
        return file.isFile() && file.canRead() && file.length() > 0;
    }

    public static void delete(String path) {
        if (path != null) {
            deleteFileOrDir(new File(path));
        }
    }

    public static void delete(File file) {
        deleteFileOrDir(file);
    }

    public static boolean deleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }

    /**
     * Depth-first: children go before their directory, since File.delete fails on a non-empty one.
     * listFiles is null for a plain file, so the loop is skipped. Failed deletes are ignored, so
     * part of the tree may remain.
     */
    public static void deleteFileOrDir(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFileOrDir(child);
            }
        }
        file.delete();
    }

    public static boolean mkdirs(File dir) {
        // True when the directory is already there; false when a plain file is in the way or
        // creation fails.
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }

    public static boolean ensureDirectory(File dir) {
        // A plain file at the path is removed first so that mkdirs can create the directory in its
        // place.
        if (dir != null && dir.isFile()) {
            dir.delete();
        }
        return mkdirs(dir);
    }

    /** The file's stream, or null when it can't be opened. */
    public static BufferedInputStream openInputStream(String path) {
        try {
            // A missing or unreadable file raises FileNotFoundException, an IOException, so it
            // gives null; the caller owns the returned stream and must close it.
            return new BufferedInputStream(new FileInputStream(path));
        } catch (IOException e) {
            return null;
        }
    }

    public static void copyFile(File src, File dst) throws IOException {
        // Parent directories are made first so that the output stream can open; an existing dst is
        // overwritten, and a failure midway can leave it partly written.
        File parent = dst.getParentFile();
        if (parent != null) {
            mkdirs(parent);
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** Copies the plugin the app ships in its assets under the given name into the file (a forced update). */
    public static void copyToPluginDir(Context context, String assetName, File dst) throws IOException {
        // Unlike copyFile, this does not create dst's parent directory; a missing asset throws
        // IOException.
        try (InputStream in = context.getAssets().open(assetName); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** The path of the named directory in the app's private files directory. */
    public static String getString(Context context, String name) {
        // Only builds the path; the directory is not created.
        return new File(context.getFilesDir(), name).getAbsolutePath();
    }
}

/*
 * Builds file paths inside a web cache directory under the app's files directory, creating that
 * directory on first use. It also pulls a query value and a file name out of resource URLs and
 * extracts zip archives into a target folder. Each path method resolves the cache directory
 * through getWebCacheDir, which calls mkdirs whenever the directory is missing. Unzipping stops at
 * the first entry whose resolved path falls outside outPath.
 */
package com.kwad.sdk.core.webview.cache;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.crash.utils.IoUtils;
import com.u.boh.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class WebResourceFiles {

    public static String getFilePath(Context context, String fileName) {
        String cacheDir = getWebCacheDir(context);
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        }
        return cacheDir + File.separator + fileName;
    }

    public static String getTempFilePath(Context context, String fileName) {
        final String cacheDir = getWebCacheDir(context);
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        }

        // Same location as getFilePath with a fixed suffix appended, so a partial download stays
        // separate from the final file name.
        return cacheDir + File.separator + fileName + StringDecryptKt.decrypt(new byte[]{}, 128);
    }

    public static String getResourceFilePath(Context context, String fileName) {
        String cacheDir = getWebCacheDir(context);
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        }

        return cacheDir + File.separator + fileName;
    }

    public static String getResourceDirPath(Context context, String md5) {
        final String cacheDir = getWebCacheDir(context);
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        }

        // Each md5 gets its own subdirectory under the cache root, with a fixed child folder
        // appended.
        return cacheDir + File.separator + md5 + File.separator + StringDecryptKt.decrypt(new byte[]{}, 85);
    }

    private static File getFilesRoot(Context context) {
        File filesRoot = context.getFilesDir();
        if (filesRoot == null) {
            // fall back to a path built from the package name when getFilesDir() returns null
            String filesPath = StringDecryptKt.decrypt(new byte[]{}, 38) + context.getPackageName() + StringDecryptKt.decrypt(new byte[]{}, 221);
            filesRoot = new File(filesPath);
        }

        return filesRoot;
    }

    private static String getWebCacheDir(Context context) {
        // The returned string is built by concatenation whether or not mkdirs succeeds, so callers
        // receive a path that may not exist yet.
        String packagePath = getFilesRoot(context) + File.separator + StringDecoder.decode(new byte[]{}, 218);
        File cacheDir = new File(packagePath);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        return packagePath;
    }

    /**
     * Returns the same fixed-name file on every call. createNewFile runs only when it is absent,
     * so existing contents are kept.
     */
    public static File createCacheFile(Context context) throws IOException {
        String cacheDir = getWebCacheDir(context);
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        }

        ensureDir(cacheDir);

        final File cacheFile = new File(cacheDir, StringDecryptKt.decrypt(new byte[]{}, 55));
        if (!cacheFile.exists()) {
            cacheFile.createNewFile();
        }
        return cacheFile;
    }

    public static String getUrlQueryParam(String url) {
        String token = "";
        try {
            Uri resourceUri = Uri.parse(url);

            // Uri.getQueryParameter returns null when the parameter is absent. An empty string is
            // returned only when parsing throws.
            token = resourceUri.getQueryParameter(StringDecryptKt.decrypt(new byte[]{}, 153));
        } catch (Throwable tr) {
            Logger2.e(StringDecoder.decode(new byte[]{}, 54), StringDecoder.decode(new byte[]{}, 60) + url);
        }
        return token;
    }

    public static String getUrlFileName(String url) {
        String fileName = "";
        try {
            Uri resourceUri = Uri.parse(url);
            List<String> pathSegments = resourceUri.getPathSegments();
            String lastString = null;
            if (pathSegments != null && pathSegments.size() > 0) {
                lastString = pathSegments.get(pathSegments.size() - 1);
            }
            // Only the last path segment is used. Any exception, including one from substring when
            // the separator is missing, is logged and yields an empty name.
            if (!TextUtils.isEmpty(lastString) && lastString.contains(StringDecryptKt.decrypt(new byte[]{}, 226))) {
                fileName = lastString.substring(0, lastString.indexOf(StringDecoder.decode(new byte[]{}, 218)));
            }
        } catch (Throwable tr) {
            Logger2.e(StringDecryptKt.decrypt(new byte[]{}, 244), StringDecoder.decode(new byte[]{}, 254) + url);
        }
        return fileName;
    }

    private static boolean isInsideDir(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // The trailing separator stops sibling prefixes from matching. For example, /a/bc does not
        // count as inside /a/b, while /a/b/c does.
        String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        return filePath.equals(dirPath) || filePath.startsWith(prefix);
    }

    private static boolean ensureDir(String dirPath) {
        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            return dirFile.mkdirs();
        }

        return true;
    }

    public static void unzip(Context context, String zipPath, String outPath) throws IOException {
        ZipInputStream zipInputStream = new ZipInputStream(
                new FileInputStream(zipPath));
        ZipEntry zipEntry = null;
        while ((zipEntry = zipInputStream.getNextEntry()) != null) {
            String zipEntryName = zipEntry.getName();
            final File realFile = new File(outPath + File.separator + zipEntryName);
            // Canonical resolution catches entry names containing parent references. The first
            // such entry ends extraction, and later entries are skipped.
            if (!isInsideDir(new File(outPath), realFile)) {
                break;
            }
            if (zipEntry.isDirectory()) {
                //directory
                if (!zipEntryName.contains(StringDecoder.decode(new byte[]{}, 52))) {
                    // Drops the final character of the directory entry name before creating the
                    // folder.
                    zipEntryName = zipEntryName.substring(0, zipEntryName.length() - 1);
                    File unzipFileDir = new File(outPath + File.separator + zipEntryName);
                    unzipFileDir.mkdirs();
                }
            } else {
                //file
                File file = new File(outPath + File.separator + zipEntryName);
                // Missing parent folders are created first, because FileOutputStream cannot create
                // intermediate directories.
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                int len;
                byte[] buffer = new byte[1024];
                // read returns -1 at the end of the current entry, not the whole archive, so each
                // file receives only its own bytes.
                while ((len = zipInputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, len);
                    fileOutputStream.flush();
                }
                IoUtils.closeQuietly(fileOutputStream);
            }
        }
        IoUtils.closeQuietly(zipInputStream);
    }


}

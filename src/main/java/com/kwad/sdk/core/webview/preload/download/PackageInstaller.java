package com.kwad.sdk.core.webview.preload.download;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.apk.ApkDownloadInfo;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.cache.WebResourceFiles;
import com.kwad.sdk.utils.FileHashUtils;
import com.kwad.sdk.utils.FileUtils;

import java.io.File;

/**
 * Installs a downloaded H5 package: checks the zip (at the package's temp path, appName) against its md5 when
 * it has one, unpacks it into the package's resource folder (where OfflineResourceLoader reads it) and drops the zip.
 */
public final class PackageInstaller {
    private PackageInstaller() {
    }

    public static boolean install(Context context, ApkDownloadInfo info) {
        if (context == null || info == null || TextUtils.isEmpty(info.appName) || TextUtils.isEmpty(info.fileName)) {
            return false;
        }
        File zip = new File(info.appName);
        try {
            if (!zip.isFile()) {
                return false;
            }
            if (!TextUtils.isEmpty(info.md5) && !info.md5.equalsIgnoreCase(FileHashUtils.getHash(zip))) {
                return false;
            }
            String outPath = WebResourceFiles.getResourceFilePath(context, info.fileName);
            if (outPath == null) {
                return false;
            }
            WebResourceFiles.unzip(context, zip.getPath(), outPath);
            return true;
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            return false;
        } finally {
            FileUtils.deleteFile(zip);
        }
    }
}

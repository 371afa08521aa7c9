/*
 * Caches downloaded resources as files in a ksad_res subdirectory of the app cache dir, each named
 * by the hex of its URL's hashCode. requestDownload skips empty URLs and files that already exist.
 * Otherwise it downloads on the executor into a .part file and renames that into place only on
 * success, so the target name appears only through the rename.
 */
package com.kwad.sdk.service;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.http.HttpHelper;
import com.kwad.sdk.service.api.AdResourceService;
import com.kwad.sdk.utils.ExecutorUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** The SDK's cache of ad resources (the download notifications' app icons): one file per URL under the cache dir. */
public final class AdResourceServiceImpl implements AdResourceService {
    private final File dir;

    public AdResourceServiceImpl(Context context) {
        dir = new File(context.getCacheDir(), "ksad_res");
    }

    @Override
    public File getCachedFile(String url) {
        // URLs with equal hashCode share one file; for example, a hashCode of -1 gives the name
        // ffffffff.
        return TextUtils.isEmpty(url) ? null : new File(dir, Integer.toHexString(url.hashCode()));
    }

    @Override
    public void requestDownload(boolean highPriority, final String url, String fileName, String tag) {
        final File target = getCachedFile(url);
        if (target == null || target.exists()) {
            return;
        }
        ExecutorUtils.execute(new Runnable() {
            @Override
            public void run() {
                // The constructor does not create the directory, so the worker does; mkdirs does
                // nothing when it is already there.
                dir.mkdirs();
                File partial = new File(target.getPath() + ".part");
                try (OutputStream os = new FileOutputStream(partial)) {
                    // No listener is given, so there is no progress report and no way to stop the
                    // download early.
                    HttpHelper.downloadUrlToStream(url, os, -1, true, null);
                } catch (Throwable t) {
                    Logger2.printStackTrace(t);
                    // A failed download removes its partial file and leaves the target absent, so
                    // a later request tries again.
                    partial.delete();
                    return;
                }
                partial.renameTo(target);
            }
        });
    }
}

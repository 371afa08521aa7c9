package com.kwad.sdk.core.videocache;

import com.kwad.library.solder.lib.util.Md5Utils;
import com.kwad.sdk.core.network.http.HttpHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** A video cache: the first bytes of each video url, kept in a folder of its own so playback can start from disk. */
public final class f {
    private final File dir;

    public f(File dir) {
        this.dir = dir;
    }

    private File fileOf(String url) {
        return new File(dir, Md5Utils.getMD5(url));
    }

    /** Whether the url's first bytes are cached. */
    public final boolean eI(String url) {
        File file = fileOf(url);
        return file.exists() && file.length() > 0;
    }

    /** Caches the url's first bytes; a failure's message goes to the result. */
    public final boolean a(String url, long bytes, com.kwad.sdk.core.network.a.a.a_2 result, AdHttpResponseListener listener) {
        File file = fileOf(url);
        File temp = new File(file.getPath() + ".tmp");
        try {
            dir.mkdirs();
            try (OutputStream out = new FileOutputStream(temp)) {
                // A positive size only reads the body through; -1 writes it, and the listener stops it at the size.
                HttpHelper.downloadUrlToStream(url, out, -1L, false, new AdHttpResponseListener() {
                    @Override
                    public void onResponseStart() {
                        AdHttpResponseHelper.notifyResponseStart(listener);
                    }

                    @Override
                    public boolean onResponseProgress(long downloaded, long total) {
                        return AdHttpResponseHelper.notifyResponseProgress(listener, downloaded, total) || downloaded >= bytes;
                    }

                    @Override
                    public void onResponseEnd() {
                        AdHttpResponseHelper.notifyResponseEnd(listener);
                    }
                });
            }
            return temp.renameTo(file);
        } catch (Throwable e) {
            temp.delete();
            result.msg = String.valueOf(e);
            return false;
        }
    }
}

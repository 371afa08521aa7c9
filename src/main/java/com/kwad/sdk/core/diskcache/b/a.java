package com.kwad.sdk.core.diskcache.b;

import android.content.Context;

import com.kwad.library.solder.lib.util.Md5Utils;
import com.kwad.sdk.core.network.http.HttpHelper;
import com.kwad.sdk.service.ServiceProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** The SDK's disk cache of ad material: one whole file per url, under the app's cache dir. */
public final class a {
    private static final a INSTANCE = new a();

    private a() {
    }

    public static a FS() {
        return INSTANCE;
    }

    /** The cache file of a url (it may not exist yet). */
    public final File bU(String url) {
        Context context = ServiceProvider.getContext();
        if (context == null || url == null) {
            return null;
        }
        return new File(new File(context.getCacheDir(), "ksad_material"), Md5Utils.getMD5(url));
    }

    /** Downloads the whole url into its cache file; a failure's message goes to the result. */
    public final boolean a(String url, com.kwad.sdk.core.network.a.a.a_2 result) {
        File file = bU(url);
        if (file == null) {
            return false;
        }
        File temp = new File(file.getPath() + ".tmp");
        try {
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(temp)) {
                HttpHelper.downloadUrlToStream(url, out, -1L, false, null);
            }
            return temp.renameTo(file);
        } catch (Throwable e) {
            temp.delete();
            result.msg = String.valueOf(e);
            return false;
        }
    }
}

/*
 * Resolves where crash files are stored. init records a context and a root path, reading a stored
 * value through FileUtils.getString when the given path is empty. getRootDir uses that path when
 * it is set. Otherwise it derives a fixed subdirectory of the app's data directory from whichever
 * context is available, creating the directory if it is missing. The three child getters return
 * fixed subdirectories of the root without creating them, and makeDirs creates a whole tree on
 * demand.
 */
package com.kwad.sdk.crash.storage;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.ReflectUtils;
import com.u.boh.StringDecoder;

import java.io.File;

public final class CrashDirs {
    /**
     * Set only by init; while null, getRootDir falls back to other context sources.
     */
    private static Context sContext;
    private static String sRootPath;

    public static File getRootDir() {
        File file;
        // A non-empty path wins over any context and is used as given.
        if (!TextUtils.isEmpty(sRootPath)) {
            file = new File(sRootPath);
        } else {
            Context context = sContext;
            // Context order is init's, then ServiceProvider, then the reflective application
            // context, whose failure is swallowed and leaves null.
            if (context == null) {
                context = ServiceProvider.getContext();
            }
            if (context == null) {
                try {
                    context = ReflectUtils.getApplicationContext();
                } catch (Throwable unused) {
                }
            }
            // With no context at all the root is null and nothing is created.
            file = context != null ? new File(getDataDir(context), StringDecoder.decode(new byte[]{}, 191)) : null;
        }
        if (file != null && !file.exists()) {
            // mkdir creates only the last path level, and its result is not checked.
            file.mkdir();
        }
        return file;
    }

    public static File getFirstChildDir() {
        // If the root is null, File(null, name) resolves to just the name, relative to the working
        // directory.
        return new File(getRootDir(), StringDecoder.decode(new byte[]{}, 144));
    }

    public static File getSecondChildDir() {
        return new File(getRootDir(), StringDecoder.decode(new byte[]{}, 194));
    }

    public static File getThirdChildDir() {
        return new File(getRootDir(), StringDecoder.decode(new byte[]{}, 149));
    }

    private static File getDataDir(Context context) {
        // From API 29 the app's external files directory is used.
        if (Build.VERSION.SDK_INT >= 29) {
            return new File(context.getExternalFilesDir(null).getAbsolutePath());
        }
        // API 24 to 28 use Context.getDataDir; older versions build the path by hand below.
        File dataDir = Build.VERSION.SDK_INT >= 24 ? context.getDataDir() : null;
        if (dataDir == null) {
            // Build the app data path by hand, with a second fallback if it does not exist
            dataDir = new File(Environment.getDataDirectory().getPath() + StringDecoder.decode(new byte[]{}, 67) + context.getPackageName());
            if (!dataDir.exists()) {
                dataDir = new File(StringDecoder.decode(new byte[]{}, 69) + context.getPackageName());
            }
        }
        return dataDir;
    }

    public static boolean makeDirs(File file) {
        if (file == null) {
            return false;
        }
        // True if the directory already exists or every missing level was created; a null file
        // gives false.
        return file.exists() || file.mkdirs();
    }

    public static void init(@NonNull Context context, @Nullable String str) {
        sContext = context;
        sRootPath = str;
        // An explicit path always wins; the stored value is read only when the argument is null or
        // empty.
        if (TextUtils.isEmpty(sRootPath)) sRootPath = FileUtils.getString(context, StringDecryptKt.decrypt(new byte[]{}, 186));
    }
}

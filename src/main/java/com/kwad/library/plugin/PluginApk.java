/*
 * Loads a plugin APK into its own class loader and resource set. doLoad first runs the base
 * loader's load, then prepares an optimized-output directory beside the APK and marks files
 * read-only on newer platforms. It then builds a PluginClassLoader2 whose parent wraps this
 * class's own loader, and finally obtains the plugin Resources from ResourcePatcher. Both getters
 * return null before doLoad has run.
 */
package com.kwad.library.plugin;

import app.logging.Log2;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.kwad.library.plugin.loader.HostClassLoader;
import com.kwad.library.plugin.loader.PluginClassLoader2;
import com.kwad.library.resourcepatch.ResourcePatcher;
import com.kwad.library.solder.lib.DexPluginLoader;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.FileUtils;
import com.u.boh.StringDecoder;
import app.util.codec.StringDecryptKt;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.io.IOException;

public final class PluginApk extends DexPluginLoader {
    private Resources pluginResources;
    private PluginClassLoader2 pluginClassLoader;

    public PluginApk(String pluginFilePath) {
        super(pluginFilePath);
    }

    @Override
    public final void doLoad(Context hostContext, String pluginPath) throws PluginError.LoadError {
        super.doLoad(hostContext, pluginPath);
        File externalApkFile = new File(pluginPath);
        File optimizedDir;
        try {
            // The optimized directory is a sibling of the plugin file, named by the inherited
            // config; a failure to create it is reported as LoadError code 4002.
            optimizedDir = createOptimizedDir(externalApkFile);
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4002);
        }

        // Dynamically loaded code must be read-only when targeting API 34 and above.
        try {
            // The files are made read-only only when both the device runs API 34 or higher and the
            // host targets 34 or higher; a null context yields -1, so nothing changes. Any failure
            // here is swallowed and loading continues.
            if (Build.VERSION.SDK_INT >= 34) {
                int targetSdkVersion = hostContext != null ? hostContext.getApplicationInfo().targetSdkVersion : -1;
                if (targetSdkVersion >= 34) {
                    externalApkFile.setReadOnly();
                    optimizedDir.setReadOnly();
                }
            }
        } catch (Throwable ignored) {
        }

        // The class loader is assigned before resources are fetched, so if resource loading fails
        // with code 4006, pluginClassLoader is already set.
        pluginClassLoader = createClassLoader(optimizedDir, externalApkFile);
        try {
            pluginResources = ResourcePatcher.getResources(hostContext, hostContext.getResources(), pluginPath);
        } catch (Exception e) {
            Log2.stackTraceOf(e);
            throw new PluginError.LoadError(e, 4006);
        }
        String message = StringDecryptKt.decryptString(new byte[0], 170) + pluginClassLoader +
                StringDecoder.decode(new byte[0], 250) +
                pluginResources;
    }

    public final Resources getResources() {
        return pluginResources;
    }

    public final PluginClassLoader2 getPluginClassLoader() {
        return pluginClassLoader;
    }

    private File createOptimizedDir(File externalPlugin) throws IOException {
        File optimizedDir = new File(externalPlugin.getParentFile(), config.getOptimizedDirName());
        FileUtils.ensureDirectory(optimizedDir);
        return optimizedDir;
    }

    private PluginClassLoader2 createClassLoader(File optimizedDir, File sourcePluginFile) {
        // Below API 26 the optimized directory must be both readable and writable; if its
        // permissions cannot be granted, null is passed as the optimized directory instead.
        if (Build.VERSION.SDK_INT < 26) {
            if (!optimizedDir.canRead()) {
                optimizedDir.setReadable(true);
            }

            if (!optimizedDir.canWrite()) {
                optimizedDir.setWritable(true);
            }

            if (!optimizedDir.canRead() || !optimizedDir.canWrite()) {
                optimizedDir = null;
            }
        }

        // The cast requires that this class was loaded by a BaseDexClassLoader; otherwise a
        // ClassCastException propagates out of doLoad.
        HostClassLoader hostClassLoader = new HostClassLoader(
                (BaseDexClassLoader) PluginApk.class.getClassLoader());
        // The parent-first class and package lists come from the inherited source, and the
        // inherited pluginFile path is passed as the native library search path.
        return new PluginClassLoader2(hostClassLoader, sourcePluginFile.getAbsolutePath(), optimizedDir,
                pluginFile.getAbsolutePath(),
                source.parentFirstClasses,
                source.parentFirstPackages
        );
    }

}

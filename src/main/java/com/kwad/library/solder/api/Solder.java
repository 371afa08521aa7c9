/*
 * A static front over the PluginManager3 singleton. load and install wrap the config in a task and
 * start it asynchronously, so their results reach the listener later, not the caller.
 */
package com.kwad.library.solder.api;

import android.content.Context;

import com.kwad.library.plugin.PluginApk;
import com.kwad.library.solder.lib.FilePluginLoader;
import com.kwad.library.solder.lib.PluginManager3;
import com.kwad.library.solder.lib.base.PluginBase;
import com.kwad.library.solder.lib.download.DownloadTask;
import com.kwad.library.solder.lib.ext.PluginListener2;
import com.kwad.library.solder.lib.model.DownloadConfig;
import com.kwad.library.solder.lib.task.ApkPluginTask;

/** The plugin callers' entry: loads an APK plugin, installs a .so package, finds a loaded plugin or removes one, through the plugin manager. */
public final class Solder {
    private Solder() {
    }

    public static void load(Context context, DownloadConfig config, PluginListener2<PluginApk, ApkPluginTask> listener) {
        // An ApkPluginTask yields a PluginApk, while install uses a DownloadTask, whose plugin is
        // a FilePluginLoader.
        PluginManager3.getInstance().loadAsync(context, new ApkPluginTask(config), listener);
    }

    public static void install(Context context, DownloadConfig config, PluginListener2<FilePluginLoader, DownloadTask> listener) {
        PluginManager3.getInstance().loadAsync(context, new DownloadTask(config), listener);
    }

    public static PluginApk getPlugin(Context context, String pluginId) {
        PluginBase plugin = PluginManager3.getInstance().findPlugin(context, pluginId);
        // Returns null both when nothing is found under the id and when the found plugin is not an
        // APK, such as an installed .so package.
        return plugin instanceof PluginApk ? (PluginApk) plugin : null;
    }

    public static void remove(Context context, String pluginId) {
        PluginManager3.getInstance().preload(context, pluginId);
    }
}

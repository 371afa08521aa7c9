/*
 * Loaded plugins are cached in a ConcurrentHashMap by id, because loads run on the manager's
 * executor threads while callers may look plugins up from other threads.
 */
package com.kwad.library.solder.lib;

import android.content.Context;

import com.kwad.library.solder.lib.base.PluginBase;
import com.kwad.library.solder.lib.base.PluginStore;
import com.kwad.library.solder.lib.base.PluginTask;
import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Installs a task's downloaded file into the store, loads the plugin from there and keeps it by id. */
public final class DefaultPluginLoader {
    private final Context context;
    private final Map<String, PluginBase> loadedPlugins = new ConcurrentHashMap<>();

    public DefaultPluginLoader(Context context) {
        // Keeps only the application context, so a caller's Activity is not held by the loader.
        this.context = context.getApplicationContext();
    }

    public PluginBase getLoadedPlugin(String pluginId) {
        // ConcurrentHashMap rejects a null key, so a null id returns null instead of throwing.
        return pluginId == null ? null : loadedPlugins.get(pluginId);
    }

    @SuppressWarnings("unchecked")
    public <P extends PluginBase> P load(PluginTask<P> task, PluginStore store) throws PluginError {
        P plugin = task.createPlugin(task.getUpdateUrl());
        plugin.setId(task.getPluginName());
        plugin.setVersion(task.getVersion());
        if (task.getSource() != null) {
            plugin.setSource(task.getSource());
        }
        // Id, version and source are set first because the store installs by plugin name and
        // version. If install or load throws, the task gets no plugin and the cache is left
        // unchanged.
        String path = store.installPlugin(plugin);
        plugin.pluginFile = new File(path);
        plugin.load(context, path);
        task.setPlugin(plugin);
        loadedPlugins.put(plugin.getId(), plugin);
        return plugin;
    }
}

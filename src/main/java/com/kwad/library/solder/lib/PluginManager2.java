/*
 * startTask must come first, because it makes this manager the task's PluginContext, and that is
 * how the installer reaches the store, the config and the callback. The installer reports its own
 * steps through the TaskCallback, while runTask reports the load steps itself. Every listener call
 * is null-checked, so a task without a listener still runs.
 */
package com.kwad.library.solder.lib;

import com.kwad.library.solder.lib.base.Installer;
import com.kwad.library.solder.lib.base.PluginBase;
import com.kwad.library.solder.lib.base.PluginContext;
import com.kwad.library.solder.lib.base.PluginStore;
import com.kwad.library.solder.lib.base.PluginTask;
import com.kwad.library.solder.lib.ext.DefaultRetryPolicy;
import com.kwad.library.solder.lib.ext.LoaderConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginListener2;

/**
 * Runs plugin tasks on the config's executor: the installer puts the plugin file in place, then (for the load
 * action, 16) the loader installs it into the store and loads it. Each step is told to the task's listener.
 */
public final class PluginManager2 implements PluginContext {
    /**
     * Any other action value ends the task once the file is installed, without loading it.
     */
    public static final int ACTION_LOAD = 16;

    private final DefaultPluginLoader loader;
    private final Installer installer;
    private final PluginStore storage;
    private final LoaderConfig config;
    private final DefaultRetryPolicy retryPolicy;

    /**
     * Forwards the installer's events to the task's listener; onSuccess is passed on as
     * onUpdateSuccess, and onReset is dropped.
     */
    private final TaskCallback callback = new TaskCallback() {
        @Override
        public void onStart(PluginTask task) {
            if (task.getListener() != null) {
                task.getListener().onStart(task);
            }
        }

        @Override
        public void onReset(PluginTask task) {
        }

        @Override
        public void onError(PluginTask task, PluginError error) {
            if (task.getListener() != null) {
                task.getListener().onError(task, error);
            }
        }

        @Override
        public void onSuccess(PluginTask task) {
            if (task.getListener() != null) {
                task.getListener().onUpdateSuccess(task);
            }
        }

        @Override
        public void onUpdateStart(PluginTask task) {
            if (task.getListener() != null) {
                task.getListener().onUpdateStart(task);
            }
        }

        @Override
        public void onUpdateSkipped(PluginTask task) {
            if (task.getListener() != null) {
                task.getListener().onUpdateSkipped(task);
            }
        }
    };

    public PluginManager2(DefaultPluginLoader loader, Installer installer, PluginStore storage, LoaderConfig config,
                          DefaultRetryPolicy retryPolicy) {
        this.loader = loader;
        this.installer = installer;
        this.storage = storage;
        this.config = config;
        this.retryPolicy = retryPolicy;
    }

    public DefaultPluginLoader getLoader() {
        return loader;
    }

    @Override
    public PluginStore getStorage() {
        return storage;
    }

    @Override
    public LoaderConfig getConfig() {
        return config;
    }

    @Override
    public TaskCallback getCallback() {
        return callback;
    }

    public void cancelTask(PluginTask task) {
        task.cancel();
    }

    public void startTask(final PluginTask task, final int action) {
        // This is set on the caller's thread before the task is queued, so the context is in place
        // when the installer runs.
        task.setStorage(this);
        // The config must have an executor. The task runs on whichever thread the executor picks,
        // so listener calls come from that thread.
        config.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                runTask(task, action);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void runTask(PluginTask task, int action) {
        // When install returns false, runTask itself tells the listener nothing more.
        if (!installer.install(task) || action != ACTION_LOAD) {
            return;
        }
        PluginListener2 listener = task.getListener();
        if (listener != null) {
            listener.onInstall(task);
        }
        // onInstall is sent before the load. Only a PluginError is turned into a report: it is
        // kept on the task through setError and then passed to onError.
        try {
            PluginBase plugin = loader.load(task, storage);
            if (listener != null) {
                listener.onLoaded(task, plugin);
            }
        } catch (PluginError e) {
            task.setError(e);
            if (listener != null) {
                listener.onError(task, e);
            }
        }
    }
}

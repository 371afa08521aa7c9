package com.kwad.library.solder.lib.base;

import com.kwad.library.solder.lib.ext.LoaderConfig;
import com.kwad.library.solder.lib.ext.PluginError;

/** What a running task reaches through its manager: the store, the config, and the callback for its install steps. */
public interface PluginContext {
    PluginStore getStorage();

    LoaderConfig getConfig();

    TaskCallback getCallback();

    interface TaskCallback {
        void onStart(PluginTask task);

        void onReset(PluginTask task);

        void onError(PluginTask task, PluginError error);

        void onSuccess(PluginTask task);

        void onUpdateStart(PluginTask task);

        void onUpdateSkipped(PluginTask task);
    }
}

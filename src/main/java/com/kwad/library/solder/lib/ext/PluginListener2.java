package com.kwad.library.solder.lib.ext;

import com.kwad.library.solder.lib.base.PluginBase;
import com.kwad.library.solder.lib.base.PluginTask;

/** What a plugin task tells its caller: started, plugin file in place, plugin loaded, or failed. */
public interface PluginListener2<P extends PluginBase, R extends PluginTask<P>> {
    void onStart(R task);

    void onUpdateSuccess(R task);

    void onLoaded(R task, P plugin);

    void onError(R task, PluginError error);

    /** The plugin file is about to be installed and loaded. */
    default void onInstall(R task) {
    }

    /** The plugin file's download starts. */
    default void onUpdateStart(R task) {
    }

    /** The downloaded file was already there with the expected hash. */
    default void onUpdateSkipped(R task) {
    }

    /** Hears nothing; a listener overrides what it needs. */
    class ListenerAdapter<P extends PluginBase, R extends PluginTask<P>> implements PluginListener2<P, R> {
        @Override
        public void onStart(R task) {
        }

        @Override
        public void onUpdateSuccess(R task) {
        }

        @Override
        public void onLoaded(R task, P plugin) {
        }

        @Override
        public void onError(R task, PluginError error) {
        }
    }
}

/*
 * Each of the seven events goes to a single listener chosen once in the constructor, so the choice
 * between the caller's listener and the fallback never changes during a task.
 */
package com.kwad.library.solder.lib;

import com.kwad.library.solder.lib.base.PluginBase;
import com.kwad.library.solder.lib.base.PluginTask;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginListener2;

/** The listener a task runs with: hands each event to the caller's listener, or to the fallback when there is none. */
public class PluginTaskCallback<P extends PluginBase, R extends PluginTask<P>> implements PluginListener2<P, R> {
    private final PluginListener2<P, R> listener;

    public PluginTaskCallback(PluginListener2<P, R> listener, PluginListener2<P, R> fallback) {
        // When both are null the field is null and the first event throws NullPointerException, so
        // a fallback is needed wherever the caller's listener may be null.
        this.listener = listener != null ? listener : fallback;
    }

    @Override
    public void onStart(R task) {
        listener.onStart(task);
    }

    @Override
    public void onUpdateSuccess(R task) {
        listener.onUpdateSuccess(task);
    }

    @Override
    public void onLoaded(R task, P plugin) {
        listener.onLoaded(task, plugin);
    }

    @Override
    public void onError(R task, PluginError error) {
        listener.onError(task, error);
    }

    @Override
    public void onInstall(R task) {
        listener.onInstall(task);
    }

    @Override
    public void onUpdateStart(R task) {
        listener.onUpdateStart(task);
    }

    @Override
    public void onUpdateSkipped(R task) {
        listener.onUpdateSkipped(task);
    }
}

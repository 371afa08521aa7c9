/*
 * Turns the plugin listener's update callbacks into onPreUpdate, onPostUpdate and onFailed, the
 * hooks a subclass overrides; onCanceled has no bridge in this class.
 */
package com.kwad.library.solder.lib.ext.listener;

import com.kwad.library.solder.lib.base.PluginTask;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginListener2;

/** A plugin listener in the download terms of its callers: before and after the download, failed, canceled. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class PluginListenerAdapter extends PluginListener2.ListenerAdapter {
    public void onPreUpdate(PluginTask task) {
    }

    public void onPostUpdate(PluginTask task) {
    }

    public void onFailed(PluginTask task, PluginError error) {
    }

    public void onCanceled(PluginTask task) {
    }

    // Final, as are the other two bridges, so a subclass hooks in only through the renamed methods
    // and cannot skip the forwarding.
    @Override
    public final void onUpdateStart(PluginTask task) {
        onPreUpdate(task);
    }

    @Override
    public final void onUpdateSuccess(PluginTask task) {
        onPostUpdate(task);
    }

    @Override
    public final void onError(PluginTask task, PluginError error) {
        onFailed(task, error);
    }
}

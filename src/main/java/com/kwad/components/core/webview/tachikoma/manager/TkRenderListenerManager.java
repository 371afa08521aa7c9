/*
 * One shared instance keeps the listeners, and notifyAction passes each action type to every
 * listener in the order they were added.
 */
package com.kwad.components.core.webview.tachikoma.manager;

import com.kwad.components.core.webview.tachikoma.listener.TkRenderListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The listeners of the TK templates' reports, and the report to them. */
public final class TkRenderListenerManager {
    private static final TkRenderListenerManager INSTANCE = new TkRenderListenerManager();
    /**
     * Copy-on-write lets a listener add or remove listeners during notifyAction, because the loop
     * walks the list as it was when it began.
     */
    private final List<TkRenderListener> listeners = new CopyOnWriteArrayList<>();

    public static TkRenderListenerManager getInstance() {
        return INSTANCE;
    }

    public void addListener(TkRenderListener listener) {
        // Null and already-added listeners are ignored, so each listener hears an action only
        // once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(TkRenderListener listener) {
        listeners.remove(listener);
    }

    public void notifyAction(String type) {
        for (TkRenderListener listener : listeners) {
            listener.onTkAction(type);
        }
    }
}

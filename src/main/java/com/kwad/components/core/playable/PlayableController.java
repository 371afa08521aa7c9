package com.kwad.components.core.playable;

import com.kwad.components.core.webview.jshandler.TipsStatusHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The ad's playable page on the reward page: the listeners of its tips status. */
public class PlayableController {
    private final List<TipsStatusHandler.StatusListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(TipsStatusHandler.StatusListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(TipsStatusHandler.StatusListener listener) {
        listeners.remove(listener);
    }
}

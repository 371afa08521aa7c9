package com.kwad.components.core.proxy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The SDK's pages tell it when they are created and destroyed; it hands that on to its listeners. */
public final class PageProxyRegistry {
    private static final PageProxyRegistry INSTANCE = new PageProxyRegistry();
    private final List<PageProxyListener> listeners = new CopyOnWriteArrayList<>();

    private PageProxyRegistry() {
    }

    public static PageProxyRegistry getInstance() {
        return INSTANCE;
    }

    public void addListener(PageProxyListener listener) {
        listeners.add(listener);
    }

    public void onCreate(PageProxy proxy) {
        for (PageProxyListener listener : listeners) {
            listener.onCreate(proxy);
        }
    }

    public void onDestroy(PageProxy proxy) {
        for (PageProxyListener listener : listeners) {
            listener.onDestroy(proxy);
        }
    }
}

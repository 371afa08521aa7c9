package com.kwad.components.core.proxy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Holds the listeners of the SDK's pages (their creation and destruction). */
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
}

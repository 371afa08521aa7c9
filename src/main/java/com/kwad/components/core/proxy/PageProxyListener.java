package com.kwad.components.core.proxy;

/** Told when one of the SDK's pages is created and destroyed. */
public class PageProxyListener {
    public void onProxyCreate(PageProxy proxy) {
    }

    public void onProxyDestroy(PageProxy proxy) {
    }

    public void onCreate(Object proxy) {
        onProxyCreate((PageProxy) proxy);
    }

    public void onDestroy(Object proxy) {
        onProxyDestroy((PageProxy) proxy);
    }
}

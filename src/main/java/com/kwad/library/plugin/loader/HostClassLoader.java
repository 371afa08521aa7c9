package com.kwad.library.plugin.loader;

import dalvik.system.BaseDexClassLoader;

/** The parent of a plugin's class loader: the host app's loader, so a plugin sees the host's classes. */
public final class HostClassLoader extends ClassLoader {
    public HostClassLoader(BaseDexClassLoader host) {
        super(host);
    }
}

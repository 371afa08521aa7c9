package com.kwad.components.core.n.b.a;

import com.kwad.components.offline.api.core.api.IOfflineCompoWrapper;

/** The host-side wrapper of one offline component, named by its plugin. */
public final class l implements IOfflineCompoWrapper {
    private final String pluginName;

    public l(String pluginName) {
        this.pluginName = pluginName;
    }
}

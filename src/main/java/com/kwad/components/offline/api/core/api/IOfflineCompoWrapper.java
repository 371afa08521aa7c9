package com.kwad.components.offline.api.core.api;

/** What a component's init config hands the component about the host side of its plugin. */
public interface IOfflineCompoWrapper {
}

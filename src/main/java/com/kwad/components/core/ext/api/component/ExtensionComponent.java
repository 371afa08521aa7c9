package com.kwad.components.core.ext.api.component;

/** An optional extension of the SDK, looked up through ComponentsManager; none is registered in this build. */
public interface ExtensionComponent {
}

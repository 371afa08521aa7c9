package com.kwad.components.core.offline.api.tk;

/** The TK engine as the SDK's component registry holds it once its plugin has loaded. */
public interface ComponentInterface {
}

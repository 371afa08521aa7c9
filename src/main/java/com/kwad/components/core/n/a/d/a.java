package com.kwad.components.core.n.a.d;

/** The Obiwan log component as the SDK's component registry holds it once its plugin has loaded. */
public interface a {
}

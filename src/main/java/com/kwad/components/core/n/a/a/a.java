package com.kwad.components.core.n.a.a;

/** The AdWayne video player as the SDK's component registry holds it once its plugin has loaded. */
public interface a {
}

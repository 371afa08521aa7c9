package com.kwad.components.core.proxy;

/** One of the SDK's own pages while it is open; the push ad waits until none is. */
public interface PageProxy {
}

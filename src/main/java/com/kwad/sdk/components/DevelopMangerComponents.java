package com.kwad.sdk.components;

/** The developer-tools component (looked up through ComponentsManager; none is registered in a release). */
public interface DevelopMangerComponents {
}

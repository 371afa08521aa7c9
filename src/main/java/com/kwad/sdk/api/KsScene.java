package com.kwad.sdk.api;

/** The ad slot a host asks the SDK to fill (position id, ad count); the SDK's own scene is SceneImpl. */
public interface KsScene {
    void setAdNum(int adNum);
}

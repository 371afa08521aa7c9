package com.kwad.components.core.internal.api;

/** Told when a loaded ad goes on screen and when it closes. */
public interface AdLifecycleListener {
    void onAdShow(AdTemplateHolder holder);

    void onAdClose(AdTemplateHolder holder);
}

package com.kwad.components.core.video.callback;

/** Hears a video view asked to start playing. */
public interface VideoPlayCallback {
    void onStart();
}

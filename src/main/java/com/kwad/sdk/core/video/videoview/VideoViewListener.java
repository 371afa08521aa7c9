package com.kwad.sdk.core.video.videoview;

/** Hears an ad's video view: its video started, completed, or failed. */
public interface VideoViewListener {
    void onVideoPlayStart();

    void onVideoPlayCompleted();

    void onVideoPlayError(int what, int extra);
}

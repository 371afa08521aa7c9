package com.kwad.components.core.overlay;

/** Told when an overlay is shown and when it goes away. */
public interface OverlayListener {
    void onOverlayShown();

    void onOverlayDismissed();
}

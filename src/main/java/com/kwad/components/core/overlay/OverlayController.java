package com.kwad.components.core.overlay;

/** What an overlay's view may ask of the overlay that shows it. */
public interface OverlayController {
    void release();
}

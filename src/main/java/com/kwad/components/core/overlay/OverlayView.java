package com.kwad.components.core.overlay;

import android.content.Context;
import android.widget.FrameLayout;

import com.kwad.sdk.core.response.model.AdTemplate;

/** The overlay's content over the current activity, for one ad. */
public class OverlayView extends FrameLayout {
    private final AdTemplate adTemplate;
    private final OverlayController controller;

    public OverlayView(Context context, AdTemplate adTemplate, OverlayController controller) {
        super(context);
        this.adTemplate = adTemplate;
        this.controller = controller;
    }
}

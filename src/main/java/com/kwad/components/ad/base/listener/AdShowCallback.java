package com.kwad.components.ad.base.listener;

/** Told when an ad that was asked to show is on screen and when it goes away. */
public interface AdShowCallback {
    void onShow();

    void onDismiss();
}

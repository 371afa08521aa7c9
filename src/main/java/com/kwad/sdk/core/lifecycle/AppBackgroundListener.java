package com.kwad.sdk.core.lifecycle;

/** The app going to the background (no started activity) and coming back. */
public interface AppBackgroundListener {
    void onBackToForeground();

    void onBackToBackground();
}

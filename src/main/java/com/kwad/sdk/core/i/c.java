package com.kwad.sdk.core.i;

/** Hears whether a page's view is visible to the user: aJ when it becomes visible, aK when it stops being visible. */
public interface c {
    void aJ();

    void aK();
}

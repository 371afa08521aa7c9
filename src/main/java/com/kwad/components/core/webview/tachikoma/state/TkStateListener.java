package com.kwad.components.core.webview.tachikoma.state;

/** Asked when the TK template wants the page's play state again. */
public interface TkStateListener {
    void onStateQuery();
}

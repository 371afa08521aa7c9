package com.kwad.components.core.webview.tachikoma;

/** Why a TK (Tachikoma) template was not drawn: its switch is off, or its template could not be loaded. */
public enum TKRenderFailReason {
    SWITCH_CLOSE, TK_FILE_LOAD_ERROR
}

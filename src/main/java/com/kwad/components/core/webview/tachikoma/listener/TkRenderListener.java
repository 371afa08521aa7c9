package com.kwad.components.core.webview.tachikoma.listener;

/** Hears what the pages' TK templates report: render events, and actions such as a failed render. */
public interface TkRenderListener {
    void onTkEvent(String funcName, long dataFlowId, long reason, long msg);

    void onTkAction(String type);
}

/*
 * A callback with a single argument-free method, onDismiss, and nothing else.
 */
package com.kwad.components.core.webview.jshandler.common;

public interface DismissListener {
    void onDismiss();
}

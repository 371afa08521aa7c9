package com.kwad.components.core.webview;

import android.webkit.WebView;

import com.kwad.sdk.core.webview.response.JsHandler;

/** The scrambled name of {@link JsBridge}: {@link #a} registers a handler, {@link #b} one whose answers may come later. */
public class a_2 extends JsBridge {
    public a_2(WebView webView) {
        super(webView);
    }

    public final void a(JsHandler handler) {
        register(handler);
    }

    public final void b(JsHandler handler) {
        registerAsync(handler);
    }
}

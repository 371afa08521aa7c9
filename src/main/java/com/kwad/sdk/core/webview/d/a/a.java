package com.kwad.sdk.core.webview.d.a;

/** Hears what a web card sends when its template has loaded. */
public interface a {
    void a(com.kwad.sdk.core.webview.d.b.a templateInfo);
}

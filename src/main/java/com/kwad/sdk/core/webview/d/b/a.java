package com.kwad.sdk.core.webview.d.b;

/** What a web card sends when its template has loaded; the card's page only needs to know that it came. */
public class a extends com.kwad.sdk.core.response.a.a {
}

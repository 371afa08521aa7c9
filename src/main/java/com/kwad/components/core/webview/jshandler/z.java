package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.ad.click.ApkDownloadHelper;
import com.kwad.sdk.core.webview.b_2;

/** The template-loaded call of {@link ac} under a second key, for the card kind its number names. */
public final class z extends ac {
    private final int cardType;

    public z(b_2 bridge, ApkDownloadHelper downloadHelper, com.kwad.sdk.core.webview.d.a.a listener, int cardType) {
        super(bridge, downloadHelper, listener);
        this.cardType = cardType;
    }

    @NonNull
    @Override
    public String getKey() {
        return "z";
    }
}

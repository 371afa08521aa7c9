package com.kwad.sdk.core.webview.bridge.listener;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.webview.handler.model.TemplateParams;

/** Hears the template params a web card's page hands over the bridge. */
public interface TemplateParamsListener {
    void onTemplateParams(@Nullable TemplateParams params);
}

package com.kwad.components.ad.reward.apkinfo;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.components.core.ad.click.ApkDownloadHelper;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.bridge.listener.TemplateParamsListener;

/**
 * The web form of the app-info card under the reward video (see {@link ApkInfoWebPresenter}); its listener hears
 * the install text the web card would show.
 */
public class ApkInfoWebCardPresenter extends ApkInfoWebPresenter {
    @Nullable
    private ApkInfoWebCardListener installStatusListener;

    public ApkInfoWebCardPresenter(@Nullable KsAdWebView webView, ViewGroup nativeView, ApkDownloadHelper downloadHelper,
                                   TemplateParamsListener paramsListener) {
        super(webView, nativeView, downloadHelper, paramsListener);
    }

    public void setInstallStatusListener(@Nullable ApkInfoWebCardListener listener) {
        this.installStatusListener = listener;
    }
}

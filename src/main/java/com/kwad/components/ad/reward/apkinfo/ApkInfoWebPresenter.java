package com.kwad.components.ad.reward.apkinfo;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.components.core.ad.click.ApkDownloadHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.bridge.listener.TemplateParamsListener;

/**
 * The web (H5) form of the reward page's app-info card, with the native card as its fallback. The ad model
 * carries no page for the H5 card, so the web view stays hidden and the native card shows.
 */
public class ApkInfoWebPresenter {
    @Nullable
    protected final KsAdWebView webView;
    protected final ViewGroup nativeView;
    protected final ApkDownloadHelper downloadHelper;
    protected final TemplateParamsListener paramsListener;

    public ApkInfoWebPresenter(@Nullable KsAdWebView webView, ViewGroup nativeView, ApkDownloadHelper downloadHelper,
                               TemplateParamsListener paramsListener) {
        this.webView = webView;
        this.nativeView = nativeView;
        this.downloadHelper = downloadHelper;
        this.paramsListener = paramsListener;
    }

    public void bind(AdTemplate adTemplate, @Nullable AdBaseFrameLayout rootContainer) {
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }
        nativeView.setVisibility(View.VISIBLE);
    }

    public void destroy() {
        if (webView != null) {
            webView.release();
        }
    }
}

/*
 * Builds an ad WebView at construction: DOM storage is turned on alongside the other settings, and
 * one AdWebViewClient is installed for the view's whole life. The random id links the client's
 * load reports to the start mark that onActivityCreate records. Release tears down the client
 * before it stops and destroys the view.
 */
package com.kwad.sdk.core.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.kwad.sdk.core.webview.cache.LoadReporter;
import com.kwad.sdk.core.webview.client.AdWebViewClient;

import java.util.UUID;

/**
 * The SDK's ad web view: JavaScript on, an AdWebViewClient with its ClientConfig, and a unique id under which
 * the client records the page's load times (LoadReporter).
 */
public class KsAdWebView extends WebView {

    public interface PageListener {
        void onPageStart();

        void onPageFinished();

        void onReceivedHttpError(int errorCode, String description, String failingUrl);
    }

    public interface ClickListener {
        void onClick();
    }

    public interface InstallCallback {
        void onSuccess();

        void onFailed();
    }

    public interface UrlInterceptor {
        boolean shouldOverrideUrlLoading(WebView webView, String url);
    }

    /**
     * Random per instance, so two views on one screen keep separate load records.
     */
    private final String uniqueId = UUID.randomUUID().toString();
    private final AdWebViewClient adWebViewClient = new AdWebViewClient();

    public KsAdWebView(Context context) {
        super(context);
        init(context);
    }

    public KsAdWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public KsAdWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init(Context context) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The id and config go on the client before setWebViewClient, so the client holds both
        // before any page can load.
        adWebViewClient.setUniqueId(uniqueId);
        adWebViewClient.setClientConfig(new AdWebViewClient.ClientConfig(context));
        setWebViewClient(adWebViewClient);
    }

    public final AdWebViewClient.ClientConfig getClientConfig() {
        AdWebViewClient.ClientConfig config = adWebViewClient.getClientConfig();
        // When the client holds no config, a fresh default is returned but not stored. Changes to
        // it reach the client only if passed back through setClientConfig.
        return config != null ? config : new AdWebViewClient.ClientConfig(getContext());
    }

    public final void setClientConfig(AdWebViewClient.ClientConfig clientConfig) {
        adWebViewClient.setClientConfig(clientConfig);
    }

    /** The page's host screen was created: its load times are counted from here. */
    public final void onActivityCreate() {
        LoadReporter.recordPageStart(uniqueId);
    }

    public final void onActivityDestroy() {
        release();
    }

    public final void release() {
        // The client is destroyed first, then loading stops and the view is destroyed; the view
        // must not be used afterwards. onActivityDestroy only forwards here.
        adWebViewClient.destroy();
        stopLoading();
        destroy();
    }
}

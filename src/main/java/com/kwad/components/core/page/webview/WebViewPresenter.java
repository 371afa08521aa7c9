/*
 * Binds the page's KsAdWebView to the ad template, wires a JsBridge with page handlers and loads
 * the ad's H5 URL. onBind reads the template from the PageCallerContext, finds the web view and
 * marks its client config preloaded. It then builds the TkPageBridge before the JsBridge, because
 * most handlers are constructed from that bridge. onDestroy releases the JsBridge and tells the
 * web view the activity is destroyed before dropping the reference.
 */
package com.kwad.components.core.page.webview;

import app.util.codec.StringDecryptKt;

import android.annotation.SuppressLint;

import com.kwad.components.core.page.recycle.PageCallerContext;
import com.kwad.components.core.webview.JsBridge;
import com.kwad.components.core.webview.jshandler.PageActionHandler;
import com.kwad.components.core.webview.jshandler.PageDataHandler;
import com.kwad.components.core.webview.jshandler.PageInfoHandler;
import com.kwad.components.core.webview.jshandler.PageStatusHandler;
import com.kwad.components.core.webview.jshandler.PageTimeHandler;
import com.kwad.components.core.webview.jshandler.TipsStatusHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.TkPageBridge;
import com.kwad.sdk.core.webview.client.AdWebViewClient;
import com.kwad.sdk.mvp.Presenter;

public final class WebViewPresenter extends Presenter {

    private JsBridge mJsBridge;
    private AdTemplate mAdTemplate;
    private KsAdWebView mAdWebView;
    private TkPageBridge mTkPageBridge;

    private TipsStatusHandler.TipsStatusListener mTipsStatusListener = new TipsStatusHandler.TipsStatusListener() {

        @Override
        public final void onTipsStatus(TipsStatusHandler.TipsStatus status) {
            // Tips status is not handled on this page.
        }
    };

    /**
     * Four handlers are registered with register and two with registerAsync; all except
     * TipsStatusHandler take mTkPageBridge, so initTkPageBridge must run first or they would
     * receive null.
     */
    private void initJsHandlers(JsBridge jsBridge) {
        jsBridge.register(new PageDataHandler(mTkPageBridge));
        jsBridge.register(new PageActionHandler(mTkPageBridge));
        jsBridge.register(new TipsStatusHandler(mTipsStatusListener,
                AdInfoUtils.getH5Url(AdInfoHelper.getAdInfo(mAdTemplate))));
        jsBridge.register(new PageStatusHandler(mTkPageBridge));
        jsBridge.registerAsync(new PageInfoHandler(mTkPageBridge));
        jsBridge.registerAsync(new PageTimeHandler(mTkPageBridge));
    }

    private void initTkPageBridge() {
        mTkPageBridge = new TkPageBridge();
        mTkPageBridge.setAdTemplate(mAdTemplate);
        TkPageBridge tkPageBridge = mTkPageBridge;
        // The bridge gets orientation 0 and the same web view that the JsBridge is later built on.
        tkPageBridge.mScreenOrientation = 0;
        tkPageBridge.webView = mAdWebView;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
    private void initJsBridge() {
        // Destroying any previous bridge first keeps a repeated bind from leaving an older
        // JsBridge alive alongside the new one.
        releaseJsBridge();
        mJsBridge = new JsBridge(mAdWebView);
        initJsHandlers(mJsBridge);
        // The bridge is exposed to page scripts under a decoded interface name, and onBind
        // attaches it before loadUrl so the page can reach it as it loads.
        mAdWebView.addJavascriptInterface(
                mJsBridge, StringDecryptKt.decryptString(new byte[]{}, 109));
    }

    private void releaseJsBridge() {
        if (mJsBridge != null) {
            mJsBridge.destroy();
            mJsBridge = null;
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        mAdTemplate = ((PageCallerContext) getCallerContext()).adTemplate;
        mAdWebView = (KsAdWebView) getRootView().findViewById(R.id.ksad_video_webView);

        // The chained setters yield a ClientConfig that is set back on the web view before any URL
        // is loaded.
        AdWebViewClient.ClientConfig clientConfig =
                mAdWebView.getClientConfig().setPreloaded(true).setAdTemplate(mAdTemplate);
        mAdWebView.setClientConfig(clientConfig);

        initTkPageBridge();
        initJsBridge();
        mAdWebView.loadUrl(AdInfoUtils.getH5Url(AdInfoHelper.getAdInfo(mAdTemplate)));
        mAdWebView.onActivityCreate();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        releaseJsBridge();
        // The null check covers onDestroy without a prior bind, where the view was never looked
        // up, and a second call after the reference was cleared.
        if (mAdWebView != null) {
            mAdWebView.onActivityDestroy();
            mAdWebView = null;
        }
    }
}

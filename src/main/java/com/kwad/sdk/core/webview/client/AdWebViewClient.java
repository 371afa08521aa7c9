/*
 * Routes WebView navigation for ad pages. Each URL a page tries to open passes through
 * shouldOverrideUrlLoading, which blocks it when no ClientConfig is set or the load window has
 * expired. It then lets an optional interceptor and handleCustomUrl consume the URL before falling
 * back to the base client. ClientConfig holds the context, ad template, listeners and flags that
 * every callback reads, so setClientConfig must run before pages load, and destroy drops it. Page
 * start, finish and error events go to the config's PageListener and are stamped or reported
 * through LoadReporter under mUniqueId.
 */
package com.kwad.sdk.core.webview.client;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.adlog.AdLogRecord;
import com.kwad.sdk.core.adlog.builder.AdLogInfo;
import com.kwad.sdk.core.download.deeplink.DeepLinkLauncher;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.cache.LoadReporter;
import com.u.boh.StringDecoder;

public class AdWebViewClient extends BaseWebViewClient {
    private ClientConfig clientConfig;

    /**
     * Builder-style settings for one ad page, where each setter returns this for chaining. Jump,
     * download and hybrid loading default to on, and timeout checking defaults to off.
     */
    public static final class ClientConfig {
        private KsAdWebView.ClickListener clickListener;
        private Context mContext;
        private AdTemplate mAdTemplate;
        private KsAdWebView.PageListener pageListener;
        private boolean jumpEnabled = true;
        private boolean downloadEnabled = true;
        private boolean hybridLoadEnabled = true;
        private long lastLoadTime = 0;
        private KsAdWebView.InstallCallback installCallback = null;
        private KsAdWebView.UrlInterceptor urlInterceptor = null;
        private int reportType;
        private boolean preloaded = false;
        private boolean timeoutCheck = false;
        /**
         * Compared against a difference of System.currentTimeMillis values, so 10 * 60 means 600
         * ms.
         */
        private long timeoutMillis = 10 * 60;
        private boolean landscape = false;

        public ClientConfig(Context context) {
            this.mContext = context;
        }

        private boolean isTimeoutCheck() {
            return this.timeoutCheck;
        }

        public final KsAdWebView.UrlInterceptor getUrlInterceptor() {
            return this.urlInterceptor;
        }

        public final boolean isDownloadEnabled() {
            return this.downloadEnabled;
        }

        public final boolean getHybridLoadEnabled() {
            return this.hybridLoadEnabled;
        }

        public final boolean getJumpEnabled() {
            return this.jumpEnabled;
        }

        public final boolean isPreloaded() {
            return this.preloaded;
        }

        public final boolean isLoadValid() {
            // With the timeout check on, a load is only valid within timeoutMillis after lastLoadTime.
            if (!isTimeoutCheck()) {
                return true;
            }
            long currentTimeMillis = System.currentTimeMillis();
            long lastLoadTime = this.lastLoadTime;
            // With lastLoadTime 1000 and timeoutMillis 600, a call at 1500 is valid (gap 500) but
            // a call at 1700 is not (gap 700). A lastLoadTime of 0, the default, always fails.
            return lastLoadTime > 0 && currentTimeMillis - lastLoadTime <= this.timeoutMillis;
        }

        /**
         * Both ad-type checks return false when no template is set; otherwise AdInfoUtils decides
         * from the template's ad info.
         */
        public final boolean isLandingPageAd() {
            AdTemplate adTemplate = this.mAdTemplate;
            return adTemplate != null && AdInfoUtils.isKsUaPattern(AdInfoHelper.getAdInfo(adTemplate));
        }

        public final boolean isAppAd() {
            AdTemplate adTemplate = this.mAdTemplate;
            return adTemplate != null && AdInfoUtils.isUnionMark(AdInfoHelper.getAdInfo(adTemplate));
        }

        public final ClientConfig setUrlInterceptor(KsAdWebView.UrlInterceptor urlInterceptor) {
            this.urlInterceptor = urlInterceptor;
            return this;
        }

        public final void setLastLoadTime(long lastLoadTime) {
            this.lastLoadTime = lastLoadTime;
        }

        public final ClientConfig setPageListener(KsAdWebView.PageListener pageListener) {
            this.pageListener = pageListener;
            return this;
        }

        public final ClientConfig setDownloadEnabled(boolean downloadEnabled) {
            this.downloadEnabled = downloadEnabled;
            return this;
        }

        public final ClientConfig setJumpEnabled(boolean jumpEnabled) {
            this.jumpEnabled = jumpEnabled;
            return this;
        }

        public final ClientConfig setPreloaded(boolean flag) {
            this.preloaded = flag;
            return this;
        }

        public final ClientConfig setTimeoutCheck(boolean flag) {
            this.timeoutCheck = flag;
            return this;
        }

        public final ClientConfig setLandscape(boolean flag) {
            this.landscape = flag;
            return this;
        }

        public final ClientConfig setClickListener(KsAdWebView.ClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public final ClientConfig setReportType(int reportType) {
            this.reportType = reportType;
            return this;
        }

        public final ClientConfig setAdTemplate(AdTemplate adTemplate) {
            this.mAdTemplate = adTemplate;
            return this;
        }

        public final AdTemplate getAdTemplate() {
            return this.mAdTemplate;
        }

        public final Context getContext() {
            return this.mContext;
        }

        public final KsAdWebView.PageListener getPageListener() {
            return this.pageListener;
        }

        public final KsAdWebView.InstallCallback getInstallCallback() {
            return this.installCallback;
        }

        public final AdLogInfo buildAdLogParams() {
            // The landscape flag is encoded as 1 or 0 for the log record.
            return AdLogInfo.create().setReportType(this.reportType).setLandscape(this.landscape ? 1 : 0);
        }

        public final KsAdWebView.ClickListener getClickListener() {
            return this.clickListener;
        }

        /**
         * Drops every listener, the context and the template, but keeps the flags and report
         * settings. After this, getContext returns null.
         */
        public final void release() {
            this.installCallback = null;
            this.urlInterceptor = null;
            this.clickListener = null;
            this.pageListener = null;
            this.mContext = null;
            this.mAdTemplate = null;
        }

        public final ClientConfig setInstallCallback(KsAdWebView.InstallCallback installCallback) {
            this.installCallback = installCallback;
            return this;
        }
    }

    /**
     * Returns the code from DeepLinkLauncher.open unchanged. Only 1 counts as success. Any other
     * code fires onFailed, but only -1 also sends a failure report, so a code of 0 notifies the
     * callback without reporting.
     */
    public static int startDownload(@NonNull ClientConfig clientConfig, String url) {
        int open = DeepLinkLauncher.open(clientConfig.getContext(), url);
        if (open == 1) {
            if (clientConfig.getInstallCallback() != null) {
                clientConfig.getInstallCallback().onSuccess();
            }
            AdLogRecord.reportDeepLinkSuccess(clientConfig.getAdTemplate(), "", 2, null);
        } else {
            if (clientConfig.getInstallCallback() != null) {
                clientConfig.getInstallCallback().onFailed();
            }
            if (open == -1) {
                AdLogRecord.reportDeepLinkFailure(clientConfig.getAdTemplate(), "", 2, null);
            }
        }
        return open;
    }

    /**
     * Returns true when the URL is consumed and the WebView must not load it. The first prefix
     * pair is left to the WebView. The second pair goes to an external activity through an Intent
     * and counts as consumed even when there is no config. Otherwise, with downloads enabled,
     * every URL goes to startDownload and is consumed whatever the result. With downloads off,
     * only URLs matching isDeepLink are consumed.
     */
    private boolean handleCustomUrl(String url) {
        try {
            if (url.startsWith(StringDecryptKt.decrypt(new byte[]{}, 221)) || url.startsWith(StringDecoder.decode(new byte[]{}, 215))) {
                return false;
            }
            if (url.startsWith(StringDecryptKt.decrypt(new byte[]{}, 233)) || url.startsWith(StringDecryptKt.decrypt(new byte[]{}, 36))) {
                Intent intent = new Intent(StringDecryptKt.decrypt(new byte[]{}, 178), Uri.parse(url));
                ClientConfig config = this.clientConfig;
                if (config != null) {
                    config.getContext().startActivity(intent);
                }
                return true;
            }
            ClientConfig config = this.clientConfig;
            if (config != null) {
                if (config.isDownloadEnabled()) {
                    startDownload(this.clientConfig, url);
                    return true;
                }
                if (isDeepLink(url)) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Any exception, such as a null url or no activity for the intent, is logged, and the
            // URL is reported as not consumed.
            Logger2.printStackTrace(e);
        }
        return false;
    }

    /**
     * Null or empty input is never a deep link; otherwise any of four fixed prefixes matches.
     */
    private static boolean isDeepLink(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, 238)) || url.startsWith(StringDecryptKt.decrypt(new byte[]{}, 238)) || url.startsWith(StringDecoder.decode(new byte[]{}, 170))) {
            return true;
        }
        return url.startsWith(StringDecoder.decode(new byte[]{}, 202));
    }

    public final void setUniqueId(String uniqueId) {
        // mUniqueId is the key under which LoadReporter records this page's timestamps.
        this.mUniqueId = uniqueId;
    }

    /**
     * After destroy, the page callbacks skip their listener calls, and shouldOverrideUrlLoading
     * blocks every URL because the config is null.
     */
    public final void destroy() {
        ClientConfig clientConfig = this.clientConfig;
        if (clientConfig != null) {
            clientConfig.release();
            this.clientConfig = null;
        }
    }

    public final ClientConfig getClientConfig() {
        return this.clientConfig;
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        LoadReporter.recordTimestamp(this.mUniqueId, StringDecryptKt.decrypt(new byte[]{}, 240));
        ClientConfig clientConfig = this.clientConfig;
        if (clientConfig != null && clientConfig.getPageListener() != null) {
            this.clientConfig.getPageListener().onPageFinished();
        }
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        LoadReporter.recordTimestamp(this.mUniqueId, StringDecryptKt.decrypt(new byte[]{}, 225));
        ClientConfig clientConfig = this.clientConfig;
        if (clientConfig != null && clientConfig.getPageListener() != null) {
            this.clientConfig.getPageListener().onPageStart();
        }
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // This is the deprecated four-argument WebViewClient form. The listener receives the raw
        // code, description and URL before LoadReporter records the failure.
        super.onReceivedError(webView, errorCode, description, failingUrl);
        Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 72), StringDecoder.decode(new byte[]{}, 49) + errorCode);
        ClientConfig clientConfig = this.clientConfig;
        if (clientConfig != null && clientConfig.getPageListener() != null) {
            this.clientConfig.getPageListener().onReceivedHttpError(errorCode, description, failingUrl);
        }
        LoadReporter.reportLoadFail(failingUrl, description);
    }

    @Override // android.webkit.WebViewClient
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        // RenderProcessGoneDetail.didCrash exists from API 26. Returning true tells WebView the
        // app has handled the crashed renderer, so the app process is not killed. A renderer gone
        // for other reasons, or an older API level, falls through to the base behaviour.
        boolean crashed = Build.VERSION.SDK_INT >= 26 && renderProcessGoneDetail != null && renderProcessGoneDetail.didCrash();
        if (crashed) {
            return true;
        }
        return super.onRenderProcessGone(webView, renderProcessGoneDetail);
    }

    public final void setClientConfig(ClientConfig clientConfig) {
        this.clientConfig = clientConfig;
        // clientConfig must not be null, because getHybridLoadEnabled is called on it directly.
        // The hybrid flag is copied into the base client at this moment.
        setNeedHybridLoad(clientConfig.getHybridLoadEnabled());
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Logger2.w(StringDecoder.decode(new byte[]{}, 88), StringDecoder.decode(new byte[]{}, 135) + url);
        LoadReporter.recordTimestamp(this.mUniqueId, StringDecoder.decode(new byte[]{}, 226));
        // The checks run in order, and the first one that applies returns true and blocks the
        // load: no config, an expired load window, the interceptor claiming the URL, then
        // handleCustomUrl. Only a URL that none of them claims reaches the base client.
        ClientConfig clientConfig = this.clientConfig;
        if (clientConfig == null) {
            return true;
        }
        if (!clientConfig.isLoadValid()) {
            return true;
        }
        if (this.clientConfig.getUrlInterceptor() != null && this.clientConfig.getUrlInterceptor().shouldOverrideUrlLoading(webView, url)) {
            return true;
        }
        if (handleCustomUrl(url)) {
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }
}

/*
 * Tracks whether the current main-frame load failed and reports it once the page finishes. The
 * error callbacks set errorFlag (the newer one only for main-frame requests). The request-based
 * shouldOverrideUrlLoading clears it when a navigation starts, and onPageFinished passes it to
 * onPageLoaded. The string-based shouldOverrideUrlLoading lets the WebView load only URLs that
 * start with one of two prefixes and blocks all others.
 */
package app.webview.page

import android.annotation.TargetApi
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.u.boh.StringDecoder

// ==========================================
//  WebViews — 普通页面
// ==========================================

class PageWebViewClient : WebViewClient() {

    /**
     * Set by the error callbacks and cleared when a new request-based navigation starts;
     * onPageFinished reads it for each finished page.
     */
    var errorFlag = false

    override fun onPageFinished(v: WebView?, u: String?) {
        super.onPageFinished(v, u)
        // With a null view or URL there is nothing to report, so onPageLoaded is skipped.
        if (v == null || u == null) return
        onPageLoaded(v, u, errorFlag)
    }

    @TargetApi(24)
    override fun shouldOverrideUrlLoading(v: WebView?, r: WebResourceRequest?): Boolean {
        // Cleared so that an error from the previous page does not mark the new page as failed;
        // the default routing decision is kept.
        errorFlag = false
        return super.shouldOverrideUrlLoading(v, r)
    }

    @TargetApi(23)
    override fun onReceivedError(v: WebView, r: WebResourceRequest, e: WebResourceError) {
        // Failures of sub-resources such as images or scripts leave the flag unchanged; only
        // main-frame failures count.
        if (r.isForMainFrame) {
            super.onReceivedError(v, e.errorCode, e.description.toString(),
                r.url.toString())
            errorFlag = true
        }
    }

    override fun onReceivedError(v: WebView?, e: Int, d: String, f: String) {
        super.onReceivedError(v, e, d, f)
        // This older overload carries no request, so every error it reports sets the flag.
        errorFlag = true
    }

    override fun shouldOverrideUrlLoading(v: WebView?, u: String?): Boolean {
        // A null URL returns false, so the WebView decides what to do with it.
        if (u == null) return false
        // 仅以这两个前缀开头的链接交给 WebView 加载，其余一律拦截
        if (u.startsWith(StringDecoder.decryptString(byteArrayOf(), 165)) || u.startsWith(StringDecoder.decryptString(byteArrayOf(), 246))) return false
        // Returning true cancels the load.
        return true
    }

    /** 加载完成回调 */
    open fun onPageLoaded(v: WebView, u: String, error: Boolean) {}
}

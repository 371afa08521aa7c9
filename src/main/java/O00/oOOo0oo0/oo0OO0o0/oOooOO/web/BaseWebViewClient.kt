/*
 * Tracks whether the current page load hit an error and reports it when the page finishes. Both
 * onReceivedError overloads set the flag and both shouldOverrideUrlLoading overloads clear it.
 * onPageFinished passes the flag to the onPageReady hook and then forwards the view and URL to the
 * listener's loadUrl.
 */
package O00.oOOo0oo0.oo0OO0o0.oOooOO.web

import android.annotation.TargetApi
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

abstract class BaseWebViewClient(
    var listener: WebViewBinder?
) : WebViewClient() {
    
    // Set when a load error is reported, cleared again on each new navigation.
    private var errorFlag = 0
    
    fun setErrorFlag(value: Boolean) {
        errorFlag = if (value) 1 else 0
    }
    
    fun isErrorFlag(): Boolean {
        return errorFlag != 0
    }
    
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // If the view or the URL is null, neither onPageReady nor the listener is called.
        val v = view ?: return
        val u = url ?: return
        
        onPageReady(v, u, isErrorFlag())
        
        val l = listener
        l?.loadUrl(v, u)
    }
    
    /**
     * An empty hook for subclasses to override; hasError is true when an error was reported after
     * the last URL override.
     */
    open fun onPageReady(webView: WebView, url: String, hasError: Boolean) {}
    
    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        super.onReceivedError(
            view,
            errorCode,
            description,
            failingUrl
        )
        setErrorFlag(true)
    }
    
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        setErrorFlag(false)
        // The flag is cleared before these checks. A null view or URL returns true, so WebView
        // treats the load as handled and does not load it.
        val v = view ?: return true
        val u = url ?: return true
        return super.shouldOverrideUrlLoading(v, u)
    }
    
    @TargetApi(23)
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        e: WebResourceError
    ) {
        // Subresource errors, such as a failed image, are ignored. A main-frame error is passed to
        // the legacy overload with its code, description and URL.
        if (request.isForMainFrame) {
            super.onReceivedError(view, e.errorCode, e.description.toString(), request.url.toString())
            setErrorFlag(true)
        }
    }
    
    @TargetApi(24)
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        setErrorFlag(false)
        return super.shouldOverrideUrlLoading(view, request)
    }
}

package ads.webbridge.show

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import O00.oOOo0oo0.oo0OO0o0.oOooOO.web.WebPageService
import O00.oOOo0oo0.oo0OO0o0.oOooOO.web.WebViewBinder

/**
 * The web page service WebPageFragment asks the router for (app.router.RouteTable's provider route): the binder of
 * every page it opens adds the page's ad bridge ([AdWebBridge]) to the web view.
 */
class AdWebPageService : WebPageService, WebViewBinder {

    override fun init(context: Context?) {}

    override fun openPage(url: String?): WebViewBinder = this

    override fun bind(context: Context, owner: LifecycleOwner, webView: WebView) {
        webView.addJavascriptInterface(AdWebBridge(owner, webView), AdWebBridge::class.java.simpleName)
    }

    /** BaseWebViewClient tells the binder that [url] has finished loading: the page is already there. */
    override fun loadUrl(webView: WebView, url: String) {}
}

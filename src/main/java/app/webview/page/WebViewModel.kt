/*
 * Applies the shared WebView setup: JavaScript and DOM storage on, network images allowed, the
 * HTTP cache bypassed, and mixed content in compatibility mode from Lollipop on. It installs
 * PageWebViewClient for navigation and error tracking, and WebChromeClientImpl, which declines
 * file chooser requests. WebViewModelFactory builds the ViewModel for WebFragment.
 */
package app.webview.page

import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.viewmodel.BaseViewModel
import com.u.boh.StringDecoder

// ==========================================
//  WebViewModel (MVVM ViewModel)
// ==========================================
class WebViewModel : BaseViewModel() {

    /**
     * WebView 通用配置
     */
    fun configureWebView(webView: WebView) {
        webView.settings.apply {
            blockNetworkImage  = false
            javaScriptEnabled  = true
            domStorageEnabled  = true
            // LOAD_NO_CACHE fetches every resource from the network, so each load shows current
            // content.
            cacheMode          = WebSettings.LOAD_NO_CACHE
            // mixedContentMode is only available from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }

        // A new client is created per call, so each WebView has its own errorFlag.
        webView.webViewClient = PageWebViewClient()
        webView.webChromeClient = WebChromeClientImpl()
    }

    class WebChromeClientImpl : WebChromeClient() {
        /**
         * Only delegates to the default; no progress is shown.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }
        // 拦截文件选择请求，不弹出选择器（答复“未选文件”，网页才能再次选择）
        override fun onShowFileChooser(
            webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
        ): Boolean {
            filePathCallback?.onReceiveValue(null)
            // Returning true tells the WebView the request was handled; the callback has already
            // received null, so it is not left pending.
            return true
        }
    }

    class WebViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom accepts WebViewModel or any of its supertypes; any other class
            // throws.
            if (modelClass.isAssignableFrom(WebViewModel::class.java))
                return WebViewModel() as T
            throw IllegalArgumentException(StringDecoder.decryptString(byteArrayOf(), 28))
        }
    }
}

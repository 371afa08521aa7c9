/*
 * Holds the state and setup for a web screen. configureWebView applies settings, picks one of two
 * WebViewClient subclasses, and installs a chrome client that feeds progressLiveData and runs a
 * script once progress reaches 100. PageClient updates loadingLiveData when a page is ready, and
 * reloadUrl loads whatever urlLiveData currently holds. A file upload spans two calls:
 * onShowFileChooser stores the WebView callback, and onActivityResult later answers and clears it,
 * so the host activity must forward its results here.
 */
package O00.oOOo0oo0.oo0OO0o0.oOooOO.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.DebugLog
import app.model.resource.Resource
import app.route.ext.findAppCompatActivity
import app.ui.base.AppContext
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.util.Locale
import O00.oOOo0oo0.oo0OO0o0.oOooOO.binding.DeepLinkLauncher
import O00.oOOo0oo0.oo0OO0o0.oOooOO.web.WebViewBinder as ActivityHolder
import O00.oOOo0oo0.oo0OO0o0.oOooOO.web.AdReporter as DownloadHandler

class WebViewModel : ViewModel() {

    /**
     * Starts empty and is only read in this class. While it is empty, PageClient blocks every URL
     * that has a scheme. Schemes are lowercased before lookup, so entries only match if they are
     * lowercase.
     */
    val allowedSchemes: List<String> = mutableListOf<String>()

    /**
     * The pending upload callback. onShowFileChooser sets it, and onActivityResult answers it with
     * a Uri array or null and then clears it.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    /**
     * 0x9001 is 36865. The chooser is started under this code, and a successful result is only
     * delivered to fileCallback when the code matches.
     */
    private val requestCode = 0x9001

    /**
     * The message is a fixed prefix plus the urlLiveData object; the value argument itself is not
     * included.
     */
    private fun logUrl(value: String?) {
        DebugLog.debug(StringDecoder.decode(byteArrayOf(), 211) + urlLiveData)
    }

    /**
     * Null or empty scripts are skipped. Otherwise a fixed prefix is added unless the script
     * already starts with another fixed string, and the evaluation result goes to logUrl.
     */
    private fun evaluateScript(script: String?, webView: WebView) {
        if (script == null || script.length == 0) {
            return
        }

        webView.evaluateJavascript(if (!script.startsWith(decryptString(byteArrayOf(), 132)))
            decryptString(byteArrayOf(), 241) + script else script, {
            logUrl(it)
        })
    }

    /**
     * Returns true only when the WebView took the back step, so a caller can close the screen on
     * false. A null WebView gives false.
     */
    fun goBackIfPossible(webView: WebView?): Boolean {
        if(webView?.canGoBack() == true){
            webView.goBack()
            return true
        }
        return false
    }

    /**
     * postValue applies the value later on the main thread, so a reloadUrl call made right after
     * may still load the previous URL.
     */
    fun setUrl(url: String) {
        urlLiveData.postValue(Resource.Success(url))
    }

    val loadingLiveData = MutableLiveData<Resource<Boolean>>(Resource.Success(true))

    val progressLiveData = MutableLiveData<Resource<Int>>(Resource.Error(StringDecoder.decode(byteArrayOf(), 251)))


    val urlLiveData = MutableLiveData<Resource<String>>(Resource.Error(StringDecoder.decode(byteArrayOf(), 28)))


    /**
     * Result code -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED. A cancel answers null
     * whatever the request code is. Any other result code leaves the callback pending.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            -1 -> {
                if (requestCode == this.requestCode) {
                    val filePathCallback = fileCallback
                    if (filePathCallback != null) {
                        var result: Uri? = null
                        if (data != null && resultCode == -1) {
                            result = data.data
                        }
                        // An OK result whose Intent carries no Uri is reported to the page as
                        // null.
                        filePathCallback.onReceiveValue(result?.let { arrayOf(it) })
                    }
                    fileCallback = null
                }
            }

            0 -> {
                val filePathCallback = fileCallback
                filePathCallback?.onReceiveValue(null)
                fileCallback = null
            }
        }
    }


    /**
     * On API 26 and up, the error flag is cleared first so the reload is not treated as still
     * failed. Nothing loads when the current Resource carries no data.
     */
    fun reloadUrl(webView: WebView) {
        if (Build.VERSION.SDK_INT >= 26) {
            (webView.webViewClient as? BaseWebViewClient)?.setErrorFlag(false)
        }

        urlLiveData.value?.data?.let { webView.loadUrl(it) }
    }

    fun launchFileChooser( activity: Activity): Boolean {
        val action = Intent(decryptString(byteArrayOf(), 49))
        action.addCategory(StringDecoder.decode(byteArrayOf(), 232))
        action.type = decryptString(byteArrayOf(), 188)

        // When the chooser cannot be started, a toast is shown and false is returned.
        return try {
            activity.startActivityForResult(
                Intent.createChooser(action, StringDecoder.decode(byteArrayOf(), 46)),
                requestCode
            )
            true
        } catch (e: Exception) {
            Toast.makeText(AppContext.shared.application, decryptString(byteArrayOf(), 159), Toast.LENGTH_SHORT).show()
            false
        }
    }

    /**
     * Lets a URL load only when matcher.open returns non-zero and uriHandler marked the parsed Uri
     * as having a web scheme. Every other URL is blocked.
     */
    inner class LinkFilterClient(activityHolder: ActivityHolder?) : BaseWebViewClient(activityHolder) {
        private val uriHandler = UrlConsumer()
        private val matcher = DeepLinkLauncher(uriHandler)

        override fun shouldOverrideUrlLoading(
            view: WebView?, url: String?): Boolean {

            if (view == null || url == null) {
                // nothing to load, so block it
                return true
            }

            // Clears the previous URL's verdict. Without it, an earlier allowed result would pass
            // this URL whenever the matcher does not call accept.
            uriHandler.reset()

            // the matcher reports the parsed uri to uriHandler, which decides whether it may load
            if (matcher.open(url) != 0 && uriHandler.allowed) {
                return super.shouldOverrideUrlLoading(view, url)
            }
            return true
        }

        inner class UrlConsumer : Consumer<Uri> {
            var allowed = false

            fun reset() {
                allowed = false
            }

            override fun accept(uri: Uri) {
                allowed = with(matcher) { uri.hasWebScheme() }
            }
        }
    }

    inner class PageClient(activityHolder: ActivityHolder?) : BaseWebViewClient(activityHolder) {

        /**
         * A page that ends without error posts a success state. One that ends in error posts an
         * error Resource.
         */
        override fun onPageReady(view: WebView, url: String, inError: Boolean) {
            super.onPageReady(view, url, inError)

            if(!inError) {
                loadingLiveData.postValue(Resource.Success(true))
            } else {
                loadingLiveData.postValue(Resource.Error(StringDecoder.decode(byteArrayOf(), 251), true))
            }

        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view == null || url == null) {
                // nothing to load, so block it
                return true
            }

            val uri = Uri.parse(url)

            var ret = false

            uri.scheme?.let {
                ret = !allowedSchemes.contains(it.lowercase(Locale.getDefault()))
            }
            // block urls whose scheme is not in allowedSchemes; urls without a scheme load normally
            return ret
        }
    }

    fun configureWebView(webView: WebView, oriUrl: String?, activityHolder: ActivityHolder?, filterLinks: Boolean) {
        webView.settings.apply {
            domStorageEnabled = true
            // LOAD_NO_CACHE makes every load fetch from the network. JavaScript and DOM storage
            // are on because pages and the injected script rely on them.
            cacheMode = WebSettings.LOAD_NO_CACHE
            javaScriptEnabled = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }

            this.blockNetworkImage = false
        }
        // filterLinks picks the client: LinkFilterClient checks links through DeepLinkLauncher,
        // and PageClient checks schemes against allowedSchemes.
        webView.webViewClient = if (filterLinks) LinkFilterClient(activityHolder) else PageClient(activityHolder)
        webView.setDownloadListener(DownloadHandler())
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // At 100 the progress is posted as success and the oriUrl argument is run as a
                // script. Lower values are posted as Empty with the percentage.
                if (newProgress == 100) {
                    progressLiveData.postValue(Resource.Success(100))
                    evaluateScript(oriUrl, webView)
                }else {
                    progressLiveData.postValue(Resource.Empty(newProgress))
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(view: WebView?,filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?
            ): Boolean {
                // Replaces any earlier pending callback. Returning true tells WebView that the app
                // will answer this request.
                fileCallback = filePathCallback

                launchFileChooser(view!!.context!!.findAppCompatActivity()!!)
                return true
            }
        }

    }


}

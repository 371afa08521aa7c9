/*
 * Lets page JavaScript report that an ad is showing, then drives the WebView by loading a URL
 * built from decoded text around the ad id. If the shared event logger can handle a keyed event,
 * the URL is loaded only when the callback reports an error or failure. Otherwise the started
 * notification is sent and the URL is loaded straight away.
 */
package ads.webbridge.show

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.events.listener.EventLogger as ShowCallback
import app.logging.bridge.EventLogger
import app.model.descriptor.PreviewRequest
import app.log.TaggedLogger
import app.crypto.StoredValueHolder
import com.u.boh.StringDecoder.decryptString
import com.u.boh.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdWebBridge(
    private val lifecycleOwner: LifecycleOwner,
    private val webView: WebView
) {
    /**
     * JavaScript calls this on a WebView background thread, so every WebView call below is
     * launched on Dispatchers.Main.
     */
    @JavascriptInterface
    fun onAdShow(adId: Int) {
        TaggedLogger.log(StoredValueHolder.instance, decryptString(byteArrayOf(), 116), decryptString(byteArrayOf(), 149) + adId)
        if (EventLogger.instance.canHandle(decryptString(byteArrayOf(), 192))) {
            EventLogger.instance.notifyStopped(lifecycleOwner, decryptString(byteArrayOf(), 134), object : ShowCallback() {
                override fun onError(request: PreviewRequest) {
                    // The lifecycle scope is cancelled when the owner is destroyed, so a late
                    // callback loads nothing then.
                    lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        TaggedLogger.log(StoredValueHolder.instance, StringDecoder.decode(byteArrayOf(), 33), decryptString(byteArrayOf(), 226))
                        // The URL is a decoded prefix, then the ad id, then a decoded suffix.
                        webView.loadUrl("${decryptString(byteArrayOf(), 67)}$adId${decryptString(byteArrayOf(), 8)}")
                    }
                }
                override fun onFailure(request: PreviewRequest) {
                    lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        TaggedLogger.log(StoredValueHolder.instance, decryptString(byteArrayOf(), 211), decryptString(byteArrayOf(), 224))
                        webView.loadUrl("${decryptString(byteArrayOf(), 191)}$adId${StringDecoder.decode(byteArrayOf(), 245)}")
                    }
                }
            })
        } else {
            // This callback overrides nothing, so the load below does not wait for it.
            EventLogger.instance.notifyStarted(lifecycleOwner, decryptString(byteArrayOf(), 174), ShowCallback())
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                TaggedLogger.log(StoredValueHolder.instance, decryptString(byteArrayOf(), 228), decryptString(byteArrayOf(), 7))
                webView.loadUrl("${decryptString(byteArrayOf(), 168)}$adId${decryptString(byteArrayOf(), 62)}")
            }
        }
    }
}

package ads.webbridge.show

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import app.ui.task.FragmentCache
import com.bridemex.service.HomeActivity
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder
import O00.oOOo0oo0.oo0OO0o0.oOooOO.web.RouteLauncher
import O00.oOOo0oo0.oo0OO0o0.oOooOO.web.WebPageFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdWebBridgeTest {

    @Test
    fun theWebPageCanAskForAnAdAndIsToldWhenNoneIsReady() {
        val request = RouteLauncher.RouteRequest(path = "https://example.com/game", group = "Game")
        FragmentCache.getInstance().put(StringDecoder.token(116), request) // the routed host's key
        FragmentCache.getInstance().put(StringDecoder.token(231), request) // the web page's key
        val host = Robolectric.buildActivity(HomeActivity::class.java, Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java))
            .setup().get()
        val page = host.supportFragmentManager.findFragmentById(R.id.zw2) as WebPageFragment
        val webView = page.requireView().findViewById<WebView>(R.id.webView)
        // a finished page is only told to the page service's binder: it is not loaded again
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://example.com/next")
        assertEquals("https://example.com/game", shadowOf(webView).lastLoadedUrl)

        val bridge = shadowOf(webView).getJavascriptInterface(AdWebBridge::class.java.simpleName) as AdWebBridge
        bridge.onAdShow(7)
        shadowOf(Looper.getMainLooper()).idle()

        // no ad is cached: the bridge asks for one and tells the page at once
        assertEquals(StringDecoder.token(168) + 7 + StringDecoder.token(62), shadowOf(webView).lastLoadedUrl)
    }

}

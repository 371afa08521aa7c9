/*
 * Opens WebViewActivity with a page address in the token(15) extra and checks that the WebView
 * with id i9 loaded exactly that address and uses compatibility mixed-content mode. It then calls
 * the page's JavaScript bridge, pauses the activity and checks the one state StateNotifier passed
 * on. A second activity, started with no extra, must finish during setup.
 */
package com.ixletro

import android.content.Intent
import android.webkit.WebSettings
import android.webkit.WebView
import app.bridge.StateNotifier
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    @Test
    fun loadsThePassedPageAndReportsTheBridgeState() {
        val states = ArrayList<Boolean>()
        // The listener records every boolean StateNotifier delivers, so the final equality also
        // shows that no other state was sent during setup or pause.
        StateNotifier.getInstance().setListener { states.add(it) }
        val intent = Intent().putExtra(StringDecoder.token(15), "https://example.invalid/page")
        val controller = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup()
        val webView = controller.get().findViewById<WebView>(R.id.i9)
        assertEquals("https://example.invalid/page", shadowOf(webView).lastLoadedUrl)
        // a secure page runs no plain-http script
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, webView.settings.mixedContentMode)

        // The bridge is looked up under the name token(88) and cast to JsBridge, so a different
        // registered name or type makes this line throw before any assert runs.
        val bridge = shadowOf(webView).getJavascriptInterface(StringDecoder.token(88)) as WebViewActivity.JsBridge
        bridge.showDescription(StringDecoder.token(240))
        // Pausing comes after the showDescription call with token(240), and afterwards exactly one
        // true must have reached the listener.
        controller.pause()
        assertEquals(listOf(true), states)

        // without a page the activity closes at once
        assertTrue(Robolectric.buildActivity(WebViewActivity::class.java).setup().get().isFinishing)
    }
}

/*
 * Starts BrowserActivity with a page URL in the extra keyed by decoded token 194 and reads the
 * outcome through Robolectric's WebView shadow and the activity's views. The first test checks the
 * loaded URL, the hidden error layout and the WebView's content-access settings. The second clicks
 * the close button.
 */
package com.fenrofen.browser

import android.content.Intent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrowserActivityTest {

    @Test
    fun theBrowserOpensThePageItIsGiven() {
        val page = "http://127.0.0.1:8080/help.html"
        val intent = Intent(RuntimeEnvironment.getApplication(), BrowserActivity::class.java)
            .putExtra(StringDecoder.token(194), page)
        val activity = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.web_view)
        // lastLoadedUrl is what the shadow recorded from the WebView's load call, so this shows
        // the extra reached it unchanged.
        assertEquals(page, shadowOf(webView).lastLoadedUrl)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.error_layout).visibility)
        // the page's script, which reaches the bridge, loads no plain-http script and reads no other file
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, webView.settings.mixedContentMode)
        assertFalse(webView.settings.allowFileAccessFromFileURLs)
        assertFalse(webView.settings.allowUniversalAccessFromFileURLs)
    }

    @Test
    fun theCloseButtonClosesThePage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BrowserActivity::class.java)
            .putExtra(StringDecoder.token(194), "http://127.0.0.1:8080/help.html")
        val activity = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
        // performClick runs the click listener synchronously, so isFinishing can be checked right
        // away.
        activity.findViewById<View>(R.id.close_button).performClick()
        assertTrue(activity.isFinishing)
    }
}

/*
 * Checks the WebFragment made by NetworkInitializer. With a UrlHolder cached in ExpiringCache, the
 * page loads that address with JavaScript on and mixed content in compatibility mode, and its
 * chrome client answers a file chooser with null. With nothing cached, the page finishes its
 * activity.
 */
package app.webview.page

import android.webkit.WebSettings
import androidx.fragment.app.FragmentActivity
import app.cache.expiring.ExpiringCache
import app.startup.providers.NetworkInitializer
import com.u.boh.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebFragmentTest {
    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun show(): WebFragment {
        val page = NetworkInitializer().create(activity)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page
    }

    @Test
    fun thePageLoadsTheCachedUrlWithScriptOn() {
        ExpiringCache.getInstance().put(StringDecoder.token(227), UrlHolder("http://127.0.0.1/page.html"))
        val page = show()
        assertEquals("http://127.0.0.1/page.html", shadowOf(page.binding.webView).lastLoadedUrl)
        assertTrue(page.binding.webView.settings.javaScriptEnabled)
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, page.binding.webView.settings.mixedContentMode)
        var answered = false
        // The callback records whether the chooser was answered with null, which means no file was
        // picked.
        shadowOf(page.binding.webView).webChromeClient!!.onShowFileChooser(page.binding.webView, { answered = it == null }, null)
        assertTrue(answered)
    }

    @Test
    fun withoutACachedUrlThePageClosesItsActivity() {
        show()
        assertTrue(activity.isFinishing)
    }
}

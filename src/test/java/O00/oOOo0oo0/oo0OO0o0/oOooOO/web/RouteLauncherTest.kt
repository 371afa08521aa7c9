/*
 * Checks the route flow. RouteLauncher.launch caches the request in FragmentCache and starts
 * HomeActivity. HomeActivity takes the cached request to set its subtitle and to host a
 * WebPageFragment2 in cfp and a WebPageFragment in zw2. Further tests cover a rotation that keeps
 * the same activity, a file chooser answered with no file, and a host started with nothing cached,
 * which finishes at once.
 */
package O00.oOOo0oo0.oo0OO0o0.oOooOO.web

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import app.ui.task.FragmentCache
import com.bridemex.service.HomeActivity
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RouteLauncherTest {

    @Test
    fun launchCachesTheRequestAndOpensTheRoutedHost() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val request = RouteLauncher.RouteRequest(path = "https://example.com/help", title = "Help")

        RouteLauncher.launch(activity, request)

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
        // resolveActivity finds HomeActivity in the manifest, so the intent can really be started.
        assertNotNull(activity.packageManager.resolveActivity(intent, 0))
        // take hands back the very object launch cached.
        assertSame(request, FragmentCache.getInstance().take(StringDecoder.token(141)))
        // For this https request the route service is a WebPageFragment.
        assertTrue(RouteLauncher.getRouteService(activity, request) is WebPageFragment)
    }

    @Test
    fun theHostShowsTheToolbarAndTheWebPageOfTheCachedRequest() {
        val request = RouteLauncher.RouteRequest(path = "https://example.com/help", group = "Help")
        FragmentCache.getInstance().put(StringDecoder.token(116), request)
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)

        val host = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()

        // The host's subtitle is the request's group.
        assertEquals("Help", host.subtitle)
        // After setup the request is still in the cache under this key.
        assertSame(request, FragmentCache.getInstance().take(StringDecoder.token(94)))
        val fragments = host.supportFragmentManager
        assertTrue(fragments.findFragmentById(R.id.cfp) is WebPageFragment2)
        assertTrue(fragments.findFragmentById(R.id.zw2) is WebPageFragment)
    }

    @Test
    fun turningTheDeviceKeepsTheRoutedPage() {
        FragmentCache.getInstance().put(StringDecoder.token(116), RouteLauncher.RouteRequest(path = "https://example.com/help"))
        val controller = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)).setup()
        val host = controller.get()
        // Copies the current configuration, then sets landscape and swaps width and height as a
        // real turn of the device reports them.
        val turned = Configuration(host.resources.configuration)
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE
        turned.screenWidthDp = host.resources.configuration.screenHeightDp
        turned.screenHeightDp = host.resources.configuration.screenWidthDp
        // Robolectric either passes the change to the running activity or recreates it, depending
        // on what the manifest declares; assertSame shows the same activity was kept.
        controller.configurationChange(turned)
        assertSame(host, controller.get())
        assertFalse(host.isFinishing)
    }

    @Test
    fun aFileChooserResultWithoutAFileAnswersThePageWithNone() {
        val request = RouteLauncher.RouteRequest(path = "https://example.com/help")
        FragmentCache.getInstance().put(StringDecoder.token(116), request) // the routed host's key
        FragmentCache.getInstance().put(StringDecoder.token(231), request) // the web page's key
        val host = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)).setup().get()
        // The WebView sits inside the web page fragment's view, and its chrome client opens the
        // chooser.
        val webView = host.supportFragmentManager.findFragmentById(R.id.zw2)!!.requireView().findViewById<WebView>(R.id.webView)
        // Starts non-null, so assertNull below proves the callback was called with null rather
        // than never called.
        var answer: Array<Uri>? = arrayOf(Uri.EMPTY)
        // Opens the chooser with a callback that records its value and with no params; the host
        // then starts an activity for its result.
        shadowOf(webView).webChromeClient!!.onShowFileChooser(webView, { answer = it }, null)

        // the chooser comes back confirmed, but with no single file (as a multiple choice does)
        shadowOf(host).receiveResult(shadowOf(host).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        assertNull(answer)
    }

    @Test
    fun theHostClosesWithoutARequest() {
        val host = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Built without an intent, the host finds no request and finishes during setup.
        assertTrue(host.isFinishing)
    }
}

/*
 * Runs PlaqueAd against a MockWebServer on a paused main looper. The server address is stored
 * under AdRequestManager.SERVER_KEY in the device_info preferences. The dispatcher returns a PNG
 * after a delay for the image, a banner ad for requests asking for the banner code, and a plaque
 * ad otherwise. This lets the test check that a banner placement is refused, an interstitial
 * loads, and its dialog ends on the close button.
 */
package app.ad.plaque

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import app.crypto.AppHolder
import app.nativead.AdRequestManager
import com.mqa.jdsjzh.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PlaqueAdTest {

    private val server = MockWebServer()
    /**
     * Load and show callbacks append here, so the asserts check both which callbacks fired and
     * their order.
     */
    private val events = mutableListOf<String>()

    /**
     * A one-ad response whose renderType is set per call. The image URL points back at the mock
     * server, so the image fetch also goes through the dispatcher.
     */
    private fun ad(renderType: String) = """{"code":200,"message":"success","data":{"nativeList":[{"id":"7",
        "adShow":"","adClick":"","title":"T","desc":"D","icon":"","img":"${server.url("/img.png")}","video":"",
        "logo":"l","package":"p","renderType":"$renderType","open":{"type":"url","url":"","param":""}}]}}"""

    /**
     * Polls done with a wall-clock deadline of 20 s by default. Each round sleeps 20 ms for the
     * network threads and advances the paused looper by 500 ms, so posted and delayed callbacks
     * run.
     */
    private fun until(millis: Long = 20000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }

    private fun load(placement: String): PlaqueAd {
        val plaque = PlaqueAd(RuntimeEnvironment.getApplication(), placement)
        plaque.loadAd(object : PlaqueAd.PlaqueLoadListener {
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdLoadFail(msg: String) { events += msg }
        })
        // Returns once any load callback has arrived or the deadline has passed, then drains the
        // looper.
        until { events.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        return plaque
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun onlyPlaqueAdsLoadAndShowInADialogThatTheCloseButtonEnds() {
        val png = Buffer().write(ByteArrayOutputStream().also {
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray())
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                // the image comes a little late
                request.path == "/img.png" -> MockResponse().setBody(png.clone()).setHeadersDelay(300, TimeUnit.MILLISECONDS)
                // Request bodies are Base64 text; flag 0 is Base64.DEFAULT. clone() leaves the
                // recorded body unread for later reads.
                request.body.size > 0 && String(android.util.Base64.decode(request.body.clone().readUtf8(), 0))
                    .contains("\"code\":\"banner\"") -> MockResponse().setBody(ad("banner"))
                else -> MockResponse().setBody(ad("plaque"))
            }
        }
        server.start()
        val context = RuntimeEnvironment.getApplication()
        AppHolder.init(context)
        context.getSharedPreferences("device_info", Context.MODE_PRIVATE).edit()
            .putString(AdRequestManager.SERVER_KEY, server.url("/").toString()).commit()

        load("banner")
        // The banner reply yields the not-plaque-type message instead of a load.
        assertEquals(listOf("PlacementId is not plaque type"), events)

        events.clear()
        val plaque = load("interstitial")
        assertEquals(listOf("loaded"), events)
        events.clear()

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        plaque.showAd(activity, object : PlaqueAd.PlaqueAdListener {
            override fun onAdShow() { events += "show" }
            override fun onAdClicked() { events += "click" }
            override fun onAdError() { events += "error" }
            override fun onAdClose() { events += "close" }
        })
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.findViewById<android.view.View>(R.id.f18).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(listOf("show", "close"), events)
    }
}

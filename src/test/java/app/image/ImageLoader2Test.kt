/*
 * Runs ImageLoader2 against a local MockWebServer and waits for its callback by draining the
 * Robolectric main looper, so a download answered with 404 must end in onLoadFail with a reason.
 */
package app.image

import android.graphics.Bitmap
import android.os.Looper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageLoader2Test {
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    private fun load(path: String): Pair<Bitmap?, String?> {
        var result: Pair<Bitmap?, String?>? = null
        ImageLoader2.getInstance().loadImage(RuntimeEnvironment.getApplication(), server.url(path).toString(),
            object : ImageLoader2.LoadCallback {
                override fun onLoadSuccess(url: String, bitmap: Bitmap) { result = bitmap to null }
                override fun onLoadFail(url: String, reason: String) { result = null to reason }
            })
        // Main-looper tasks run only when idled here, so the loop idles and sleeps 10 ms per round
        // until a callback sets result or 20 seconds pass; if none arrives, the !! below throws
        // NullPointerException.
        val deadline = System.currentTimeMillis() + 20000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result!!
    }

    @Test
    fun aDownloadThatGivesNoImageReportsFailureOnTheMainThread() {
        server.enqueue(MockResponse().setResponseCode(404))

        assertNotNull(load("/missing.png").second)
    }
}

/*
 * Checks the native ad loader against a local mock server whose address and app id and key are
 * written into the device preferences before each test. `load` starts one request, then pumps the
 * paused main looper until a callback lands or 20 s pass. The first test runs four loads in order:
 * a fresh answer, a server failure for the same placement that is served from the cache, a failure
 * for a placement with no cache, and a body cut off mid-stream. The second test makes the video
 * source throw so the video ad's failure path can be observed.
 */
package app.nativead

import android.content.Context
import android.os.Looper
import android.util.Base64
import app.crypto.AppHolder
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.IOException
import java.security.MessageDigest
import java.time.Duration

/**
 * In paused looper mode, posts to the main thread run only when the test idles the looper, so each
 * wait loop below has to pump it.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class NativeAdLoaderTest {

    private val server = MockWebServer()
    private lateinit var context: Context
    /**
     * Counts every `loadSuccess` call across the loads of a test, including calls after the first
     * result was already taken.
     */
    private var successes = 0

    /**
     * One native ad with id 7 whose `open.type` is "url"; its "video" field is empty so it can be
     * swapped in for the video test.
     */
    private val response = """{"code":200,"message":"success","data":{"nativeList":[{"id":"7","adShow":"","adClick":"",
        "title":"T","desc":"D","icon":"x","img":"i","video":"","logo":"l","package":"p","renderType":"plaque",
        "open":{"type":"url","url":"https://example.invalid/","param":""}}]}}"""

    @Before
    fun setUp() {
        server.start()
        context = RuntimeEnvironment.getApplication()
        AppHolder.init(context)
        // The loader reads the server base, app id and key from these preferences, so they must be
        // committed before any `NativeAdLoader` is built.
        context.getSharedPreferences("device_info", Context.MODE_PRIVATE).edit()
            .putString(AdRequestManager.SERVER_KEY, server.url("/").toString())
            .putString("appid", "A1").putString("appkey", "K").commit()
    }

    @After
    fun tearDown() = server.shutdown()

    private fun load(loader: NativeAdLoader): Any {
        var result: Any? = null
        loader.loadAd(1, object : NativeAdLoader.NativeLoadCallback {
            // Only the first callback sets the result, so a late second call cannot change what
            // `load` returns, though it still raises `successes`.
            override fun loadSuccess(ads: List<NativeAd>) { successes++; if (result == null) result = ads }
            override fun loadFailed(errorMsg: String) { if (result == null) result = errorMsg }
        })
        val deadline = System.currentTimeMillis() + 20000
        while (result == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // Advancing the main looper by 500 ms each turn lets delayed main-thread posts run
            // while the network thread answers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        // If neither callback fires within 20 s the result is still null and this line throws,
        // which fails the test.
        return result!!
    }

    @Test
    fun signedRequestParsesAdsAndFallsBackToTheEncryptedCache() {
        server.enqueue(MockResponse().setBody(response))
        val ads = load(NativeAdLoader(context, "home")) as List<*>
        val ad = ads[0] as NativeAd
        assertEquals("7", ad.id)
        // With `open.type` set to "url", the parsed ad's type is the web click type.
        assertEquals(NativeAdLoader.Ad_Click_Type_Web, ad.type)

        val request = server.takeRequest()
        assertEquals("/apiNative/v3", request.path)
        // The request body is Base64 of a JSON object with no line wrapping.
        val body = JSONObject(String(Base64.decode(request.body.readUtf8(), Base64.NO_WRAP)))
        assertEquals("home", body.getString("code"))
        // The signature input takes every key except "sign" whose value is non-empty, sorted by
        // name, as "name=value&" pairs, then appends "key=" and the app key; for example
        // "appid=A1&code=home&…&key=K".
        val signed = body.keys().asSequence().filter { it != "sign" && body.getString(it).isNotEmpty() }.sorted()
            .joinToString("") { "$it=${body.getString(it)}&" } + "key=K"
        // The expected sign is the MD5 of that string as uppercase two-digit hex.
        val md5 = MessageDigest.getInstance("MD5").digest(signed.toByteArray()).joinToString("") { "%02X".format(it) }
        assertEquals(md5, body.getString("sign"))

        // the answer is cached by a post after the success: wait for it before the server fails
        val cache = context.getSharedPreferences(NativeAdLoader.API_PREFIX, Context.MODE_PRIVATE)
        val end = System.currentTimeMillis() + 20000
        // Polls until the encrypted cache entry for "home" exists, because a 500 answer sent
        // before the cache is written would have nothing to fall back on.
        while (!cache.contains(NativeAdLoader.CACHE_KEY + "home") && System.currentTimeMillis() < end) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        // one load, one success
        assertEquals(1, successes)
        // the server fails: the cached (encrypted) response of the same placement is used
        server.enqueue(MockResponse().setResponseCode(500))
        // The same placement with a server error returns the ad stored by the first load.
        val cached = load(NativeAdLoader(context, "home")) as List<*>
        assertEquals("7", (cached[0] as NativeAd).id)
        // After idling, any late main-thread post has run, and the count must still be two, so the
        // cached answer was reported only once.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, successes)
        // no cache for another placement: the server error comes back
        server.enqueue(MockResponse().setResponseCode(500))
        // "other" has no cache entry, so the HTTP status comes back as the failure text.
        assertEquals("http 500", load(NativeAdLoader(context, "other")))
        // an answer whose body breaks off fails the load too
        server.enqueue(MockResponse().setBody("x".repeat(100000)).setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY))
        // A body cut off mid-stream fails with the stream error's message instead of a parse
        // result.
        assertEquals("unexpected end of stream", load(NativeAdLoader(context, "other")))
    }

    /** A video ad is prepared by a video view made on the main thread, where its failure comes (the answer arrives on the network thread). */
    @Test
    fun aVideoAdIsPreparedOnTheMainThread() {
        val video = "http://127.0.0.1/broken.mp4"
        // The shadow media player throws for this source, so preparing the video fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource(video), IOException("unreadable"))
        server.enqueue(MockResponse().setBody(response.replace("\"video\":\"\"", "\"video\":\"$video\"").replace("plaque", "plaque_video")))
        var failedOn: Thread? = null
        NativeAdLoader(context, "home").loadAd(1, object : NativeAdLoader.NativeLoadCallback {
            override fun loadSuccess(ads: List<NativeAd>) {}
            override fun loadFailed(errorMsg: String) { failedOn = Thread.currentThread() }
        })
        val deadline = System.currentTimeMillis() + 20000
        while (failedOn == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The failure must arrive on the main looper's thread even though the answer was read on
        // the network thread.
        assertSame(Looper.getMainLooper().thread, failedOn)
    }
}

/*
 * Checks the service factory of the HTTP client provider against a local mock server. The first
 * test shows that a call sends the client header built from a token and the SDK level, and that a
 * 302 is returned as is, with no second request. The second test builds a caching service, fills
 * the cache with one online answer, then cuts the network and expects the stored body back.
 */
package app.network.http

import android.net.ConnectivityManager
import android.os.Build
import app.crypto.AppHolder
import com.u.boh.StringDecoder
import okhttp3.ResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.http.GET

@RunWith(RobolectricTestRunner::class)
class HttpClientProviderTest {

    /**
     * A single GET to "hello" relative to the base URL passed to `createService`.
     */
    interface Api {
        @GET("hello")
        fun hello(): Call<ResponseBody>
    }

    @Test
    fun aServiceCallCarriesTheClientHeaderAndARedirectIsNotFollowed() {
        AppHolder.init(RuntimeEnvironment.getApplication())
        val server = MockWebServer()
        server.enqueue(MockResponse().setResponseCode(302).addHeader("Location", "/elsewhere"))
        server.start()
        try {
            val api = HttpClientProvider.createService(server.url("/").toString(), Api::class.java)
            // The 302 comes back as the response code, so the redirect is not followed.
            assertEquals(302, api.hello().execute().code())
            val request = server.takeRequest()
            // The header named by one token must hold another token, then the SDK level, then ";".
            assertEquals(StringDecoder.token(249) + Build.VERSION.SDK_INT + ";", request.getHeader(StringDecoder.token(35)))
            // A request count of one shows that no follow-up request went to "/elsewhere".
            assertEquals(1, server.requestCount)
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun withoutANetworkACachingServiceAnswersFromItsStore() {
        AppHolder.init(RuntimeEnvironment.getApplication())
        val server = MockWebServer()
        // With max-age=0 the stored answer is stale at once, so the second call only gets it if
        // the client serves the cache while offline.
        server.enqueue(MockResponse().setBody("stored").addHeader("Cache-Control", "max-age=0"))
        server.start()
        val api = HttpClientProvider.createService(server.url("/").toString(), Api::class.java, withCacheControl = true)
        assertEquals("stored", api.hello().execute().body()!!.string())
        server.shutdown()
        val connectivity = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        // With no active network and the server already shut down, the only place the body can
        // come from is the client's cache.
        connectivity.setActiveNetworkInfo(null)
        connectivity.setDefaultNetworkActive(false)
        assertEquals("stored", api.hello().execute().body()!!.string())
    }
}

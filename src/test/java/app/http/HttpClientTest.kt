/*
 * Checks the HTTP client against a local MockWebServer that each test instance starts and shuts
 * down afterwards. A GET and a POST through the shared manager must return the queued bodies in
 * order, and buildUrl must join a base URL and an ordered map of parameters into one string.
 */
package app.http

import com.u.boh.StringDecoder.token
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HttpClientTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun getAndPostReachTheServerAndReturnItsAnswer() {
        // MockWebServer answers in queue order, so the GET made first receives "got" and the POST
        // "posted".
        server.enqueue(MockResponse().setBody("got"))
        server.enqueue(MockResponse().setBody("posted"))
        val manager = HttpClientManager.getInstance()

        val got = manager.getText(server.url("/a").toString())
        val posted = manager.postText(server.url("/b").toString(), "payload")

        assertEquals(200, got.statusCode)
        assertEquals("got", got.text)
        assertEquals("posted", posted.text)
        // The first recorded request is the GET, so taking it leaves the POST next, and its body
        // must be the sent payload.
        server.takeRequest()
        assertEquals("payload", server.takeRequest().body.readUtf8())
    }

    @Test
    fun theFirstQueryParameterIsAddedOnce() {
        val url = HttpClient.buildUrl("http://h/p", linkedMapOf("k" to "v", "m" to "n"))

        assertEquals("http://h/p" + token(46) + "k" + token(231) + "v" + token(40) + "m" + token(208) + "n", url)
    }
}

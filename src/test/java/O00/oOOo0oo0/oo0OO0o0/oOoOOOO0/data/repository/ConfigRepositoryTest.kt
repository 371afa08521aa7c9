/*
 * Checks that ConfigRepository.refresh fetches the user from the server named by
 * RetrofitProvider's system property, publishes it through getCurrentUser and loginState, and
 * clears it when a later fetch fails. A MockWebServer plays that server. Each refresh runs on the
 * IO dispatcher while await pumps the main looper, so work the refresh posts to the main thread
 * can finish. tearDown clears the property and stops the server.
 */
package O00.oOOo0oo0.oo0OO0o0.oOoOOOO0.data.repository

import account.model.RetrofitProvider
import android.os.Looper
import app.binding.marker.MmkvManager
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConfigRepositoryTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() {
        System.clearProperty(RetrofitProvider.SERVER_PROPERTY)
        server.shutdown()
    }

    /**
     * Waits up to ten seconds for the deferred, idling the Robolectric main looper every 10 ms so
     * that main-thread work it depends on runs. If time runs out first, getCompleted throws on the
     * unfinished deferred and fails the test.
     */
    private fun <T> await(deferred: Deferred<T>): T {
        val end = System.currentTimeMillis() + 10_000
        while (!deferred.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return deferred.getCompleted()
    }

    @Test
    fun refreshFetchesTheUserFromTheNamedServerAndDropsItWhenTheFetchFails() {
        // The store gets the application before the repository is first used.
        MmkvManager.init(RuntimeEnvironment.getApplication())
        System.setProperty(RetrofitProvider.SERVER_PROPERTY, server.url("/").toString())
        server.enqueue(MockResponse().setBody("""{"info":{"result":"r1","channel":"c1"}}"""))
        val repository = ConfigRepository.getInstance()

        @Suppress("OPT_IN_USAGE")
        val loaded = await(GlobalScope.async(Dispatchers.IO) { repository.refresh(true) })

        assertTrue(loaded)
        assertEquals("c1", repository.getCurrentUser()?.info?.channel)
        // observeForever on a LiveData that already holds a value delivers it at once, so seen
        // holds the channel by the time the block returns it.
        assertEquals("c1", repository.loginState.let { live ->
            var seen: String? = null
            live.observeForever { seen = it.data?.info?.channel }
            seen
        })
        // takeRequest returns the first recorded request, whose path is the user info endpoint
        // with a query string.
        assertTrue(server.takeRequest().path!!.startsWith("/user/info?"))

        // a failed fetch leaves no user, so the launch page waits for its timer
        server.enqueue(MockResponse().setResponseCode(500))
        @Suppress("OPT_IN_USAGE")
        val failed = await(GlobalScope.async(Dispatchers.IO) { repository.refresh(true) })
        assertFalse(failed)
        assertNull(repository.getCurrentUser())
    }
}

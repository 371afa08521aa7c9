/*
 * Checks that starting MainActivity reports a page event through AnalyticsClient's shared holder.
 * A recording AnalyticsApi replaces the sink for the test and keeps only event names; the sink is
 * put back after each test.
 */
package app.binding.layout2

import android.os.Looper
import app.analytics.client.AnalyticsApi
import app.analytics.client.AnalyticsClient
import app.analytics.client.LogSink
import com.ml.main.MainActivity
import com.u.boh.StringDecoder
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AnalyticsLoggerTest {
    private val events = mutableListOf<String>()

    /**
     * Only trackEvent records anything, so the assertion can only see event names and never
     * values, counts, states or sent messages.
     */
    private val recorder = object : AnalyticsApi {
        override fun trackEvent(eventName: String, params: Map<String, String>) { events += eventName }
        override fun trackValue(value: Int) {}
        override fun trackCount(value: Int) {}
        override fun trackState(value: Int) {}
        override fun send(message: String) {}
    }

    @After
    fun restoreSink() {
        // The holder outlives the test, so without this reset the recorder would keep receiving
        // events from later tests.
        AnalyticsClient.holder.assignValue(LogSink())
    }

    @Test
    fun theTabHostReportsItsPageThroughTheFacade() {
        AnalyticsClient.holder.assignValue(recorder)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Idling the main looper runs tasks the activity posted while starting, which is where the
        // page event may be sent.
        shadowOf(Looper.getMainLooper()).idle()
        // TabPageFragment.reportPageEvent: one of its two events, by SdkEntry's flag
        assertTrue(events.toString(), events.any { it == StringDecoder.token(104) || it == StringDecoder.token(118) })
    }
}

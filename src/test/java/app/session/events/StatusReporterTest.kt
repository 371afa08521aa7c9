/*
 * Checks the ad status reporter against the ad manager hub. The reporter subclass records each
 * entry it is given after the base class has handled it. Because JUnit builds a new test instance
 * for each test, `states` starts empty in both tests. The first test sends duplicate ready and
 * click events through a bound request, and the second feeds two errors in a row.
 */
package app.session.events

import ad.bridge.AdManager
import ad.bridge.AdRequest
import ad.bridge.AdResult
import app.media.preview.Entry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A slot's reporter bound to a request hears the hub's show/click/close as its states, each once but clicks. */
@RunWith(RobolectricTestRunner::class)
class StatusReporterTest {

    private val states = ArrayList<Entry>()

    /**
     * Overrides `setState` so that every state the base class passes on is also added to `states`.
     */
    private val reporter = object : StatusReporter("banner") {
        override fun setState(entry: Entry, label: String) {
            super.setState(entry, label)
            states.add(entry)
        }
    }

    @Test
    fun showClickCloseReachTheBoundReporter() {
        val request = AdRequest(null, "banner_1", "banner", "code")
        val hub = AdManager.obtain()
        hub.bindListener(request, reporter)
        hub.notifyReady(request)
        // The second ready adds no entry, while both clicks do.
        hub.notifyReady(request)
        hub.clickAd(request)
        hub.clickAd(request)
        hub.closeAd(request)
        assertEquals(listOf(Entry.READY, Entry.CLICKED, Entry.CLICKED, Entry.CLOSED), states)
        // The reporter's own state ends at the last one set.
        assertEquals(Entry.CLOSED, reporter.state)
    }

    @Test
    fun errorAfterAnErrorIsDropped() {
        reporter.onShowError(AdResult("1", "no fill", "", ""))
        // This error comes through a different method than the first one, yet it is still dropped
        // because an error is already recorded.
        reporter.onAdError(null, AdResult("2", "again", "", ""))
        assertEquals(listOf(Entry.ERROR), states)
    }
}

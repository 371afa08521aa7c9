package app.dailylimit

import app.dailylimit.counter.EventTracker
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventTrackerTest {
    // a daily-limited event is recorded ten times a day per key, then refused; other keys keep their own count
    @Test
    fun eachKeyIsRecordedTenTimesADay() {
        repeat(10) { assertTrue(EventTracker.tryRecord("open")) }
        assertFalse(EventTracker.tryRecord("open"))
        assertTrue(EventTracker.tryRecord("close"))
    }
}

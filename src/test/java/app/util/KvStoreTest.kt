/*
 * Checks that KvStore.init also starts UsageTracker: right after init, the day difference with no
 * offset is zero and a full day has not yet passed.
 */
package app.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KvStoreTest {

    @Test
    fun initStartsTheUsageClock() {
        KvStore.init(RuntimeEnvironment.getApplication())

        assertEquals(0, UsageTracker.getInstance().getDayDiffWithOffset(0))
        assertFalse(UsageTracker.getInstance().isOneDayPassed)
    }
}

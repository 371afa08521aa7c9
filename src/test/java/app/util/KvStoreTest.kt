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
    fun initOpensTheStoreAndStartsTheUsageClock() {
        KvStore.init(RuntimeEnvironment.getApplication())

        KvStore.putString4("channel", "store")
        KvStore.putInt4("opens", 3)

        assertEquals("store", KvStore.getString5("channel", ""))
        assertEquals(3, KvStore.getInt4("opens", 0))
        assertEquals(0, UsageTracker.getInstance().getDayDiffWithOffset(0))
        assertFalse(UsageTracker.getInstance().isOneDayPassed)
    }
}

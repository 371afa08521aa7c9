package app.activity.tracker

import app.timer.store.TimeTracker
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdaptInitializerTest {

    @Test
    fun theAppStartRunsTheHookThatKeepsTheBaseTimeEntry() {
        // PluginManager2 loads AdaptInitializer at the start; its SDK step stores the base entry
        assertNotNull(TimeTracker.getInstance().getBaseEntry())
    }
}

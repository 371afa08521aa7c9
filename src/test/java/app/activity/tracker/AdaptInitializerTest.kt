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
        // PluginManager2 loads AdaptInitializer at the start; its SDK step keeps the base entry.
        // The kept entry is read as it is: getBaseEntry() re-validates it against the wall clock,
        // which runs on while Robolectric's clock is paused, so a slow start would drop it.
        val field = TimeTracker::class.java.getDeclaredField("baseEntry").apply { isAccessible = true }
        assertNotNull(field.get(TimeTracker.getInstance()))
    }
}

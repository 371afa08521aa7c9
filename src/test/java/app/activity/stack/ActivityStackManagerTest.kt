package app.activity.stack

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ActivityStackManagerTest {

    @Test
    fun tracksActivitiesUntilDestroyed() {
        val app = RuntimeEnvironment.getApplication()
        // init() also asks a system service by a hidden (decoded) name, so the tracker is registered directly
        app.registerActivityLifecycleCallbacks(ActivityStackManager.ActivityTracker())

        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.pause().stop()
        // a stopped activity is still on the stack
        assertEquals(controller.get(), ActivityStackManager.topActivity)
        ActivityStackManager.finishActivitiesOf(listOf(FragmentActivity::class.java))
        assertTrue(controller.get().isFinishing)
        controller.destroy()
        assertNull(ActivityStackManager.topActivity)

        assertFalse(ActivityStackManager.checkSecurity())
    }
}

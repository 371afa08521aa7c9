package app.activity.stack

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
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
        // the app's start (BaseAppInitializer.logCheck) ran init(), which registered the tracker
        RuntimeEnvironment.getApplication()

        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.pause().stop()
        // a stopped activity is still on the stack
        assertEquals(controller.get(), ActivityStackManager.topActivity)
        ActivityStackManager.finishActivitiesOf(listOf(FragmentActivity::class.java))
        assertTrue(controller.get().isFinishing)
        controller.destroy()
        // activities of earlier tests in this process may stay below it
        assertNotSame(controller.get(), ActivityStackManager.topActivity)
    }
}

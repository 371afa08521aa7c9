/*
 * Checks ActivityTracker once it is registered on the application. It must name the resumed
 * activity as current and list it as resumed, drop it from both after pause and stop, and remove
 * it from the created list on destroy.
 */
package app.ui.util2

import android.app.Activity
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityTrackerTest {

    @Test
    fun tracksTheResumedActivityAndForgetsItWhenStopped() {
        // Registering before the activity is built lets the tracker receive its create and resume
        // callbacks.
        ActivityTracker.register(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = controller.get()
        assertEquals(activity, ActivityTracker.currentActivity)
        assertTrue(activity in ActivityTracker.resumedActivities)

        controller.pause().stop()
        assertNull(ActivityTracker.currentActivity)
        assertTrue(activity !in ActivityTracker.resumedActivities)

        controller.destroy()
        assertTrue(activity !in ActivityTracker.createdActivities)
    }
}

/*
 * Checks that ActivityTracker, once registered on the application, follows two things. One is the
 * process foreground state, whose stop comes from ProcessLifecycleOwner; the other is the current
 * activity.
 */
package app.activity.tracker

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ActivityTrackerTest {

    @Test
    fun followsTheForegroundAndTheCurrentActivity() {
        val app = RuntimeEnvironment.getApplication()
        // the merged manifest's lifecycle-process provider, which starts ProcessLifecycleOwner
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        val tracker = ActivityTracker.getInstance()
        // The tracker is registered before the activity is built, so it sees the activity's whole
        // start.
        tracker.register(app)

        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        assertTrue(tracker.isInForeground())
        assertEquals(controller.get(), tracker.getCurrentActivityValue())

        controller.pause().stop()
        // ProcessLifecycleOwner reports the stop after its delay
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertFalse(tracker.isInForeground())
        assertNull(tracker.getCurrentActivityValue())
    }
}

package app.activity.stack

import android.app.Activity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ActivityStackManagerTest {
    @Test
    fun theAppStartInitsTheStackWhichTracksActivitiesAndKeepsTheSecurityCheckClosed() {
        assertSame(RuntimeEnvironment.getApplication(), ActivityStackManager.application)
        val controller = Robolectric.buildActivity(Activity::class.java).create()
        val activity = controller.get()
        assertSame(activity, ActivityStackManager.topActivity)
        assertTrue(ActivityStackManager.isCurrentActivity(activity))
        controller.destroy()
        assertFalse(activity === ActivityStackManager.topActivity)
        assertFalse(ActivityStackManager.checkSecurity())
    }
}

/*
 * Launching a game package with launchWithCallback from a plain activity must return true and
 * start the ad display activity. That activity must also resolve in the package manager, so the
 * manifest must declare it.
 */
package app.launch2

import android.app.Activity
import com.sydania.AdDisplayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityLauncherTest {

    @Test
    fun theLaunchStepOpensTheDeclaredAdPage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(ActivityLauncher.launchWithCallback(activity, "com.example.game", null))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AdDisplayActivity::class.java.name, intent.component!!.className)
        // resolveActivity returns null for an activity the manifest does not declare.
        assertNotNull(activity.packageManager.resolveActivity(intent, 0))
    }
}

/*
 * Checks that LaunchFragment, once attached, asks for the internet permission through its activity
 * without finishing it. A granted answer passed to the activity's onRequestPermissionsResult must
 * then make the activity finish.
 */
package app.ui.launch

import android.content.pm.PackageManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchFragmentTest {

    @Test
    fun theLaunchPageAsksThroughItsActivityThenLeaves() {
        // use closes the controller at the end, which destroys the activity so it does not outlive
        // the test.
        Robolectric.buildActivity(FragmentActivity::class.java).setup().use {
            val activity = it.get()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, LaunchFragment()).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
            val request = shadowOf(activity).lastRequestedPermission
            assertTrue("android.permission.INTERNET" in request.requestedPermissions)
            assertFalse(activity.isFinishing)
            // The grant array has the same size as the request, with every entry granted, so each
            // permission asked for counts as given.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(activity.isFinishing)
        }
    }
}

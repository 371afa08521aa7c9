/*
 * Checks DeepLinkLauncher.open. A link opened with an activity starts an activity whose data is
 * the parsed link and returns RESULT_OK. An empty link returns RESULT_INVALID. Neither case calls
 * the failure callback given to the constructor.
 */
package O00.oOOo0oo0.oo0OO0o0.oOooOO.binding

import android.app.Activity
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkLauncherTest {

    @Test
    fun opensTheLinkInAnActivityAndReportsOnlyFailures() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val failed = mutableListOf<Uri>()
        val launcher = DeepLinkLauncher { failed.add(it) }

        assertEquals(DeepLinkLauncher.RESULT_OK, launcher.open("shop://item/7", activity))
        assertEquals(Uri.parse("shop://item/7"), shadowOf(activity).nextStartedActivity.data)
        assertTrue(failed.isEmpty())

        // The empty link is opened without an activity and still is not reported through the
        // callback.
        assertEquals(DeepLinkLauncher.RESULT_INVALID, launcher.open(""))
        assertTrue(failed.isEmpty())
    }
}

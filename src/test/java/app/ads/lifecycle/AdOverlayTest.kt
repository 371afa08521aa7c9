/*
 * Drives activities through Robolectric and reads ViewAttachHook to see which lists the ad overlay
 * has taken. The RecyclerView of MainActivity is attached after setup and released on destroy. A
 * plain FragmentActivity holding a RecyclerView gets nothing, even after a global layout pass.
 */
package app.ads.lifecycle

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.attach.ViewAttachHook
import com.ml.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdOverlayTest {

    @Test
    fun theStartHooksTakeTheMainScreensListsAndLetThemGoOnDestroy() {
        // the application's start runs torvelia's StartupInitializer, which registers the overlay callbacks
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Idling the main looper runs the work the start hooks posted before the attached views
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        assertTrue(ViewAttachHook.attachedViews(activity).any { it is RecyclerView })

        // The full pause, stop and destroy sequence lets the destroy callback release the views.
        controller.pause().stop().destroy()
        assertTrue(ViewAttachHook.attachedViews(activity).isEmpty())
    }

    @Test
    fun aScreenNotMarkedForAdsIsLeftAlone() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContentView(RecyclerView(activity))
        shadowOf(Looper.getMainLooper()).idle()
        // A global layout is dispatched by hand, so an empty result means the screen was skipped
        // rather than not yet scanned.
        activity.window.decorView.viewTreeObserver.dispatchOnGlobalLayout()
        assertTrue(ViewAttachHook.attachedViews(activity).isEmpty())
    }
}

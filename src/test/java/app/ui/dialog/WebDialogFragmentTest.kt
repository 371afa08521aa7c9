/*
 * Checks three things: RouteLauncher turns a web path into a WebDialogFragment, showing that
 * dialog puts a WebPageFragment in its container, and the toolbar's navigation button dismisses
 * the dialog.
 */
package app.ui.dialog

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.mqa.jdsjzh.R
import O00.oOOo0oo0.oo0OO0o0.oOooOO.web.RouteLauncher
import O00.oOOo0oo0.oo0OO0o0.oOooOO.web.WebPageFragment
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebDialogFragmentTest {

    @Test
    fun theRoutedDialogHostsTheWebPageAndClosesFromItsToolbar() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = RouteLauncher.getFragment(activity, RouteLauncher.RouteRequest(path = "https://example.com/help"))
        assertTrue(dialog is WebDialogFragment)

        dialog!!.show(activity.supportFragmentManager, "web")
        // DialogFragment.show commits its transaction without running it at once, so the main
        // looper is idled before the child fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val page = dialog.childFragmentManager.findFragmentById(R.id.web_dialog_container)
        assertTrue(page is WebPageFragment)

        val toolbar = dialog.requireView().findViewById<Toolbar>(R.id.web_dialog_toolbar)
        // the navigation button is the toolbar's image button
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it is android.widget.ImageButton }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // isAdded turns false only after the dismissal's transaction runs, which is why the looper
        // is idled again just before this check.
        assertFalse(dialog.isAdded)
    }
}

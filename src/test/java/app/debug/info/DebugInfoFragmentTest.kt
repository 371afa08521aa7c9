/*
 * Shows the DebugInfoFragment hub directly in an AppCompat activity, clicks its app info row, and
 * checks that the child ItemListFragment2 lists as many rows as AppInfoProvider returns, with
 * token 226 as the first title.
 */
package app.debug.info

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.mqa.jdsjzh.R
import app.support.info.AppInfoProvider
import com.u.boh.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DebugInfoFragmentTest {

    // Begins behind the key prompt: the hub is opened as PromptDialogTask opens it after an accepted key.
    @Test
    fun theHubOpensTheAppInfoList() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val hub = DebugInfoFragment()
        // The TestObserver only subscribes to the hub's stream; its values are never checked.
        hub.showAndObserve(activity.supportFragmentManager, "debug").test()
        activity.supportFragmentManager.executePendingTransactions()

        hub.requireView().findViewById<View>(R.id.debug_app_info).performClick()
        // Draining the main looper lets the click's child fragment transaction run before the list
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val list = hub.childFragmentManager.findFragmentByTag(ItemListFragment2.TAG) as ItemListFragment2
        val rows = list.adapter
        // The row count must match the provider's item list for the same activity.
        assertEquals(AppInfoProvider.getInfoItems(activity).size, rows.itemCount)
        assertEquals(StringDecoder.token(226), rows.getItem(0)!!.title)
    }
}

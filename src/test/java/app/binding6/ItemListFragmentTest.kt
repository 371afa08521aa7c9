/*
 * Checks the settings list from ImageLoaderInitializer. It shows the token held by
 * AppContextHolder, and its rows stop and start AnalyticsHub or open a confirm dialog. The hub's
 * flag and the holder's token are shared by the whole process; they are read by reflection when
 * the test instance is built and written back after each test. openList hosts the fragment in an
 * AppCompat activity, and the list is measured and laid out by hand so its rows have view holders
 * to click.
 */
package app.binding6

import ad.fullscreen.AppContextHolder
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.analytics.core.AnalyticsHub
import app.databinding.zjl.ZjlBinding
import app.deviceid.DeviceIdentityProvider
import app.deviceinfo.provider.ProviderHolder
import app.dialog.confirm.ConfirmDialogFragment
import app.startup.providers.ImageLoaderInitializer
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.util.ReflectionHelpers
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ItemListFragmentTest {
    // the hub and the token holder are process-wide: put their flag and token back afterwards
    private val activeFlag: Int = ReflectionHelpers.getField(AnalyticsHub.getInstance(), "activeFlag")
    private val token: String? = ReflectionHelpers.getField(AppContextHolder.getInstance(), "token")

    @After
    fun restore() {
        AnalyticsHub.getInstance().setActiveFlag(activeFlag)
        ReflectionHelpers.setField(AppContextHolder.getInstance(), "token", token)
    }

    private fun openList(): Pair<AppCompatActivity, ItemListFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The AppCompat theme is set before the fragment is added, so the views it inflates get a
        // theme.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val fragment = ImageLoaderInitializer().create(activity)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    /**
     * The non-null assertion fails for a position without a bound view holder, which is why the
     * list is measured and laid out before any row is used.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun theSettingsListShowsTheIdentityTokenAndItsRowsRunTheService() {
        // the start hook (SettingsPlugin, loaded by PluginManager2 at the application's start) handed the service over
        assertTrue(ProviderHolder.provider.getProvider() is DeviceIdentityProvider)
        AppContextHolder.getInstance().setToken("token-1")
        // Starting from flag 0 means any later change comes from the clicks.
        AnalyticsHub.getInstance().setActiveFlag(0)
        val (activity, fragment) = openList()
        val list = fragment.binding.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // The list has five rows, and row 1 shows its title and the token set above.
        assertEquals(5, list.adapter!!.itemCount)
        assertEquals(StringDecoder.token(10), list.row(1).findViewById<TextView>(R.id.title).text.toString())
        assertEquals("token-1", list.row(1).findViewById<TextView>(R.id.ka7).text.toString())

        list.row(0).performClick() // stop: the hub's active flag goes to 0
        assertFalse(AnalyticsHub.getInstance().isActive())
        list.row(3).performClick() // start
        assertTrue(AnalyticsHub.getInstance().isActive())

        // The flag is reset to 0 so the dialog's two buttons can be told apart: one leaves it at
        // 0, the other makes the hub active.
        AnalyticsHub.getInstance().setActiveFlag(0)
        list.row(4).performClick() // the reset confirm dialog
        // Showing the dialog is a pending transaction, so it is executed before the child
        // fragments are read.
        fragment.childFragmentManager.executePendingTransactions()
        // single fails unless the dialog is the only child fragment.
        val dialog = fragment.childFragmentManager.fragments.single() as ConfirmDialogFragment
        (dialog.binding as ZjlBinding).secondText.performClick() // only closes
        shadowOf(activity.mainLooper).idle()
        assertFalse(AnalyticsHub.getInstance().isActive())
        // Either button also dismisses the dialog, leaving no child fragments.
        assertTrue(fragment.childFragmentManager.fragments.isEmpty())

        list.row(4).performClick()
        fragment.childFragmentManager.executePendingTransactions()
        (fragment.childFragmentManager.fragments.single() as ConfirmDialogFragment).binding.firstText.performClick()
        shadowOf(activity.mainLooper).idle()
        // Only the first button runs the reset, which leaves the hub active.
        assertTrue(AnalyticsHub.getInstance().isActive())
        assertTrue(fragment.childFragmentManager.fragments.isEmpty())
    }
}

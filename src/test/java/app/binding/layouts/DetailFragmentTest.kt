/*
 * Checks that the page from ConfigInitializer follows SessionStore.pageState. Setting a PageConfig
 * must update its title and info text and pass its pages and pageSize to HistoryStore.updates as a
 * Point2.
 */
package app.binding.layouts

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.binding.model2.Point2
import app.history.store.HistoryStore
import app.model.page.PageConfig
import app.session.SessionStore
import app.startup.providers.ConfigInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DetailFragmentTest {

    @Test
    fun theDayPageShowsTheSelectedDayAndHandsItToTheHistoryList() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ConfigInitializer().create(activity)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        SessionStore.pageState.value = PageConfig(pageId = 2026, pages = 12, pageSize = 14, title = "day title")
        // The page reacts to the new state through main-looper work, so the looper is idled before
        // the views are read.
        shadowOf(activity.mainLooper).idle()

        val binding = fragment.binding
        assertEquals("day title", binding.countText.text.toString())
        assertEquals(View.VISIBLE, binding.countText.visibility)
        // Only the text's prefix is checked, so the rest of infoText may vary.
        assertTrue(binding.infoText.text.startsWith("51"))
        assertEquals(Point2(12, 14), HistoryStore.updates.value)
    }
}

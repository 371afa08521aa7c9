/*
 * Checks the list fragment made by StorageInitializer against rows written straight into the
 * history database. Five dated entries go in and HistoryStore.updates is set to a Point2. The view
 * model's items and the RecyclerView's first row must then show the year and note of the entries
 * for that day.
 */
package app.ui.home

import androidx.fragment.app.FragmentActivity
import app.binding.impl.TwoTextBinding
import app.binding.model2.LabelValue
import app.binding.model2.Point2
import app.history.store.HistoryStore
import app.startup.providers.StorageInitializer
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalneren.database.HisTodayDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecentItemsFragmentTest {

    @Test
    fun theAlmanacDayShowsTheFirstTwoEntriesOfThatDayFromTheHistoryDatabase() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val db = HisTodayDatabase.getInstance(activity).openHelper.writableDatabase
        // Only 1949-10-01 and 1976-10-01 match Point2(10, 1) read as month 10, day 1. The entry
        // 1911-10-10 shares only the month and 1984-11-01 only the day, so the expected list rules
        // out matching on a single field.
        listOf("1911-10-10" to "a", "1949-10-01" to "b", "1976-10-01" to "c", "2003-10-15" to "d", "1984-11-01" to "e").forEach {
            db.execSQL("INSERT INTO day (date, weather, note) VALUES (?, ?, ?)", arrayOf<Any>(it.first, "", it.second))
        }
        val fragment = StorageInitializer().create(activity)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        HistoryStore.updates.value = Point2(10, 1)
        shadowOf(activity.mainLooper).idle()

        assertEquals(listOf(LabelValue(1949, "b"), LabelValue(1976, "c")), fragment.viewModel.items)
        val list = fragment.binding.recyclerView
        // The list has to be measured and laid out before findViewHolderForAdapterPosition can
        // return a bound holder for row 0.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        assertEquals(2, list.adapter!!.itemCount)
        @Suppress("UNCHECKED_CAST")
        val row = (list.findViewHolderForAdapterPosition(0) as BaseDataBindingHolder<TwoTextBinding>).dataBinding!!
        assertEquals("b", row.titleText.text.toString())
        assertEquals("1949", row.subtitleText.text.toString())
    }
}

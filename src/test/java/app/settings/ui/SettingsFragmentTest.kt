/*
 * Checks the main settings fragment in a bare FragmentActivity. It checks the subtitle text and
 * the four rows of the list, and that the first row shows its value text with the toggle hidden.
 * It also checks that rebinding a holder to another position shows that item, and that detaching
 * and reattaching the fragment, which rebuilds its view, still lists four rows rather than
 * duplicates.
 */
package app.settings.ui

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemBindingBase
import androidx.databinding.DataBindingUtil
import com.u.boh.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    @Test
    fun theScreenShowsTheEditionAndItsRows() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs work the fragment posted to the main looper while creating its view.
        shadowOf(activity.mainLooper).idle()

        val binding = fragment.requireBinding()
        assertEquals(StringDecoder.token(0x54), binding.subtitleText.text.toString())

        val recycler = binding.recycler
        recycler.measure(0, 0)
        // Without measuring and laying out, the RecyclerView has no child views to read; a 1080 by
        // 1920 area gives the rows room.
        recycler.layout(0, 0, 1080, 1920)
        assertEquals(4, recycler.adapter!!.itemCount)
        val row = DataBindingUtil.getBinding<ItemBindingBase>(recycler.getChildAt(0))!!
        assertEquals(StringDecoder.token(0xBE), row.titleText.text.toString())
        assertEquals(View.VISIBLE, row.valueText.visibility)
        // The first row shows a value, not a toggle icon.
        assertEquals(View.GONE, row.toggleIcon.visibility)

        // a row bound again to another item shows that item
        val secondTitle = DataBindingUtil.getBinding<ItemBindingBase>(recycler.getChildAt(1))!!.titleText.text.toString()
        // The adapter is cast so that `onBindViewHolder` can be called directly with the first
        // row's holder and position 1.
        @Suppress("UNCHECKED_CAST")
        (recycler.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(recycler.getChildViewHolder(recycler.getChildAt(0)), 1)
        // The reused view must show the second item's title, so a rebind replaces what the first
        // bind set.
        assertEquals(secondTitle, row.titleText.text.toString())

        // the view made again (back from the back stack) lists each row once
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        // If the rebuilt view added the rows again, the count would be eight instead of four.
        assertEquals(4, fragment.requireBinding().recycler.adapter!!.itemCount)
    }
}

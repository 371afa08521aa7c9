/*
 * Attaches GalleryFragment to a Robolectric activity and checks that its recycler has one row per
 * size in the view model, and that the first row shows that size's text at that size.
 */
package app.databinding.layout2

import android.util.TypedValue
import androidx.fragment.app.FragmentActivity
import app.module.fontsize.ui.databinding.ItemBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GalleryFragmentTest {

    @Test
    fun thePickerShowsEachSizeInItsOwnSize() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = GalleryFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val grid = fragment.binding.recycler
        // The manual measure and a 1000 x 2000 layout make the recycler bind rows, so a view
        // holder at position 0 exists.
        grid.measure(0, 0)
        grid.layout(0, 0, 1000, 2000)
        assertEquals(fragment.viewModel.sizes.size, grid.adapter!!.itemCount)
        @Suppress("UNCHECKED_CAST")
        val row = (grid.findViewHolderForAdapterPosition(0) as BaseDataBindingHolder<ItemBinding>).dataBinding!!
        val size = fragment.viewModel.sizes[0]
        assertEquals(size.text, row.textView.text.toString())
        // The size is given in sp while TextView.getTextSize reports pixels, so the expected value
        // is converted with the display metrics and compared within 0.01.
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size.textSize, activity.resources.displayMetrics)
        assertEquals(px, row.textView.textSize, 0.01f)
    }
}

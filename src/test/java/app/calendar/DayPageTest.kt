/*
 * Checks that DayPageFragment, committed into a bare AppCompat activity, is built from
 * CSCalendarViewBinding and contains a CSCalendarView.
 */
package app.calendar

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.calendar.binding.CSCalendarViewBinding
import app.ui.day.DayPageFragment
import com.dgr.chartui.weight.CSCalendarView
import com.mqa.jdsjzh.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DayPageTest {
    // the day page inflates its layout through the app's binding mapper and shows the month calendar
    @Test
    fun theDayPageShowsTheMonthCalendar() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = DayPageFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        val root = page.requireView()
        // getBinding returns the binding attached to the root view, so the type check also fails
        // if the view was inflated without data binding.
        assertTrue(DataBindingUtil.getBinding<CSCalendarViewBinding>(root) is CSCalendarViewBinding)
        // The calendar view is looked up by its id in the page's own view tree.
        assertTrue(root.findViewById<View>(R.id.juu) is CSCalendarView)
    }
}

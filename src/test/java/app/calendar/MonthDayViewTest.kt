package app.calendar

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import androidx.databinding.DataBindingUtil
import app.calendar.binding.CalendarBaseBinding
import app.calendar.binding.CalendarViewBinding
import app.calendar.daygrid.MonthDayView
import com.mqa.jdsjzh.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MonthDayViewTest {
    // The month view tints the cells of the shown month (not the days around it), today's twice
    @Test
    fun theMonthsDaysAreTintedAndTheSelectedDayMore() {
        val view = MonthDayView(RuntimeEnvironment.getApplication())
        view.measure(MeasureSpec.makeMeasureSpec(700, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY))
        view.layout(0, 0, 700, 600)
        val bitmap = Bitmap.createBitmap(700, 600, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        view.draw(Canvas(bitmap))

        val today = Calendar.getInstance()
        val first = (today.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        val offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY
        val todayCell = offset + today.get(Calendar.DAY_OF_MONTH) - 1
        val otherCell = if (todayCell == offset) offset + 1 else offset
        // a pixel at the left edge of a 100x100 cell, halfway down (clear of the centred text)
        fun edge(cell: Int) = bitmap.getPixel(cell % 7 * 100 + 3, cell / 7 * 100 + 50)

        assertEquals(Color.WHITE, edge(41)) // always a day of the next month
        val day = edge(otherCell)
        assertTrue(Color.red(day) < 200 && Color.blue(day) > Color.red(day)) // the primary blue at half alpha
        assertTrue(Color.red(edge(todayCell)) < Color.red(day))
        // the day numbers are sized to the 100x100 cells
        assertEquals(100 / 3f, ReflectionHelpers.getField<android.graphics.Paint>(view, "selectedTextPaint").textSize, 0.01f)
    }

    // the calendar binding hands each view of its layout to its own field (ids to binding slots to fields)
    @Test
    fun theCalendarBindingHoldsItsLayoutsViews() {
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.iki, null)
        val binding: CalendarBaseBinding = CalendarViewBinding(null, root)

        assertSame(root.findViewById<View>(R.id.juu), binding.calendarView)
        assertSame(root.findViewById<View>(R.id.ro5), binding.titleText)
        assertSame(root.findViewById<View>(R.id.cpr), binding.previousImage)
        assertSame(root.findViewById<View>(R.id.wdk), binding.nextImage)
        assertSame(root.findViewById<View>(R.id.vw3), binding.closeImage)
        assertSame(binding, DataBindingUtil.getBinding<CalendarBaseBinding>(root))
    }
}

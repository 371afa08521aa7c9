/*
 * Fragment inflating layout i7m into a CSCalendarBaseBinding with a CalendarBindingStub view
 * model.
 */
package app.ui.day

import androidx.lifecycle.ViewModelProvider
import app.calendar.binding.CSCalendarBaseBinding
import app.calendar.binding.stub.CalendarBindingStub
import app.ui.fragment.base.BaseBindingFragment
import com.mqa.jdsjzh.R

class DayPageFragment : BaseBindingFragment<CSCalendarBaseBinding, CalendarBindingStub>(R.layout.i7m) {
    override fun createViewModel(): CalendarBindingStub {
        // NewInstanceFactory needs a no-argument constructor; the model is scoped to this fragment
        // and kept across configuration changes.
        val provider: ViewModelProvider = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
        return provider[CalendarBindingStub::class.java]
    }

    override fun initViews() {

    }

}

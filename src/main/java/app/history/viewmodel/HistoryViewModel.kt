package app.history.viewmodel

import androidx.lifecycle.MutableLiveData
import app.binding.model2.LabelValue
import app.binding.model2.Point2
import com.app.viewmodel.BaseViewModel
import com.zalneren.database.HisTodayDatabase
import java.util.Locale

/** The "history today" entries of the day the almanac page shows, from HisTodayDatabase. */
class HistoryViewModel : BaseViewModel() {

    /** All entries of the day last selected. */
    var items: List<LabelValue> = emptyList()
        private set

    val itemsLiveData = MutableLiveData<List<LabelValue>>()

    /** Loads the entries of the day (month, day) of every year: the year over the entry's text. */
    fun selectItem(day: Point2) {
        val pattern = String.format(Locale.US, "%%-%02d-%02d", day.xCoord, day.yCoord)
        items = HisTodayDatabase.getInstance(getApplication()).getHisTodayDao().findByDate(pattern).map {
            LabelValue(it.date?.substringBefore('-')?.toIntOrNull() ?: 0, it.note ?: "")
        }
        itemsLiveData.value = items
    }
}

package app.history.store

import androidx.lifecycle.MutableLiveData
import app.binding.model2.Point2

/** The day the almanac page shows, as (month, day), for the history lists on the same page. */
object HistoryStore {
    @JvmField
    val updates = MutableLiveData<Point2>()

    @JvmStatic
    fun getUpdates(): MutableLiveData<Point2> = updates
}

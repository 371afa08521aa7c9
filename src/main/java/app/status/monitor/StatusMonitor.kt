package app.status.monitor

import androidx.lifecycle.MutableLiveData

/** The app's busy state, as it is posted: true while busy. Start hooks observe it to run their work when not busy. */
class StatusMonitor private constructor() {
    val state = MutableLiveData<Boolean>()

    companion object {
        @JvmStatic
        val instance by lazy { StatusMonitor() }
    }
}

package app.lifecycle.tracking

/**
 * Holds the time this app process was first started by its initializer.
 */
class AdErrorCode private constructor() {

    @Volatile
    private var startTime = 0L

    fun getStartTime(): Long = startTime

    fun setStartTime(time: Long) {
        startTime = time
    }

    companion object {
        private val instance = AdErrorCode()

        @JvmStatic
        fun getInstance(): AdErrorCode = instance
    }
}

package app.binding.callback

/**
 * Result of a load: the data on success, else the failure message.
 * Callers name it Resource or AdLiveResult.
 */
class AdLiveResult<T> private constructor(val data: T?, val message: String?) {

    fun isSuccess(): Boolean = data != null

    companion object {
        @JvmStatic
        fun <T> createSuccess(data: T): AdLiveResult<T> = AdLiveResult(data, null)

        /** A failure; callers name the text either message or msg. */
        @JvmStatic
        fun <T> createResource(message: String? = null, msg: String? = null): AdLiveResult<T> =
            AdLiveResult(null, message ?: msg)
    }
}

typealias Resource<T> = AdLiveResult<T>

package app.binding.callback

/**
 * Result of a load: the data on success, else the failure message.
 */
class Resource<T> private constructor(val data: T?, val message: String?) {

    fun isSuccess(): Boolean = data != null

    companion object {
        @JvmStatic
        fun <T> createSuccess(data: T): Resource<T> = Resource(data, null)

        /** A failure; callers name the text either message or msg. */
        @JvmStatic
        fun <T> createResource(message: String? = null, msg: String? = null): Resource<T> =
            Resource(null, message ?: msg)
    }
}

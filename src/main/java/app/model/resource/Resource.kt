/*
 * Wraps a result with optional data and a message in one of three states. Success carries data,
 * Error carries a message and possibly data, and Empty may carry data and is the state that
 * reports isLoading. Each subclass sets exactly one of the three flags to true.
 */
package app.model.resource

sealed class Resource<T>(data: T? = null, message: String? = null) {

    val data: T? = data
    val message: String? = message

    abstract val isSuccess: Boolean
    abstract val isError: Boolean
    abstract val isLoading: Boolean

    /**
     * Checks only that data is non-null, so an Error or Empty that holds data also returns true.
     */
    open fun hasData() = data != null

    class Success<T>(data: T): Resource<T>(data = data) {
        override val isSuccess: Boolean = true
        override val isError: Boolean = false
        override val isLoading: Boolean = false
    }

    class Error<T>(message: String, data: T? = null): Resource<T>(data = data, message = message) {
        override val isSuccess: Boolean = false
        override val isError: Boolean = true
        override val isLoading: Boolean = false
    }

    class Empty<T>(data: T? = null): Resource<T>(data = data) {
        override val isSuccess: Boolean = false
        override val isError: Boolean = false
        override val isLoading: Boolean = true
    }
}

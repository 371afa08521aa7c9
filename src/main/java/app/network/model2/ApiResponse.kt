package app.network.model2

/** A server answer: a code, a message and the data it carries. */
data class ApiResponse<T>(
    val code: Int = 0,
    val message: String? = null,
    val data: T? = null
) {
    fun hasData(): Boolean = data != null

    companion object {
        const val CODE_SUCCESS = 0
        const val CODE_ERROR = -1

        @JvmStatic
        fun <T> success(data: T): ApiResponse<T> = ApiResponse(CODE_SUCCESS, null, data)

        @JvmStatic
        fun <T> create(code: Int = CODE_ERROR, message: String? = null, data: T? = null): ApiResponse<T> =
            ApiResponse(code, message, data)
    }
}

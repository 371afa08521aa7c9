package app.common.lib.http.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/** Logs each request's line and its answer's status (OkHttp's logging interceptor at the basic level). */
class LoggingInterceptor : Interceptor {
    private val delegate = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }

    override fun intercept(chain: Interceptor.Chain): Response = delegate.intercept(chain)
}

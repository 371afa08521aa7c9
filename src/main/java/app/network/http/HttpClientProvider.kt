/*
 * Builds OkHttp clients and Retrofit services for the network layer. Every client from
 * createClient shares one Dispatcher and the disk cache, and gets a fixed header built from the
 * SDK version, body-level logging, a 10 s connect timeout and 300 s read and write timeouts; a
 * caller's configurer can then change the builder before it is built. getClient memoizes at most
 * four clients, one for each combination of the redirect and cache-control flags, while
 * createServiceWithBuilder builds a new client on every call. expandNestedJson is a separate
 * helper that decrypts one field of a JSON response and stores the result back as a nested array
 * or object.
 */
package app.network.http

import android.os.Build
import androidx.collection.ArrayMap
import app.activity.tracker.SessionManager
import app.binding.callback.ValueConsumer
import app.crypto.AdLiveResult
import app.crypto.TextCipher as AesCipher
import app.crypto.AppHolder
import app.crypto.NetworkUtils
import app.log.TaggedLogger
import app.network.http.adapter.ApiCallAdapterFactory
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object HttpClientProvider {

    /**
     * Used as both the key and the IV when expandNestedJson decrypts its payload.
     */
    private val decodeKey = decryptString(byteArrayOf(), 13)
    /**
     * Maps cacheKey strings to built clients; it is only touched inside the synchronized
     * getClient.
     */
    private val clientCache = ArrayMap<String, OkHttpClient>()
    /**
     * Lazy, so the Dispatcher is created with the first client; sharing it gives every client one
     * request queue and one set of concurrency limits.
     */
    private val dispatcherLazy = lazy { Dispatcher() }
    private val dispatcher: Dispatcher get() = dispatcherLazy.value
    // The one disk cache that all clients share
    private val diskCache by lazy { Cache(File(AppHolder.instance.context.cacheDir, StringDecoder.decode(byteArrayOf(), 126)), 10 * 1024 * 1024L) }

    /**
     * For example, allowRedirects false and withCacheControl true give the key "false:true".
     */
    private fun cacheKey(allowRedirects: Boolean, withCacheControl: Boolean): String {
        return "$allowRedirects:$withCacheControl"
    }

    fun <T> createService(
        url: String,
        serviceClass: Class<T>,
        allowRedirects: Boolean = false,
        withCacheControl: Boolean = false,
    ): T {
        return buildRetrofit(url, getClient(allowRedirects, withCacheControl)).create(serviceClass)
    }

    @Synchronized
    fun getClient(allowRedirects: Boolean = false, withCacheControl: Boolean = false): OkHttpClient {
        val key = cacheKey(allowRedirects, withCacheControl)
        // A cached client is returned as is, so each flag combination keeps the configuration it
        // was first built with.
        clientCache[key]?.let { return it }

        return createClient { builder ->
            if (!allowRedirects) {
                builder.followRedirects(false)
                builder.followSslRedirects(false)
            }
            if (withCacheControl) {
                builder.addInterceptor(CacheControlInterceptor())
            }
        }.also { clientCache[key] = it }
    }

    fun buildRetrofit(url: String, client: OkHttpClient): Retrofit {
        return Retrofit.Builder().apply {
            client(client)
            baseUrl(url)
            // Retrofit asks call adapter factories in the order they were added, so this RxJava3
            // factory handles any return type it supports before ApiCallAdapterFactory is asked.
            addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            addConverterFactory(GsonConverterFactory.create())
            addCallAdapterFactory(ApiCallAdapterFactory.create())
        }.build()
    }

    fun createClient(configurer: ValueConsumer<OkHttpClient.Builder>? = null): OkHttpClient {
        val builder = OkHttpClient.Builder().apply {
            dispatcher(dispatcher)
            // When the session manager is disabled, every connection goes direct through
            // NoProxySelector; otherwise the system proxy settings apply.
            if (!SessionManager.instance.isEnabled) {
                proxySelector(NoProxySelector())
            }
            cache(diskCache)

            // The header value is a decoded prefix, the SDK level and a semicolon; on SDK 33 it
            // ends in "33;".
            addInterceptor(
                HeaderInterceptor(
                    decryptString(byteArrayOf(), 249) + Build.VERSION.SDK_INT + ";"
                )
            )

            connectTimeout(10, TimeUnit.SECONDS)
            writeTimeout(300, TimeUnit.SECONDS)
            readTimeout(300, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)

            addInterceptor(HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                override fun log(message: String) {
                    TaggedLogger.log(AdLiveResult.DEBUG, decryptString(byteArrayOf(), 113), message)
                }
            }).apply {
                level = HttpLoggingInterceptor.Level.BODY
            })
        }

        // The configurer runs after all defaults are set, so it can override timeouts or the
        // cache, and any interceptors it adds run after these ones.
        configurer?.accept(builder)

        return builder.build()
    }

    fun <T> createServiceWithBuilder(
        url: String,
        serviceClass: Class<T>,
        configurer: ValueConsumer<OkHttpClient.Builder>? = null,
    ): T {
        return buildRetrofit(url, createClient(configurer)).create(serviceClass)
    }

    // Decrypts the encrypted payload field and stores it back as a JSON array or object.
    @Throws(JSONException::class)
    fun expandNestedJson(json: String): String {
        // Empty input is returned unchanged instead of being passed to JSONObject, which would
        // throw.
        if (json.isEmpty()) return json

        val obj = JSONObject(json)
        if (!obj.has(decryptString(byteArrayOf(), 81))) return json

        val encryptedData = obj.getString(decryptString(byteArrayOf(), 238))
        // An empty payload is left alone, so the input JSON is returned unchanged.
        if (encryptedData.isEmpty()) return json

        val decrypted = AesCipher.decryptBase64(encryptedData, decodeKey, decodeKey)
        // The decrypted text's leading prefix decides whether it is parsed as a JSONArray or as a
        // JSONObject.
        if (decrypted.startsWith(StringDecoder.decode(byteArrayOf(), 122))) {
            obj.put(StringDecoder.decode(byteArrayOf(), 251), JSONArray(decrypted))
        } else {
            obj.put(decryptString(byteArrayOf(), 33), JSONObject(decrypted))
        }
        return obj.toString()
    }

    class HeaderInterceptor(val value: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // An empty value forwards the request untouched rather than sending an empty header.
            return if (value.isNotEmpty()) {
                chain.proceed(
                    request.newBuilder()
                        .header(decryptString(byteArrayOf(), 35), value)
                        .method(request.method, request.body).build()
                )
            } else {
                chain.proceed(request)
            }
        }
    }

    // Without a network connection, asks for stored responses up to 28 days stale and rewrites the caching headers.
    class CacheControlInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()
            // Connectivity is checked separately before and after the call, so the request and the
            // response are each rewritten only if the device is offline at that moment.
            if (!NetworkUtils.isNetworkConnected) {
                request = request.newBuilder().cacheControl(CacheControl.Builder().maxStale(28, TimeUnit.DAYS).build()).build()
            }
            var response = chain.proceed(request)
            if (!NetworkUtils.isNetworkConnected) {
                // 28 days is 2,419,200 seconds, and this number is added to the end of the
                // rewritten header value.
                val maxStale = TimeUnit.DAYS.toSeconds(28)
                response = response.newBuilder()
                    .removeHeader(StringDecoder.decode(byteArrayOf(), 180))
                    .header(
                        StringDecoder.decode(byteArrayOf(), 129),
                        decryptString(byteArrayOf(), 200) + maxStale
                    ).build()
            }
            return response
        }
    }

    // Forces direct connections, bypassing any system proxy.
    class NoProxySelector : ProxySelector() {
        override fun select(uri: URI): List<Proxy> {
            // A list with the single NO_PROXY entry makes OkHttp connect straight to the host.
            return arrayListOf(Proxy.NO_PROXY)
        }

        /**
         * Left empty, so a failed connection is not reported back and no other proxy is tried.
         */
        override fun connectFailed(
            uri: URI, address: SocketAddress, e: IOException
        ) {
        }
    }
}

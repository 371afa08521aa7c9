/*
 * Keeps a replaceable Gson and an optional error callback, which fromJsonList uses to read JSON
 * arrays into typed lists.
 */
package app.json.parse

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

/**
 * Holds the app's Gson and tells the registered [ParseErrorCallback] of JSON that fails to parse.
 */
object GsonRegistrar {

    private var gson: Gson = Gson()

    private var errorCallback: ParseErrorCallback? = null

    @JvmStatic
    fun setErrorCallback(callback: ParseErrorCallback?) {
        errorCallback = callback
    }

    @JvmStatic
    fun register(gson: Gson) {
        this.gson = gson
    }

    @JvmStatic
    fun gson(): Gson = gson

    @JvmStatic
    fun <T> fromJsonList(json: String?, type: Class<T>): List<T> = try {
        // Null or empty input makes Gson return null, which gives an empty list; a parse error
        // also gives one, after the callback hears of it.
        gson.fromJson<List<T>>(json, TypeToken.getParameterized(List::class.java, type).type) ?: emptyList()
    } catch (e: JsonParseException) {
        errorCallback?.onError(json, e)
        emptyList()
    }
}

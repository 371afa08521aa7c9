package app.binding.util

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Gson helper
 */
object GsonHelper {
    /**
     * Convert json string to object
     */

    fun <T> fromJson(
        jsonString: String,
        clazz: Class<T>,
    ): T? {
        try {
            return Gson().fromJson(jsonString, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }


    /**
     * Convert json string to object of the given type
     */

    fun <T> fromJson2(
        jsonString: String,
        type: Type,
    ): T? {
        try {
            return Gson().fromJson(jsonString, type)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Convert object to json string
     */
    fun toJson(obj: Any): String? {
        try {
            return Gson().toJson(obj)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}

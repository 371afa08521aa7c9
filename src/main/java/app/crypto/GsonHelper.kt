/*
 * Converts objects to and from JSON with a new Gson for each call, printing any exception and
 * returning null instead of throwing.
 */
package app.crypto

import com.google.gson.Gson
import java.lang.reflect.Type

object GsonHelper {
        fun toJson3(obj: Any): String? {
            return try {
                Gson().toJson(obj)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        fun <T> fromJson4(json: String, c: Class<T>): T? {
            return try {
                Gson().fromJson(json, c)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        fun <T> fromJsonType(json: String, type: Type): T? {
            return try {
                // The result type comes from the type argument, not from T, so the caller must
                // pass a Type that matches T.
                Gson().fromJson<T>(json, type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

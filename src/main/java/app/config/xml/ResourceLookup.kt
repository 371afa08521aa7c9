/*
 * Looks up a string resource in the app's own package by its name, using getIdentifier with a
 * decoded resource type, and turns the text into an Int, a Boolean or a String. Each of the three
 * methods catches any exception and returns a fallback instead: -1, false or an empty string.
 */
package app.config.xml

import android.content.Context
import app.util.codec.decryptString
import com.u.boh.StringDecoder

object ResourceLookup {
    /**
     * 根据字符串 key 和期望类型返回对应资源的 int、boolean 或 String 值。
     */
    fun getIntResource(context: Context, key: String): Int {
        try {

            val resId = context.resources.getIdentifier(key, decryptString(byteArrayOf(), 223), context.packageName)
            val valueStr = context.resources.getString(resId)
            // Text that does not parse as an integer, such as "12a", also gives -1, the same
            // result as a failed lookup.
            return valueStr.toIntOrNull() ?: -1
        } catch (_: Exception) {
            return -1
        }
    }

    fun getBooleanResource(context: Context, key: String): Boolean {
        try {
            val resId = context.resources.getIdentifier(key, StringDecoder.decode(byteArrayOf(), 194), context.packageName)
            val valueStr = context.resources.getString(resId)
            // toBoolean is true only for "true" in any letter case, so any other text gives false.
            return valueStr.toBoolean()
        } catch (_: Exception) {
            return false
        }
    }

    fun getStringResource(context: Context, key: String): String {
        try {
            val resId = context.resources.getIdentifier(key, StringDecoder.decode(byteArrayOf(), 247), context.packageName)
            return context.resources.getString(resId)
        } catch (_: Exception) {
            return ""
        }
    }
}

/*
 * Reads typed configuration values from the string map held by ConfigReader. Every lookup goes
 * through getRawValue, which yields an empty string when the map is absent or lacks the key. The
 * typed getters then parse that string and fall back to their default when parsing fails, so a
 * missing key and a malformed value behave the same. Most getters get their key at call time from
 * decryptString with a fixed index instead of taking a key argument.
 */
package app.config7

import app.crypto.GsonHelper
import app.util.codec.decryptString
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object Settings2 {
    fun getRawValue(key: String): String {
        // ConfigReader.map may be null, for example before it is loaded; returning an empty string
        // makes every numeric parse fail, so callers get their defaults.
        val map = ConfigReader.map ?: return ""
        return map[key] ?: ""
    }

    fun getLongOrDefault(key: String, default: Long = 0L): Long = getRawValue(key).toLongOrNull() ?: default

    fun getLongValue(default: Long = 0L): Long = getLongOrDefault(decryptString(212), default)


    fun getFloatOrDefault(key: String, default: Float = 0f): Float = getRawValue(key).toFloatOrNull() ?: default

    fun getFloatValue(default: Float = 1f): Float = getFloatOrDefault(decryptString(121), default)

    fun getFloat(default: Float = 0f): Float = getFloatOrDefault(decryptString(44), default)

    fun getInt(default: Int = 0): Int = getIntOrDefault(decryptString(19), default)

    /**
     * Elements that are not integers become 0 instead of being dropped, so the result keeps the
     * array's length; for example ["3","x"] gives [3, 0].
     */
    fun getIntList(key: String): List<Int>? = parseStringList(key)?.map { it.toIntOrNull() ?: 0 }

    fun getIntOrDefault(key: String, default: Int = 0): Int = getRawValue(key).toIntOrNull() ?: default

    // Any non-zero integer counts as true.
    fun getBoolean(key: String, default: Boolean = false): Boolean =
        getIntOrDefault(key, if (default) 1 else 0) != 0

    fun getEnabledFlag(): Boolean {
        // This key comes from AppConfig instead of decryptString; a missing or non-numeric value
        // counts as enabled.
        return getBoolean(AppConfig.enabledFlagKey(), default = true)
    }


    fun getTrueFlag(): Boolean {
        return getBoolean(decryptString(46), default = true)
    }

    fun getFalseFlag(): Boolean {
        return getBoolean(decryptString(86), default = false)
    }

    fun getDoubleOrDefault(key: String, default: Double = 0.0): Double =
        getRawValue(key).toDoubleOrNull() ?: default


    fun getLongAlt(default: Long = 0L): Long {
        return getLongOrDefault(decryptString(127), default)
    }

    fun getLongFallback(default: Long = 0L): Long {
        return getLongOrDefault(decryptString(210), default)
    }

    /**
     * Subclassing TypeToken keeps the generic List<String> type, which a plain class literal would
     * lose to erasure.
     */
    private class StringListTypeToken : TypeToken<List<String>>()


    fun getLongSetting(default: Long = 0L): Long {
        return getLongOrDefault(decryptString(248), default)
    }

    fun getStringList(): List<String>? = parseStringList(decryptString(29))

    fun getLimit(): Int = getIntOrDefault(decryptString(99), 60)

    fun getLongSecondary(default: Long = 0L): Long {
        return getLongOrDefault(decryptString(242), default)
    }

    fun getStringListAlt(): List<String>? = parseStringList(decryptString(50))

    fun getTimeoutMillis(): Long = getLongOrDefault(decryptString(168), 15_000L)

    // Parses the raw value as a JSON array of strings; null when the value is empty.
    fun parseStringList(key: String): List<String>? {
        val raw = getRawValue(key)
        if (raw.isEmpty()) return null

        val type: Type = StringListTypeToken().type
        return GsonHelper.fromJsonType<List<String>>(raw, type)
    }
}

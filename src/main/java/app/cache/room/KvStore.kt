/*
 * Singleton wrapper over one private SharedPreferences file, opened lazily from the application
 * context on first use. Each write takes a fresh Editor, saves it asynchronously with apply, and
 * returns the value written. Booleans are stored as ints 1 or 0, so getInt2 and getBoolean read
 * the same entries.
 */
package app.cache.room

import android.content.Context
import android.content.SharedPreferences
import app.ui.base.AppContext
import com.u.boh.StringDecoder
import com.google.gson.Gson

object KvStore {
    /**
     * Exposes the object as a static field for Java callers.
     */
    @JvmField val instance: KvStore = this
    private val prefs by lazy { AppContext.getApplication().getSharedPreferences(StringDecoder.decryptString(byteArrayOf(), 70), Context.MODE_PRIVATE) }
    // 每次取一个新的 Editor
    private val sp: SharedPreferences.Editor get() = prefs.edit()
    private val gson: Gson get() = AppContext.getInstance().getGson()

    /**
     * Reads an int, and any nonzero value is true.
     */
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = prefs.getInt(key, if (defaultValue) 1 else 0) != 0
    fun putBoolean(key: String, value: Boolean) = sp.putInt(key, if (value) 1 else 0).apply().run { value }

    fun getLong2(key: String, defaultValue: Long = 0L): Long = prefs.getLong(key, defaultValue)
    fun putLong(key: String, value: Long): Long = sp.putLong(key, value).apply().run { value }

    /**
     * A missing key or a stored null both yield an empty string.
     */
    fun getString2(key: String): String = prefs.getString(key, "") ?: ""
    fun putString(key: String, value: String): String = sp.putString(key, value).apply().run { value }

    fun getInt2(key: String, defaultValue: Int = 0): Int = prefs.getInt(key, defaultValue)
    fun putInt(key: String, value: Int): Int = sp.putInt(key, value).apply().run { value }

    /**
     * Text is stored as is, without JSON quotes. Any other value is serialized with Gson first.
     */
    fun putJson(key: String, value: Any): String =
        putString(key, if (value is CharSequence) value.toString() else gson.toJson(value))

    /**
     * Returns true even when the key did not exist.
     */
    fun delete(key: String): Boolean = sp.remove(key).apply().run { true }
    /**
     * Runs several changes on one Editor and saves them with a single apply.
     */
    private fun edit2(block: SharedPreferences.Editor.() -> Unit) { sp.apply(block).apply() }

}

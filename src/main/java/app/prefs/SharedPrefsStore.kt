/*
 * Keeps values in one private SharedPreferences file, with reads going straight to the preferences
 * and every write going through one shared editor and committed with apply. Both are created
 * lazily, so the application from AppHolder is first read on the first access, not at
 * construction. Types the platform store lacks are kept as strings: doubles as text, byte arrays
 * as ISO-8859-1 text, and Serializable or Parcelable values as JSON made by GsonHelper. Reads of
 * missing or unparsable data fall back to the default, to null bytes, or to what GsonHelper gives
 * for an empty string.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcelable
import app.crypto.AdLiveResult
import app.crypto.AppHolder
import app.crypto.GsonHelper
import app.log.TaggedLogger
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import java.io.Serializable

class SharedPrefsStore : KeyValueStore {
    companion object {
        val TAG: String = decryptString(byteArrayOf(), 81)
        private val tag = StringDecoder.decode(byteArrayOf(), 86)
    }

    private val preferences by lazy { AppHolder.instance.application.getSharedPreferences(StringDecoder.decode(byteArrayOf(), 181), Context.MODE_PRIVATE) }
    /**
     * One editor is reused for every write, and each put applies at once, so no caller has to
     * batch or commit.
     */
    private val editor by lazy { preferences.edit() }

    override fun getBoolean(key: String, defaultValue: Boolean) = preferences.getBoolean(key, defaultValue)

    override fun getFloat(key: String, defaultValue: Float) = preferences.getFloat(key, defaultValue)

    override fun getInt(key: String, defaultValue: Int) = preferences.getInt(key, defaultValue)

    override fun getLong(key: String, defaultValue: Long) = preferences.getLong(key, defaultValue)

    /**
     * The elvis turns the platform's nullable result back into the non-null default.
     */
    override fun getString(key: String, defaultValue: String) = preferences.getString(key, defaultValue)?: defaultValue

    override fun putFloat2(key: String, value: Float) {
        editor.putFloat(key, value).apply()
    }

    override fun putDouble(key: String, value: Double) = putString2(key, value.toString())

    override fun putLong2(key: String, value: Long) {
        editor.putLong(key, value).apply()
    }

    /**
     * A missing key and a stored empty array both read as "", so both return null.
     */
    override fun getBytes(key: String) = getString(key, "").takeIf { it.isNotEmpty() }?.toByteArray(Charsets.ISO_8859_1)

    override fun <T: Serializable> getSerializable(key: String, clazz: Class<T>) = GsonHelper.fromJson4(getString(key, ""), clazz)

    /**
     * If GsonHelper gives no JSON, nothing is written, the old value stays, and the attempt is
     * only logged at debug level.
     */
    override fun putSerializable(key: String, value: Serializable) {
        val json = GsonHelper.toJson3(value)
        if (json != null) {
            putString2(key, json)
        } else {
            TaggedLogger.log(AdLiveResult.DEBUG, decryptString(byteArrayOf(), 13), StringDecoder.decode(byteArrayOf(), 37) + value + StringDecoder.decode(byteArrayOf(), 96))
        }
    }

    override fun putInt2(key: String, value: Int) {
        editor.putInt(key, value).apply()
    }

    override fun putBoolean2(key: String, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    override fun putString2(key: String, value: String) {
        editor.putString(key, value).apply()
    }

    /**
     * This clears only this preferences file.
     */
    override fun clear2() {
        editor.clear().apply()
    }

    override fun putParcelable(key: String, value: Parcelable) {
        val json = GsonHelper.toJson3(value)
        if (json != null) {
            putString2(key, json)
        } else {
            TaggedLogger.log(AdLiveResult.DEBUG, decryptString(byteArrayOf(), 19), StringDecoder.decode(byteArrayOf(), 112) + value + StringDecoder.decode(byteArrayOf(), 123))
        }
    }

    override fun getDouble(key: String, defaultValue: Double): Double {
        // For example, a stored "2.5" gives 2.5, while "abc" or a missing key gives defaultValue.
        return getString(key, "").let { if (it.isNotEmpty()) it.toDoubleOrNull() ?: defaultValue else defaultValue }
    }

    override fun putBytes(key: String, bytes: ByteArray) {
        // Stored as ISO-8859-1 text (one char a byte) so that getBytes reads back the same bytes
        putString2(key, String(bytes, Charsets.ISO_8859_1))
    }

    /**
     * A missing key passes "" to GsonHelper, as in getSerializable.
     */
    override fun <T: Parcelable> getParcelable(key: String, clazz: Class<T>) = GsonHelper.fromJson4(getString(key, ""), clazz)

    override fun remove(key: String) {
        editor.remove(key).apply()
    }
}

/*
 * Exposes typed preference reads and writes as static calls that pass each key and value unchanged
 * to PrefsWrapper.instance, which does all the storage. @JvmStatic on every method lets Java code
 * call them directly on PrefsStore without going through INSTANCE. The object holds no state of
 * its own and looks up PrefsWrapper.instance on every call. Defaults, null results and persistence
 * therefore depend entirely on the wrapper.
 */
package app.prefs

import android.os.Parcelable
import java.io.Serializable

object PrefsStore {

    @JvmStatic
    fun getString(key: String, defaultVal: String): String {
        return PrefsWrapper.instance.getString(key, defaultVal)
    }

    /**
     * Writes go through the wrapper's putString2, putBoolean2, putInt2, putLong2 and putFloat2
     * rather than same-named methods, whereas putDouble, putBytes, putSerializable and
     * putParcelable call same-named wrapper methods.
     */
    @JvmStatic
    fun putString(key: String, value: String) {
        PrefsWrapper.instance.putString2(key, value)
    }

    @JvmStatic
    fun getBoolean(key: String, defaultVal: Boolean): Boolean {
        return PrefsWrapper.instance.getBoolean(key, defaultVal)
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        PrefsWrapper.instance.putBoolean2(key, value)
    }

    @JvmStatic
    fun getInt(key: String, defaultVal: Int): Int {
        return PrefsWrapper.instance.getInt(key, defaultVal)
    }

    @JvmStatic
    fun putInt(key: String, value: Int) {
        PrefsWrapper.instance.putInt2(key, value)
    }

    @JvmStatic
    fun getLong(key: String, defaultVal: Long): Long {
        return PrefsWrapper.instance.getLong(key, defaultVal)
    }

    @JvmStatic
    fun putLong(key: String, value: Long) {
        PrefsWrapper.instance.putLong2(key, value)
    }

    @JvmStatic
    fun getFloat(key: String, defaultVal: Float): Float {
        return PrefsWrapper.instance.getFloat(key, defaultVal)
    }

    @JvmStatic
    fun putFloat(key: String, value: Float) {
        PrefsWrapper.instance.putFloat2(key, value)
    }

    @JvmStatic
    fun getDouble(key: String, defaultVal: Double): Double {
        return PrefsWrapper.instance.getDouble(key, defaultVal)
    }

    @JvmStatic
    fun putDouble(key: String, value: Double) {
        PrefsWrapper.instance.putDouble(key, value)
    }

    /**
     * This takes no default and returns a nullable result, so callers must handle null, just as
     * with getSerializable.
     */
    @JvmStatic
    fun getBytes(key: String): ByteArray? {
        return PrefsWrapper.instance.getBytes(key)
    }

    @JvmStatic
    fun putBytes(key: String, data: ByteArray) {
        PrefsWrapper.instance.putBytes(key, data)
    }

    @JvmStatic
    fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? {
        return PrefsWrapper.instance.getSerializable(key, clazz)
    }

    @JvmStatic
    fun putSerializable(key: String, value: Serializable) {
        PrefsWrapper.instance.putSerializable(key, value)
    }

    /**
     * Unlike getSerializable, the return type is non-null T, so this layer has no null case and
     * passes through whatever the wrapper returns.
     */
    @JvmStatic
    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T {
        return PrefsWrapper.instance.getParcelable(key, clazz)
    }

    @JvmStatic
    fun putParcelable(key: String, value: android.os.Parcelable) {
        PrefsWrapper.instance.putParcelable(key, value)
    }

    @JvmStatic
    fun remove(key: String) {
        PrefsWrapper.instance.remove(key)
    }

    /**
     * Delegates to clear2, so the wrapper defines what gets cleared.
     */
    @JvmStatic
    fun clear() {
        PrefsWrapper.instance.clear2()
    }
}

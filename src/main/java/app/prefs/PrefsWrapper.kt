/*
 * Exposes a KeyValueStore that forwards every read, write, clear and removal to the store returned
 * by CachedSupplier.get(). The compute override supplies a new SharedPrefsStore, and the base
 * class decides when compute runs. No override adds logic of its own: keys, defaults and results
 * pass through unchanged. Behaviour for missing keys or mismatched types is therefore that of the
 * underlying store. One shared PrefsWrapper is created lazily through the companion's instance
 * property, although the constructor is public.
 */
package app.prefs

import android.os.Parcelable
import app.ads.api.CachedSupplier
import app.util.codec.decryptString
import java.io.Serializable

class PrefsWrapper : CachedSupplier<KeyValueStore>(), KeyValueStore {

    /**
     * Produces the delegate store on request from the base class; nothing here passes it a name or
     * settings.
     */
    override fun compute(): KeyValueStore = SharedPrefsStore()

    /**
     * Each call asks get() for the delegate instead of holding a field, so it always uses whatever
     * the base class currently returns.
     */
    override fun getBoolean(key: String, defaultValue: Boolean) = get().getBoolean(key, defaultValue)
    override fun getFloat(key: String, defaultValue: Float) = get().getFloat(key, defaultValue)
    override fun getInt(key: String, defaultValue: Int) = get().getInt(key, defaultValue)
    override fun getLong(key: String, defaultValue: Long) = get().getLong(key, defaultValue)
    override fun getString(key: String, defaultValue: String) = get().getString(key, defaultValue)
    override fun putFloat2(key: String, value: Float) = get().putFloat2(key, value)
    override fun putDouble(key: String, value: Double) = get().putDouble(key, value)
    override fun putLong2(key: String, value: Long) = get().putLong2(key, value)
    override fun getBytes(key: String) = get().getBytes(key)
    override fun <T : Serializable?> getSerializable(key: String, clazz: Class<T>) = get().getSerializable(key, clazz)
    override fun putSerializable(key: String, value: Serializable) = get().putSerializable(key, value)
    override fun putInt2(key: String, value: Int) = get().putInt2(key, value)
    override fun putBoolean2(key: String, value: Boolean) = get().putBoolean2(key, value)
    override fun putString2(key: String, value: String) = get().putString2(key, value)
    /**
     * Acts only on the delegate; this wrapper holds no entries of its own to reset.
     */
    override fun clear2() = get().clear2()
    override fun putParcelable(key: String, value: Parcelable) = get().putParcelable(key, value)
    override fun getDouble(key: String, defaultValue: Double) = get().getDouble(key, defaultValue)
    override fun putBytes(key: String, value: ByteArray) = get().putBytes(key, value)
    override fun <T : Parcelable?> getParcelable(key: String, clazz: Class<T>) = get().getParcelable(key, clazz)
    override fun remove(key: String) = get().remove(key)

    companion object {
        // Decoded once, when the companion object is first initialized.
        @JvmField
        val prefsName = decryptString(byteArrayOf(), 218)
        // lazy synchronizes by default, so concurrent first reads of instance all share one
        // PrefsWrapper.
        private val instanceLazy = lazy { PrefsWrapper() }

        @JvmStatic
        val instance get() = resolveInstance()

        private fun resolveInstance(): PrefsWrapper {
            return instanceLazy.value
        }
    }

}

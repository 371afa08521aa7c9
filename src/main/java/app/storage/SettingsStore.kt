/*
 * Keeps app settings and timestamps in the default MMKV store, behind one lazily built instance.
 * Each property reads or writes a single key, built by a decoder call, through the store, and
 * getters pass false or 0 as the second argument. getInstance and getInstanceLazy return the same
 * object.
 */
package app.storage

import app.util.codec.decryptString
import com.tencent.mmkv.MMKV
import com.u.boh.StringDecoder

class SettingsStore private constructor() {

    companion object {

        /**
         * lazy uses synchronized initialization by default, so concurrent first calls still build
         * only one instance. MMKV must already be initialized by then, because the store field is
         * set during construction.
         */
        private val lazyInstance by lazy {
            SettingsStore()
        }

        fun getInstance(): SettingsStore {
            return lazyInstance
        }

        fun getInstanceLazy(): SettingsStore = lazyInstance
    }

    private val store: MMKV = MMKV.defaultMMKV()

    /**
     * The getter and setter build their keys from separate decoder calls with different numbers,
     * so editing the key on one side does not change the other.
     */
    var isPrivacyAccepted: Boolean
        get() = store.O00(StringDecoder.oOoOOOO0(byteArrayOf(), 24), false)
        set(value) {
            store.o0OO00oO(decryptString(byteArrayOf(), 249), value)
        }

    var lastUpdateTime: Long
        get() = store.o0o000oo(StringDecoder.oOoOOOO0(byteArrayOf(), 249), 0)
        set(value) {
            store.oOOoOO0O(StringDecoder.oOoOOOO0(byteArrayOf(), 130), value)
        }

    /**
     * Read-only here; nothing in this class writes it.
     */
    val lastCheckTime: Long
        get() = store.o0o000oo(StringDecoder.oOoOOOO0(byteArrayOf(), 172), 0)

    fun setDebugMode(value: Boolean) {
        store.o0OO00oO(StringDecoder.oOoOOOO0(byteArrayOf(), 151), value)
    }

    var firstRunTime: Long
        get() = store.o0o000oo(decryptString(byteArrayOf(), 96), 0)
        set(value) {
            store.oOOoOO0O(StringDecoder.oOoOOOO0(byteArrayOf(), 51), value)
        }

    fun setNotificationEnabled(value: Boolean) {
        store.o0OO00oO(decryptString(byteArrayOf(), 211), value)
    }

    var notificationTime: Long
        get() = store.o0o000oo(decryptString(byteArrayOf(), 130), 0)
        set(value) {
            store.oOOoOO0O(decryptString(byteArrayOf(), 150), value)
        }

    var sessionCount: Long
        get() = store.o0o000oo(StringDecoder.oOoOOOO0(byteArrayOf(), 180), 0)
        set(value) {
            store.oOOoOO0O(StringDecoder.oOoOOOO0(byteArrayOf(), 0), value)
        }

    val isVipEnabled: Boolean
        get() = store.O00(StringDecoder.oOoOOOO0(byteArrayOf(), 46), false)

    var isAutoPlay: Boolean
        get() = store.O00(StringDecoder.oOoOOOO0(byteArrayOf(), 181), false)
        set(value) {
            store.o0OO00oO(StringDecoder.oOoOOOO0(byteArrayOf(), 127), value)
        }

    var sessionStart: Long
        get() = store.o0o000oo(decryptString(byteArrayOf(), 53), 0)
        set(value) {
            store.oOOoOO0O(decryptString(byteArrayOf(), 173), value)
        }

    val isDarkMode: Boolean
        get() = store.O00(StringDecoder.oOoOOOO0(byteArrayOf(), 154), false)

    fun setVersionCode(value: Long) {
        store.oOOoOO0O(StringDecoder.oOoOOOO0(byteArrayOf(), 78), value)
    }
}

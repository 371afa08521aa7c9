/*
 * Offers one lazily created shared manager that exposes a lazily built KvStorage, and a static
 * init that sets up MMKV.
 */
package app.binding.marker

import android.content.Context
import com.tencent.mmkv.MMKV
import com.u.boh.StringDecoder

/**
 * KV管理类
 */
class MmkvManager : BindingMarker {

    companion object {
        val instance by lazy { MmkvManager() }

        private val TAG = StringDecoder.decode(byteArrayOf(), 187)

        @JvmStatic
        fun init(context: Context) {
            // MMKV.initialize runs only while this call returns null or empty, so later init calls
            // skip it.
            if (MMKV.oOOo0oo0().isNullOrEmpty()) {
                MMKV.initialize(context)
            }
        }
    }

    private val storageLazy = lazy { KvStorage() }

    val storage by storageLazy

}

/*
 * Wraps one MMKV instance, opened under a decoded ID on first use. The companion ID is decoded
 * separately.
 */
package app.binding.marker

import com.tencent.mmkv.MMKV
import com.u.boh.StringDecoder

/**
 * 键值对存储封装 基于MMKV
 */
class KvStorage : BindingMarker {

    companion object {
        val ID = StringDecoder.decode(byteArrayOf(), 216)
    }

    // 2 = 多进程模式
    private val mmkv by lazy {
        MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), 175), 2)
    }
}

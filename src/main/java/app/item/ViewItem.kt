/*
 * Holds one list entry plus a lazily created extras map keyed by the KEY_ constants. getExtra
 * returns null until putExtra first stores something. Mutable fields such as index or
 * clickListener can be set after construction without changing equality.
 */
package app.item

import app.binding.callback.PairConsumer
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.util.codec.decryptString
import com.u.boh.StringDecoder

/**
 * 列表条目数据。构造参数参与 equals/hashCode/toString；
 * 其余可变字段及按需创建的附加字段不参与。
 */
data class ViewItem(
    val itemType: Int,
    val title: String,
    val subtitle: String,
    val view: View,
    val width: Int,
    val tags: List<String>?,
    val url: String,
    val label: String,
    val bitmap: Bitmap?,
) {
    var childViews: PairConsumer<ViewGroup, List<View>?>? = null
    var index: Int = 0
    var spanCount: Int = 0
    var name: String = ""
    var clickListener: View.OnClickListener? = null
    private var extrasMap: MutableMap<String, Any>? = null

    /** 读取用途相关的附加字段。 */
    fun getExtra(key: String): Any? = extrasMap?.get(key)

    /** 写入用途相关的附加字段。 */
    fun putExtra(key: String, value: Any) {
        // Creates the map on first write and keeps it, so items that never get extras hold no map.
        val map = extrasMap ?: HashMap<String, Any>().also { extrasMap = it }
        // Overwrites any earlier value under the same key.
        map[key] = value
    }

    companion object {
        /**
         * Type codes 1 to 4, each value distinct.
         */
        const val TYPE_GROUP: Int = 3
        const val TYPE_MULTI: Int = 4
        const val TYPE_HEADER: Int = 1
        const val TYPE_SCROLLABLE: Int = 2

        /**
         * Extras keys decoded at class load; pass the same constant to putExtra and getExtra.
         */
        @JvmField
        val KEY_NO_SCROLL: String = decryptString(byteArrayOf(), 122)
        @JvmField
        val KEY_INFINITE: String = StringDecoder.decode(byteArrayOf(), 116)
        @JvmField
        val KEY_WEBVIEW_URL: String = StringDecoder.decode(byteArrayOf(), 55)
        @JvmField
        val KEY_TITLE_POOL: String = decryptString(byteArrayOf(), 114)
        @JvmField
        val KEY_LIVE_VIEW: String = decryptString(byteArrayOf(), 37)
        @JvmField
        val KEY_ITEM_RATIO: String = StringDecoder.decode(byteArrayOf(), 142)
        @JvmField
        val KEY_HEADER_VIEW: String = decryptString(byteArrayOf(), 95)
        @JvmField
        val KEY_EXTRA_OPTION: String = StringDecoder.decode(byteArrayOf(), 43)
        @JvmField
        val KEY_EXTRA_STATE: String = decryptString(byteArrayOf(), 50)
    }
}

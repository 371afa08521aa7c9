/*
 * Carries a request's name, lifecycle owner, renderer, duration and index, plus mutable layout,
 * item, ranking and extra-renderer fields and a string map filled by addParam.
 */
package app.model.descriptor

import androidx.lifecycle.LifecycleOwner
import app.ads.render.AdRenderer
import app.item.ViewItem
import app.util.codec.decryptString
import com.u.boh.StringDecoder

data class PreviewRequest(
    val name: String,
    var owner: LifecycleOwner? = null,
    var renderer: AdRenderer? = null,
    var duration: Long = 0,
    var index: Int = 0
) {

    /**
     * Body properties from here down stay out of the generated equals, hashCode and copy, so
     * requests with equal constructor values compare equal whatever these hold.
     */
    var tag: String = ""

    var spanCount: Int = 0

    var width: Int = 0
    var height: Int = 0

    var item: ViewItem? = null

    var position: Int = 0
    var rank: Int = 0

    var primaryRenderer: AdRenderer? = null
    var fallbackRenderer: AdRenderer? = null
    var alternateRenderer: AdRenderer? = null

    var params: HashMap<String, String>? = null

    // Stores the pair under two fixed keys, replacing any earlier pair.
    fun addParam(key: String, value: String) {
        // The map is created on first use, so params stays null until addParam runs.
        if (params == null) params = HashMap()

        params?.put(StringDecoder.decode(byteArrayOf(),
            0xf9), key)
        params?.put(decryptString(byteArrayOf(), 0x64), value)
    }

    /**
     * Owner and renderer appear only as true/false presence flags; width, height, item, position,
     * rank, the extra renderers and params are omitted.
     */
    override fun toString(): String {
        return decryptString(byteArrayOf(),
            0x6c) + name + StringDecoder.decode(byteArrayOf(),
            0x9d) + (owner != null) + decryptString(byteArrayOf(), 0x76) + (renderer ==
                null).not() + StringDecoder.decode(byteArrayOf(), 0x57) + duration + decryptString(
            byteArrayOf(), 0xd3) + index + StringDecoder.decode(
            byteArrayOf(),
            0x70
        ) + tag + decryptString(byteArrayOf(), 0x75) + spanCount + ')'
    }
}

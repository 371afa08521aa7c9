/*
 * Adapts a ViewGroup to AdHolder without an Activity; parent returns the wrapped group, and one
 * stored payload is compared in isPayload.
 */
package app.holder

import app.ads.banner.manager.core.config.AdConfig
import app.host.AdHolder
import android.app.Activity
import android.view.ViewGroup
import com.u.boh.StringDecoder

/**
 * 把一个 ViewGroup 包装成 AdHolder，不关联任何 Activity。
 */
class GroupHolder(private val group: ViewGroup) : AdHolder, AdConfig {
    private var payload: Any? = null

    override val parent: ViewGroup get() = group
    override val activity: Activity? get() = null

    override fun setPayload(payload: Any) { this.payload = payload }
    /**
     * Compares with equals; before setPayload it returns false because the argument is non-null.
     */
    override fun isPayload(payload: Any): Boolean = this.payload == payload

    override fun close() {}

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 216)
    }
}

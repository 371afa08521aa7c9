package app.holder

import app.host.AdHolder
import android.app.Activity
import android.view.View
import android.view.ViewGroup

/**
 * 以 Activity 的 content 视图作为父容器的 AdHolder。
 */
class ActivityHolder(override val activity: Activity) : AdHolder {
    private var payload: Any? = null

    // content 视图不是 ViewGroup 时返回 null
    override val parent: ViewGroup? get() = activity.findViewById<View>(android.R.id.content) as? ViewGroup

    override fun setPayload(payload: Any) { this.payload = payload }
    override fun isPayload(payload: Any): Boolean = this.payload == payload

    override fun close() {}
}

/*
 * Places ad views on screen as a ParentedAdContext, using the parent container, Activity and
 * context of an attached host. attachHost must run before addView, because getParent reads
 * everything through host, and addView throws when there is no parent. release removes overlay
 * views, closes the host and clears it, so a new host must be attached before views can be added
 * again.
 */
package app.media.preview

import ad.bridge.ParentedAdContext
import app.host.AdHolder as AdConfig
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.cache.sync.WebBridgeHelper
import app.config.TokenStore
import app.logging.Log2
import app.ui.context.ActivityResolver
import app.util.codec.decryptString
import com.u.boh.StringDecoder

class ViewHost : ad.bridge.ParentedAdContext {
    var host: AdConfig? = null
        private set
    private var contentView: View? = null

    override fun getParent(): ViewGroup? {
        return host?.parent
    }

    /**
     * Uses the host's activity first and falls back to the parent's context; the result is null
     * when no host is attached.
     */
    val context: Context?
        get() = host?.activity ?: getParent()?.context
    
    // 实现ParentedAdContext接口
    override fun getActivity(): Activity? {
        // If the host has no activity, ActivityResolver derives one from the parent view's
        // context.
        return host?.activity ?: getParent()?.context?.let { ActivityResolver.getActivity(it)}
    }

    @Throws(Exception::class)
    override fun addView(view:View?,tag: String?) {
        if (view == null) {
            throw Exception(StringDecoder.decode(byteArrayOf(), 236) + tag + "]")
        }
        val parent = this.getParent()
        if (parent == null) {
            throw Exception(decryptString(byteArrayOf(), 58) + tag + "]")
        }
        // For one specific tag, the parent is made to fill its container: it gets new MATCH_PARENT
        // params if it has none, or its existing params are changed. Assigning layoutParams again
        // makes the view request a new layout.
        if (decryptString(byteArrayOf(), 221) == tag) {
            parent.layoutParams = (parent.layoutParams ?: ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }

        // 移除已有的覆盖层视图
        WebBridgeHelper.removeOverlayViews(parent)

        (view.parent as? ViewGroup)?.removeView(view)
        contentView = view
        parent.addView(view)
    }

    fun release() {
        Log2.log(
            TokenStore.instance,
            decryptString(byteArrayOf(), 211),
            StringDecoder.decode(byteArrayOf(), 58)
        )

        // 清理parent中的覆盖层视图
        getParent()?.let { WebBridgeHelper.removeOverlayViews(it) }

        // After this, getParent returns null, so addView throws until attachHost is called again.
        host?.close()
        host = null
    }

    fun attachHost(host: AdConfig) {
        this.host = host
    }

    /**
     * 获取所属的 LifecycleOwner
     */
    fun getLifecycleOwner(): LifecycleOwner? {
        // Returns null when there is neither a host activity nor a parent context.
        return context?.let { 
            ActivityResolver.getLifecycleOwner(it) 
        }
    }
    companion object {
        val encodedTagName = decryptString(byteArrayOf(), 217)
    }
}

package app.binding.activity

import ads.banner.manager.AdManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.binding.callback.ValueConsumer
import app.config.TokenStore
import app.holder.ActivityHolder
import app.holder.GroupHolder
import app.item.Envelope
import app.model.descriptor.PreviewRequest

/**
 * The page ad loader: the almanac page asks it to load its ad into the container its ActivityProvider stands
 * for; it hands the request to the ad request manager (ads.banner.manager.AdManager), scoped to the page's
 * lifecycle, and logs the outcome (the page's DialogCallback declares no member to call back).
 */
object LifecycleBridge {
    const val defaultName = ""
    const val defaultKey = ""

    @Suppress("UNUSED_PARAMETER")
    fun load(lifecycle: Lifecycle, name: String, key: String, provider: ActivityProvider, type: Int, callback: DialogCallback) {
        val holder = if (provider is ViewGroupActivityProvider) GroupHolder(provider.container)
            else ActivityHolder(provider.activity ?: return)
        val owner = LifecycleOwner { lifecycle }
        val request = PreviewRequest(key, owner).apply { tag = name; index = type }
        AdManager.getInstance().requestAd(request, holder, ValueConsumer<Envelope<PreviewRequest>> {
            TokenStore.instance.log(name, it.toString())
        })
    }
}

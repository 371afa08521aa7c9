package app.ads.loader

import ad.preload.cache.CachedAdSession
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.ads.session.base.AdSessionBase
import app.binding.callback.ValueConsumer
import app.host.AdHolder
import app.item.Envelope
import app.media.preview.Entry
import app.model.descriptor.Descriptor
import app.model.descriptor.PreviewRequest

/**
 * An ad request bound to where it shows and to the request's lifecycle owner: once bound it starts, and
 * while the owner is resumed its cached session loads through the ad queue (a request bound before its owner
 * is resumed loads when the owner resumes).
 */
class ActivityScopedTask(
    request: PreviewRequest,
    descriptor: Descriptor,
    callback: ValueConsumer<Envelope<PreviewRequest>>
) : LifecycleObserverBase(request.owner) {

    override val config: AdSessionBase = CachedAdSession(request, descriptor, callback)

    override fun bind(adConfig: AdHolder): Boolean {
        val bound = super.bind(adConfig)
        if (bound) doStart()
        return bound
    }

    override fun prepare(): Boolean {
        config.load()
        return true
    }

    override fun doStart() {
        transition(Entry.START)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onOwnerResumed() {
        if (state == Entry.START && !running.get()) start()
    }
}

/*
 * Declares the ad request backend that the manager hands its calls to. It covers requesting and
 * queueing ad requests whose results go to a consumer, preparing a dialog per key, per-key checks
 * of whether an ad can show and how many there are, and calls that stop, resume, reset, clear or
 * release it.
 */
package ads.banner.manager

import android.content.Context
import app.host.AdHolder
import ads.banner.manager.handle.AdHandle
import app.binding.callback.Resource
import app.binding.callback.ValueConsumer
import app.item.BaseDialogHelper
import app.item.Envelope
import app.model.descriptor.PreviewRequest

/**
 * The ad request backend that [AdManager] hands every call on to (SessionGateway by default).
 */
interface RequestWrapper {
    /**
     * Results reach the caller through callback. The returned handle, when not null, is the
     * running request, which its owner binds to a holder and later closes.
     */
    fun requestAd(request: PreviewRequest, adConfig: AdHolder, callback: ValueConsumer<Envelope<PreviewRequest>>): AdHandle?
    fun enqueue(request: PreviewRequest, callback: ValueConsumer<Envelope<PreviewRequest>>): Boolean
    fun prepareAd(context: Context, key: String): Resource<BaseDialogHelper>
    fun canShow(key: String): Boolean
    fun getAdCount(key: String): Int
    fun removeAd(key: String)
    fun release()
    fun reset()
    fun clearAll()
    fun stop()
    fun resume()
}

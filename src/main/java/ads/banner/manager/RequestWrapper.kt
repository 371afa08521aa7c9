package ads.banner.manager

import android.content.Context
import app.binding.callback.Resource
import app.binding.callback.ValueConsumer
import app.host.AdHolder as AdConfig
import app.item.BaseDialogHelper
import app.item.Envelope
import app.model.descriptor.PreviewRequest
import app.sdk.ads.banner.manager.core.AdHandle

/**
 * What the ad manager hands its calls to (AdManager keeps one, a SessionGateway, and forwards each call).
 */
interface RequestWrapper {
    fun requestAd(request: PreviewRequest, adConfig: AdConfig, callback: ValueConsumer<Envelope<PreviewRequest>>): AdHandle?
    fun release()
    fun canShow(key: String): Boolean
    fun getAdCount(key: String): Int
    fun reset()
    fun prepareAd(context: Context, key: String): Resource<BaseDialogHelper>
    fun clearAll()
    fun stop()
    fun resume()
    fun removeAd(key: String)
    fun enqueue(request: PreviewRequest, callback: ValueConsumer<Envelope<PreviewRequest>>): Boolean
}

/*
 * Implements RequestWrapper without loading or storing any ad. Lifecycle calls only write a trace
 * entry through TokenStore. Request calls hand the same item straight back to the consumer marked
 * LOADED. Queries return fixed answers. No state is kept between calls, so callers may invoke
 * these methods in any order.
 */
package ads.banner.manager

import android.content.Context
import app.binding.callback.Resource
import app.binding.callback.ValueConsumer
import app.config.TokenStore
import app.host.AdHolder as AdConfig
import ads.banner.manager.handle.AdHandle
import app.item.BaseDialogHelper
import app.item.Envelope
import app.model.descriptor.AdState
import app.model.descriptor.PreviewRequest
import com.u.boh.StringDecoder

class SessionGateway : RequestWrapper {

    companion object {
        @JvmField
        val primaryKey: String = StringDecoder.decode(byteArrayOf(), 48)
        @JvmField
        val secondaryKey: String = StringDecoder.decode(byteArrayOf(), 18)
    }

    override fun release() = TokenStore.instance.trace(StringDecoder.decode(byteArrayOf(), 58), StringDecoder.decode(byteArrayOf(), 137))

    override fun prepareAd(
        context: Context,
        template: String
    ): Resource<BaseDialogHelper> {
        // Builds the Resource from a decoded message alone, so no BaseDialogHelper is created for
        // the given template.
        return Resource.createResource(message = StringDecoder.decode(byteArrayOf(), 194))
    }

    override fun canShow(
        strategyKey: String
    ): Boolean {
        // Writes a trace entry, then allows showing for every strategy key.
        TokenStore.instance.trace(StringDecoder.decode(byteArrayOf(), 40), StringDecoder.decode(byteArrayOf(), 242))
        return true
    }

    override fun reset() = TokenStore.instance.trace(StringDecoder.decode(byteArrayOf(), 30), StringDecoder.decode(byteArrayOf(), 151))

    override fun requestAd(
        item: PreviewRequest,
        config: AdConfig,
        consumer: ValueConsumer<Envelope<PreviewRequest>>
    ): AdHandle? {
        // The consumer runs synchronously, before this method returns. The null result leaves the
        // caller with no AdHandle to track.
        consumer.accept(Envelope(item, AdState.LOADED, StringDecoder.decode(byteArrayOf(), 9)))
        return null
    }

    override fun clearAll() = TokenStore.instance.trace(StringDecoder.decode(byteArrayOf(), 206), StringDecoder.decode(byteArrayOf(), 75))

    override fun removeAd(
        key: String
    ) = TokenStore.instance.trace(StringDecoder.decode(byteArrayOf(), 249), StringDecoder.decode(byteArrayOf(), 10))

    override fun resume() = TokenStore.instance.trace(StringDecoder.decode(byteArrayOf(), 185), StringDecoder.decode(byteArrayOf(), 148))

    override fun enqueue(
        item: PreviewRequest,
        consumer: ValueConsumer<Envelope<PreviewRequest>>
    ): Boolean {
        // Reports LOADED synchronously, just as requestAd does, yet returns false after the
        // consumer has already fired.
        consumer.accept(Envelope(item, AdState.LOADED, StringDecoder.decode(byteArrayOf(), 22)))
        return false
    }

    override fun stop() = TokenStore.instance.trace(StringDecoder.decode(byteArrayOf(), 35), StringDecoder.decode(byteArrayOf(), 137))

    /**
     * Returns 0 for any key, which matches the fact that nothing is ever stored.
     */
    override fun getAdCount(
        key: String
    ): Int = 0

}

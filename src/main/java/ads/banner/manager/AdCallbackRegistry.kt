package ads.banner.manager

import app.binding.callback.ValueConsumer
import app.item.Envelope
import app.model.descriptor.PreviewRequest

/**
 * The listeners that hear every ad result AdManager passes on, after the request's own callback.
 */
class AdCallbackRegistry private constructor() {
    val callbacks: MutableList<ValueConsumer<Envelope<PreviewRequest>>> = java.util.concurrent.CopyOnWriteArrayList()

    companion object {
        private val instance = AdCallbackRegistry()

        @JvmStatic
        fun getInstance(): AdCallbackRegistry = instance
    }
}

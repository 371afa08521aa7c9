/*
 * Adapts EventListener events to a Boolean consumer: stops are only logged to analytics with the
 * tag in a key, while errors and failures complete the callback with true.
 */
package app.flow

import androidx.core.util.Consumer
import app.binding.layout2.AnalyticsLogger
import app.events.listener.EventListener
import app.model.descriptor.PreviewRequest
import app.util.codec.decryptString
import com.u.boh.StringDecoder

class LoadCallbackImpl(
    private val tag: String,
    private val callback: Consumer<Boolean>,
) : EventListener {

    /**
     * Does not touch the callback, so a stop alone leaves the waiting side pending.
     */
    override fun onStop(request: PreviewRequest) {
        AnalyticsLogger.logEvent(decryptString(byteArrayOf(), 38), mapOf((StringDecoder.decode(byteArrayOf(), 126) + tag) to decryptString(byteArrayOf(), 40)))
    }

    override fun onError(request: PreviewRequest) {
        callback.accept(true)
    }

    override fun onFailure(request: PreviewRequest) {
        callback.accept(true)
    }
}

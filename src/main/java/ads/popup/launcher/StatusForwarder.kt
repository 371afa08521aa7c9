/*
 * Adapts Envelope callbacks to a three-argument function. Each incoming AdState is mapped to the
 * AdHandlerBase member of the same name and passed on with the fixed tag and the Envelope payload.
 */
package ads.popup.launcher

import app.item.Envelope
import app.model.descriptor.AdState
import app.model.descriptor.PreviewRequest
import app.binding.callback.ValueConsumer

/**
 * 广告状态转发器
 */
class StatusForwarder(private val tag: String, private val callback: Function3<String, AdHandlerBase, PreviewRequest, Unit>) :
    ValueConsumer<Envelope<PreviewRequest>> {

    override fun accept(value: Envelope<PreviewRequest>?) {
        // A null envelope is ignored.
        value?.let {
            // Any state not listed falls into the empty else branch, so the callback is not
            // invoked for it.
            when(it.route) {
                AdState.IDLE ->  callback.invoke( tag, AdHandlerBase.IDLE, it.payload)
                AdState.LOADING ->  callback.invoke( tag, AdHandlerBase.LOADING, it.payload)
                AdState.FAILED ->  callback.invoke( tag, AdHandlerBase.FAILED, it.payload)
                AdState.SHOWING ->  callback.invoke( tag, AdHandlerBase.SHOWING, it.payload)
                AdState.CLOSED ->  callback.invoke( tag, AdHandlerBase.CLOSED, it.payload)
                AdState.CLICKED ->  callback.invoke( tag, AdHandlerBase.CLICKED, it.payload)
                AdState.LOADED ->  callback.invoke( tag, AdHandlerBase.LOADED, it.payload)
                else -> {}
            }
        }
    }
}

/*
 * Holds the state behind one preview dialog and reports its outcomes to a listener. initialize
 * stores the descriptor and navigator and builds a PreviewRequest from the descriptor's name.
 * bindView attaches a view and a consumer. dispatch logs every state and wraps it in an Envelope
 * for the consumer; CLOSED or FAILED also tears the helper down and hides the view.
 */
package app.item

import android.content.Context
import android.view.View
import app.binding.callback.ValueConsumer
import app.config.settings.BaseUrlSettings
import app.logging.Log2
import app.model.descriptor.AdState
import app.model.descriptor.Descriptor
import app.model.descriptor.PreviewRequest
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseDialogHelper(
    context: Context,
) {

    lateinit var currentEvent: Descriptor
    lateinit var navigator: ViewItem
    lateinit var viewState: PreviewRequest
    abstract fun render()
    var consumer: ValueConsumer<Envelope<PreviewRequest>>? = null
    /**
     * Set only by markDestroyed and read through isDestroyed; nothing here resets it.
     */
    var destroyedFlag = AtomicBoolean(false)

    private var rootView: View? = null

    /**
     * Drops the consumer and view so that later dispatch calls reach no listener.
     */
    open fun markDestroyed() {
        destroyedFlag.set(true)
        consumer = null
        rootView = null
    }

    fun bindView(view: View, consumer: ValueConsumer<Envelope<PreviewRequest>>) {
        rootView = view
        this.consumer = consumer
    }

    // Logs the outcome, tears down on terminal states and forwards it to the consumer
    fun dispatch(state: AdState, msg: String) {
        Log2.log(
            BaseUrlSettings.instance,
            StringDecoder.decode(byteArrayOf(), 31),
            decryptString(byteArrayOf(), 32) + state + decryptString(byteArrayOf(), 11) + msg
        )
        // Teardown clears these references, so hold on to them first
        val callback = consumer
        val view = rootView
        when (state) {
            AdState.CLOSED,
            AdState.FAILED -> {
                markDestroyed()
                view?.visibility = View.GONE
            }

            else -> {}
        }
        // The captured callback still gets the terminal CLOSED or FAILED envelope, even though
        // markDestroyed has already nulled the field.
        callback?.accept(
            Envelope(
                payload = viewState,
                route = state,
                label = msg
            )
        )
    }

    fun initialize(
        descriptor: Descriptor, navigator: ViewItem
    ) {
        currentEvent = descriptor
        this.navigator = navigator
        // viewState is lateinit, so dispatch before initialize throws
        // UninitializedPropertyAccessException.
        viewState = PreviewRequest(descriptor.name)
    }

    fun isDestroyed() = destroyedFlag.get()

    companion object {
        @JvmField
        val TAG = decryptString(
            byteArrayOf(), 149
        )
    }
}

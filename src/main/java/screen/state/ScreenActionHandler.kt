/*
 * Implements the ActionHandler contract for a broadcast receiver. configureFilter adds two decoded
 * action strings to the IntentFilter, and matchesAction accepts one decoded action. handleIntent
 * logs, then returns a fresh DedupKey stamped with the current time. Registration and
 * unregistration defer entirely to the ActionHandler defaults, and no state is kept between calls.
 */
package screen.state

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.binding.DebugLog
import app.notify.receiver.DedupKey
import app.push.broadcast.ActionHandler
import app.util.codec.decryptString
import com.u.boh.StringDecoder

open class ScreenActionHandler : ActionHandler {

    companion object {
        private val logTag = StringDecoder.decode(byteArrayOf(), 202)
    }

    override fun matchesAction(action: String): Boolean {
        return decryptString(byteArrayOf(), 20) == action
    }

    /**
     * Overridden only to call the default behaviour; nothing extra is stored here.
     */
    override fun register(context: Context, receiver: BroadcastReceiver) {
        super.register(context, receiver)
    }

    override fun configureFilter(filter: IntentFilter) {
        filter.addAction(decryptString(byteArrayOf(), 168))
        filter.addAction(decryptString(byteArrayOf(), 143))
    }

    override fun unregister(context: Context) {
        super.unregister(context)
    }

    override fun handleIntent(intent: Intent): DedupKey {
        DebugLog.Log2.infoFormat(StringDecoder.decode(byteArrayOf(), 44), StringDecoder.decode(byteArrayOf(), 93))
        // The timestamp is taken at handling time, not from the intent itself.
        return DedupKey(true, StringDecoder.decode(byteArrayOf(), 106), System.currentTimeMillis())
    }
}

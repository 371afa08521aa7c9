/*
 * Routes broadcast intents to a set of ActionHandler objects and manages one shared
 * BroadcastReceiver registration for them. A Builder collects distinct handlers into a fresh
 * registry. registerReceiver lets each handler add its actions to a common IntentFilter and run
 * its own hook, then registers the receiver for that combined filter. unregisterReceiver reverses
 * this. handleIntent passes an incoming intent to the first handler, in insertion order, that
 * accepts its action.
 */
package app.notify.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.logging.Log2
import app.push.broadcast.ActionHandler
import com.u.boh.StringDecoder

class ReceiverRegistry private constructor() {
    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 31)
    }

    private val handlers = mutableListOf<ActionHandler>()

    fun handleIntent(intent: Intent): DedupKey? {
        val action = intent.action ?: return null
        // When several handlers accept the same action, only the earliest added one runs; an
        // intent with no action or no match returns null.
        val handler = handlers.firstOrNull { it.matchesAction(action) } ?: return null
        return handler.handleIntent(intent)
    }

    fun registerReceiver(context: Context, receiver: BroadcastReceiver) {
        val filter = IntentFilter()
        for (handler in handlers) {
            handler.configureFilter(filter)
            handler.register(context.applicationContext, receiver)
        }
        // A failed registration is logged rather than rethrown, so the caller gets no exception
        // and handler hooks already run stay in effect.
        try {
            context.applicationContext.registerReceiver(receiver, filter)
        } catch (e: Exception) {
            Log2.wtfFormat(StringDecoder.decode(byteArrayOf(), 161), StringDecoder.decryptString(byteArrayOf(), 0) + e.message)
        }
    }

    fun unregisterReceiver(context: Context, receiver: BroadcastReceiver) {
        for (handler in handlers) {
            handler.unregister(context.applicationContext)
        }
        try {
            context.applicationContext.unregisterReceiver(receiver)
        } catch (e: Exception) {
            Log2.wtfFormat(StringDecoder.decryptString(byteArrayOf(), 252), StringDecoder.decryptString(byteArrayOf(), 127) + e.message)
        }
    }

    class Builder {
        private val registry = ReceiverRegistry()

        // Each handler is added only once
        fun addHandler(handler: ActionHandler): Builder {
            if (handler in registry.handlers) return this
            registry.handlers.add(handler)
            return this
        }

        fun build(): ReceiverRegistry = registry
    }
}

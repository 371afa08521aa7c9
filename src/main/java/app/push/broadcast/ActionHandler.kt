/*
 * Contract used by ReceiverRegistry: match an action, add to a shared IntentFilter, turn an intent
 * into an optional DedupKey, and run optional no-op register hooks.
 */
package app.push.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.notify.receiver.DedupKey

interface ActionHandler {
    fun matchesAction(action: String): Boolean

    fun configureFilter(filter: IntentFilter)

    fun handleIntent(intent: Intent): DedupKey?

    fun register(context: Context, receiver: BroadcastReceiver) {}

    fun unregister(context: Context) {}
}

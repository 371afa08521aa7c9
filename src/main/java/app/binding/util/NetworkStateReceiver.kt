/*
 * Keeps a connected flag in step with system broadcasts. register attaches one anonymous receiver
 * for a decoded action. Each onReceive reads int extras, logs them through the shared tagged
 * logger and overwrites the flag. Until register succeeds and a broadcast arrives, connected stays
 * false.
 */
package app.binding.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.logging.Log2
import app.logging.Log2.TaggedLogger
import com.u.boh.StringDecoder

object NetworkStateReceiver {
    @Volatile
    var connected: Boolean = false
        @JvmStatic set

    private val logger: TaggedLogger =
        Log2.getLoggerForTag(StringDecoder.decode(byteArrayOf(), 154))

    fun register(context: Context) {
        val filter: IntentFilter = IntentFilter(
            StringDecoder.decryptString(byteArrayOf(), 5)
        )

        val tryCatchBlock: () -> Unit = {
            context.registerReceiver(this.receiver, filter)
            Unit
        }

        // Any Throwable from registerReceiver is dropped, so a failed registration is silent and
        // the flag never updates.
        try {
            tryCatchBlock()
        } catch (t: Throwable) {
        }
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        public override fun onReceive(context: Context, intent: Intent) {
            val type: Int = intent.getIntExtra(
                StringDecoder.decode(byteArrayOf(), 71),
                -1
            )
            // Only extra values 2 and 5 go on to read the state extra; a missing extra defaults to
            // -1, takes the else branch and clears the flag.
            if (type == 2 || type == 5) {
                val state: Int = intent.getIntExtra(
                    StringDecoder.decryptString(byteArrayOf(), 6),
                    -1
                )
                // State 2 sets connected and 1 sets disconnected; any other value, including the
                // -1 default, leaves both false.
                val connected: Boolean = (state == 2)
                val disconnected: Boolean = (state == 1)

                getLog2().debugTagged(
                    StringDecoder.decryptString(byteArrayOf(), 111),
                    StringDecoder.decode(byteArrayOf(), 43) +
                            connected +
                            StringDecoder.decode(byteArrayOf(), 81) +
                            disconnected
                )

                // This is qualified because the local connected shadows the property, so an
                // unqualified assignment would target the local val.
                NetworkStateReceiver.connected = connected
            } else {
                getLog2().debugTagged(
                    StringDecoder.decryptString(byteArrayOf(), 123),
                    StringDecoder.decryptString(byteArrayOf(), 120)
                )
                NetworkStateReceiver.connected = false
            }
        }
    }

    @JvmStatic
    fun getLog2(): TaggedLogger {
        return logger
    }
}

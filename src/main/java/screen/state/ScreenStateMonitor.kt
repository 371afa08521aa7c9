/*
 * Turns display power changes into synthetic broadcasts. register keeps the context weakly, stores
 * the receiver, fetches the keyguard and display services and attaches displayListener. When the
 * display turns on, the listener reads whether the keyguard is locked. If that differs from the
 * remembered keyguardLocked, it updates the field and calls sendScreenBroadcast, which hands an
 * intent with one of two decoded actions to the stored receiver. Turning the display off resets
 * keyguardLocked to false. register must run before events can arrive; unregister only detaches
 * the listener and keeps the stored references.
 */
package screen.state

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.display.DisplayManager
import android.view.Display
import app.binding.DebugLog
import app.notify.receiver.DedupKey
import app.push.broadcast.ActionHandler
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import java.lang.ref.WeakReference

class ScreenStateMonitor : ActionHandler {

    companion object {
        private val lockStateTag = StringDecoder.decode(byteArrayOf(), 107)
        private val keyguardActionTag = StringDecoder.decode(byteArrayOf(), 28)
        private val displayTag = decryptString(byteArrayOf(), 21)
    }

    /**
     * Held weakly so this handler does not keep the context alive; once it is cleared,
     * sendScreenBroadcast silently does nothing.
     */
    private var contextRef: WeakReference<Context>? = null
    private var keyguardManager: KeyguardManager? = null
    private var displayManager: DisplayManager? = null
    private var screenReceiver: BroadcastReceiver? = null
    /**
     * Last forwarded lock state. It starts false and is reset on every screen-off, so a locked
     * keyguard at the next screen-on always triggers a broadcast while an unlocked one never does.
     */
    private var keyguardLocked = false

    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {
        }

        override fun onDisplayChanged(displayId: Int) {
            val display = displayManager?.getDisplay(displayId) ?: return
            when (display.state) {
                Display.STATE_OFF -> {
                    DebugLog.Log2.infoFormat(StringDecoder.decode(byteArrayOf(), 118), decryptString(byteArrayOf(), 235))
                    keyguardLocked = false
                }

                // On screen-on, forward the keyguard state only when it changed since last time
                Display.STATE_ON -> {
                    DebugLog.Log2.infoFormat(StringDecoder.decode(byteArrayOf(), 111), StringDecoder.decode(byteArrayOf(), 157))
                    // A missing KeyguardManager counts as unlocked.
                    val locked = keyguardManager?.isKeyguardLocked ?: false
                    DebugLog.Log2.infoFormat(StringDecoder.decode(byteArrayOf(), 11), decryptString(byteArrayOf(), 226) + locked + "]")
                    if (keyguardLocked != locked) {
                        keyguardLocked = locked
                        sendScreenBroadcast(locked)
                    }
                }
            }
        }

        override fun onDisplayRemoved(displayId: Int) {
        }
    }

    override fun matchesAction(action: String): Boolean {
        return decryptString(byteArrayOf(), 26) == action
    }

    override fun register(context: Context, receiver: BroadcastReceiver) {
        contextRef = WeakReference(context)
        screenReceiver = receiver
        keyguardManager = context.getSystemService(StringDecoder.decode(byteArrayOf(), 8)) as KeyguardManager
        displayManager = context.getSystemService(decryptString(byteArrayOf(), 228)) as DisplayManager
        // A null Handler means callbacks run on the calling thread's looper.
        displayManager?.registerDisplayListener(displayListener, null)
    }

    override fun unregister(context: Context) {
        displayManager?.unregisterDisplayListener(displayListener)
    }

    /**
     * No actions are added; events come from the display listener rather than from the filter.
     */
    override fun configureFilter(filter: IntentFilter) {
    }

    override fun handleIntent(intent: Intent): DedupKey {
        return DedupKey(true, StringDecoder.decode(byteArrayOf(), 105), System.currentTimeMillis())
    }

    private fun sendScreenBroadcast(on: Boolean) {
        val ctx = contextRef?.get() ?: return
        val intent = Intent(if (on) StringDecoder.decode(byteArrayOf(), 197) else StringDecoder.decode(byteArrayOf(), 6))
        DebugLog.Log2.debugFormat(StringDecoder.decode(byteArrayOf(), 191), StringDecoder.decode(byteArrayOf(), 215) + on)
        // Delivered by a direct call rather than through the system broadcast mechanism, so only
        // this receiver sees the intent.
        screenReceiver?.onReceive(ctx, intent)
    }
}

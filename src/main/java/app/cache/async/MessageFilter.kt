/*
 * Handles dispatched event content that is a non-empty String and checks it for two decoded
 * markers; on a match it logs a warning and sets the matching flag on the shared TimerState
 * instance.
 */
package app.cache.async

import android.content.Context
import app.logging.Log2
import app.route.service.EventService
import app.util.codec.decryptString
import com.u.boh.StringDecoder

class MessageFilter : EventService {
    override fun init(context: Context) {}

    override fun dispatch(content: Any) {
        val msg = content as? String ?: return
        if (msg.isEmpty()) return
        // Markers are tested in order, so a message containing both sets only flag B.
        when {
            msg.contains(decryptString(byteArrayOf(), 32)) -> {
                Log2.warnMessage(StringDecoder.decode(byteArrayOf(), 106))
                TimerState.INSTANCE.setFlagB(true)
            }
            msg.contains(decryptString(byteArrayOf(), 104)) -> {
                Log2.warnMessage(StringDecoder.decode(byteArrayOf(), 111))
                TimerState.INSTANCE.setFlagA(true)
            }
        }
    }
}

/*
 * Fans a tag and message out to every registered ScenarioLogger.
 */
package app.push.api

import com.u.boh.StringDecoder
import app.util.codec.decryptString
import java.util.concurrent.CopyOnWriteArrayList

class ScenarioCallback {
    /**
     * Copy-on-write, so dispatch walks a snapshot while listeners are added or removed
     * concurrently.
     */
    private val callbacks = CopyOnWriteArrayList<ScenarioLogger>()

    fun dispatch(tag: String, message: String) {
        // A throwing listener is logged and ends delivery to the listeners after it.
        try {
            for (callback in callbacks) {
                callback.log(tag, message)
            }
        } catch (e: Throwable) {
            PushLogger.error(StringDecoder.decode(byteArrayOf(), 173), decryptString(byteArrayOf(), 3), e)
        }
    }

    fun addCallback(callback: ScenarioLogger): Boolean {
        // Rejects duplicates and returns false when already present.
        return callbacks.addIfAbsent(callback)
    }

    fun removeCallback(callback: ScenarioLogger): Boolean {
        return callbacks.remove(callback)
    }
}

/*
 * Writes one DebugLog entry for each lifecycle or outcome callback of a preview request. Every
 * override has the same shape: at call time it builds two strings, each from a byte array and an
 * integer through either StringDecoder.decode or decryptString, and passes them to DebugLog.log.
 * None of the methods read the request or keep state of their own, so the callbacks can fire in
 * any order and any number of times.
 */
package app.events.listener

import app.binding.DebugLog
import app.model.descriptor.PreviewRequest
import app.util.codec.decryptString
import com.u.boh.StringDecoder

/**
 * Declared open so subclasses can override single callbacks; an override that skips super loses
 * that callback's log entry.
 */
open class EventLogger : EventListener {
    /**
     * Both strings are rebuilt on every call rather than cached, so the two decode calls run each
     * time a callback fires.
     */
    override fun onStart(request: PreviewRequest) {
        DebugLog.log(StringDecoder.decode(byteArrayOf(), 255), decryptString(byteArrayOf(), 165))
    }

    override fun onResume(request: PreviewRequest) {
        DebugLog.log(decryptString(byteArrayOf(), 117), StringDecoder.decode(byteArrayOf(), 43))
    }

    override fun onPause(request: PreviewRequest) {
        DebugLog.log(StringDecoder.decode(byteArrayOf(), 9), StringDecoder.decode(byteArrayOf(), 50))
    }

    override fun onStop(request: PreviewRequest) {
        DebugLog.log(decryptString(byteArrayOf(), 203), StringDecoder.decode(byteArrayOf(), 157))
    }

    override fun onDestroy(request: PreviewRequest) {
        DebugLog.log(StringDecoder.decode(byteArrayOf(), 175), decryptString(byteArrayOf(), 155))
    }

    override fun onSaveState(request: PreviewRequest) {
        DebugLog.log(StringDecoder.decode(byteArrayOf(), 55), StringDecoder.decode(byteArrayOf(), 242))
    }

    override fun onRestore(request: PreviewRequest) {
        DebugLog.log(StringDecoder.decode(byteArrayOf(), 99), decryptString(byteArrayOf(), 239))
    }

    override fun onAttach(request: PreviewRequest) {
        DebugLog.log(StringDecoder.decode(byteArrayOf(), 36), StringDecoder.decode(byteArrayOf(), 52))
    }

    override fun onDetach(request: PreviewRequest) {
        DebugLog.log(StringDecoder.decode(byteArrayOf(), 237), StringDecoder.decode(byteArrayOf(), 45))
    }

    override fun onError(request: PreviewRequest) {
        DebugLog.log(decryptString(byteArrayOf(), 209), decryptString(byteArrayOf(), 117))
    }

    override fun onProgress(request: PreviewRequest) {
        DebugLog.log(StringDecoder.decode(byteArrayOf(), 13), decryptString(byteArrayOf(), 180))
    }

    override fun onComplete(request: PreviewRequest) {
        DebugLog.log(StringDecoder.decode(byteArrayOf(), 201), decryptString(byteArrayOf(), 101))
    }

    override fun onCancel(request: PreviewRequest) {
        DebugLog.log(decryptString(byteArrayOf(), 29), decryptString(byteArrayOf(), 157))
    }

    override fun onFailure(request: PreviewRequest) {
        DebugLog.log(decryptString(byteArrayOf(), 67), StringDecoder.decode(byteArrayOf(), 109))
    }

    companion object {
        /**
         * Computed once, when the companion object is first accessed, unlike the strings built
         * inside each callback.
         */
        private val logTag = decryptString(byteArrayOf(), 221)
    }
}

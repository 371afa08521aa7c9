/*
 * Holds one HandlerThread that is built and started on the first getThread call and shared
 * afterwards; the synchronized lazy gives concurrent first callers the same started thread.
 */
package app.binding.util

import android.os.HandlerThread
import com.u.boh.StringDecoder

object BackgroundThread {
    private val threadHolder: Lazy<HandlerThread> = lazy { createThread() }

    private fun getLazyThread(): HandlerThread {
        return threadHolder.value
    }

    fun getThread(): HandlerThread {
        return getLazyThread()
    }

    private fun createThread(): HandlerThread {
        val obj: HandlerThread = HandlerThread(StringDecoder.decode(byteArrayOf(), 97))
        obj.start()
        return obj
    }
}

/*
 * Writes lines to Android's Log unless the shared Logger2 is disabled; a throwable adds a decoded
 * string and its stack trace after the message.
 */
package app.log

import android.util.Log
import app.util.codec.decryptString

class AndroidLogger : ILogger2 {
    override fun println(
        priority: Int,
        tag: String,
        msg: String,
        tr: Throwable?
    ) {
        if (!Logger2.getInstance().enabled) return
        Log.println(
            priority,
            tag,
            tr?.let { tr ->
                "${msg}${
                    decryptString(byteArrayOf(), 12)
                }${Log.getStackTraceString(tr)}"
            } ?: msg
        )
    }
}

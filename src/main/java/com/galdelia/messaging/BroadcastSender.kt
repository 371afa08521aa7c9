/*
 * Sends in-process broadcasts through LocalBroadcastManager, so only receivers registered with the
 * same manager in this app process receive them. Each method builds an Intent whose action and
 * extra keys come from StringDecoder or decryptString calls, fills in its extras and sends it at
 * once, keeping no state between calls. The init block runs on first access to the object and
 * tries to load a native library, logging the outcome either way.
 */
package com.galdelia.messaging

import ads.util.DebugLog
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.util.codec.decryptString
import com.ir.mediationsdk.testSuite.LocalBroadcastReceiver
import com.u.boh.StringDecoder

object BroadcastSender {

    /**
     * runCatching catches the Throwable from a failed System.loadLibrary, so object initialization
     * still completes and the send methods stay usable without the library.
     */
    init {
        runCatching { System.loadLibrary(decryptString(byteArrayOf(), 164)) }
            .onSuccess { DebugLog.logDebug(StringDecoder.decryptString(byteArrayOf(), 151)) }
            .onFailure { DebugLog.logWarning(StringDecoder.decryptString(byteArrayOf(), 204), it) }
    }

    @JvmStatic
    fun forwardIntent(context: Context, intent: Intent) {
        // The caller's intent is nested whole as a Parcelable extra, next to an int extra fixed at
        // 1.
        val forwardedIntent =
            Intent(StringDecoder.decryptString(byteArrayOf(), 88)).apply {
                putExtra(StringDecoder.decryptString(byteArrayOf(), 194), intent)
                putExtra(decryptString(byteArrayOf(), 58), 1)
            }
        LocalBroadcastManager.getInstance(context).sendBroadcast(forwardedIntent)
    }

    @JvmStatic
    fun sendMessage(context: Context, key: String?, value: String?) {
        // Kotlin string concatenation turns a null key or value into the text "null" in this log
        // line.
        DebugLog.logDebug(
            decryptString(byteArrayOf(), 161) +
                key +
                StringDecoder.decryptString(byteArrayOf(), 177) +
                value +
                decryptString(byteArrayOf(), 30) +
                getAction(),
        )
        val messageIntent =
            Intent(StringDecoder.decryptString(byteArrayOf(), 139)).apply {
                putExtra(decryptString(byteArrayOf(), 136), key)
                putExtra(StringDecoder.decryptString(byteArrayOf(), 157), value)
                putExtra(StringDecoder.decryptString(byteArrayOf(), 211), 1)
            }
        LocalBroadcastManager.getInstance(context).sendBroadcast(messageIntent)
    }

    /**
     * Builds a new string on every call; in this object only sendMessage uses it, and only in its
     * log line, not in the intent.
     */
    @JvmStatic
    fun getAction(): String = StringDecoder.decryptString(byteArrayOf(), 43)

    @JvmStatic
    fun notifyReady(context: Context) {
        val readyIntent =
            Intent(StringDecoder.decryptString(byteArrayOf(), 89)).apply {
                putExtra(decryptString(byteArrayOf(), 140), 1)
                // Only the receiver's class name travels as a String extra, not a class or
                // instance.
                putExtra(decryptString(byteArrayOf(), 41), LocalBroadcastReceiver::class.java.name)
            }
        LocalBroadcastManager.getInstance(context).sendBroadcast(readyIntent)
    }

    @JvmStatic
    fun sendBooleanStatus(context: Context, name: String, flag: Boolean) {
        val statusIntent =
            Intent(StringDecoder.decryptString(byteArrayOf(), 30)).apply {
                putExtra(decryptString(byteArrayOf(), 45), name)
                // The flag is stored as a boolean extra, so a receiver must read it with
                // getBooleanExtra.
                putExtra(decryptString(byteArrayOf(), 230), flag)
            }
        LocalBroadcastManager.getInstance(context).sendBroadcast(statusIntent)
    }
}

/*
 * Holds a single Application for the process. init turns any Context into its Application via
 * toApplication and stores it. The application and context getters return that stored object, and
 * they throw UninitializedPropertyAccessException until init has run.
 */
package app.crypto

import android.app.Application
import android.content.Context
import app.util.codec.decryptString
import com.u.boh.StringDecoder

object AppHolder {
    private var app: Application? = null

    fun toApplication(context: Context): Application {
        if (context is Application) {
            return context
        }
        val applicationContext = context.applicationContext
        return if (applicationContext is Application) {
            applicationContext
        } else if (applicationContext != null) {
            // This line is reached only for a non-null applicationContext that is not an
            // Application, so this cast throws ClassCastException.
            applicationContext as Application
        } else {
            throw NullPointerException(decryptString(byteArrayOf(), 208))
        }
    }

    fun init(context: Context) {
        app = toApplication(context)
    }

    val application: Application
        @JvmStatic get() = app ?: throw UninitializedPropertyAccessException(StringDecoder.decode(byteArrayOf(), 111))

    val context: Context
        @JvmStatic get() = app ?: throw UninitializedPropertyAccessException(StringDecoder.decode(byteArrayOf(), 240))

    /** Callers reach the holder as AppHolder.instance. */
    val instance: AppHolder
        get() = this
}

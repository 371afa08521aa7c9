package app.crypto

import android.app.Application
import android.content.Context
import app.util.codec.decryptString
import com.u.boh.StringDecoder

object AppHolder {
    private var application: Application? = null

    fun toApplication(context: Context): Application {
        if (context is Application) {
            return context
        }
        val applicationContext = context.applicationContext
        return if (applicationContext is Application) {
            applicationContext
        } else if (applicationContext != null) {
            applicationContext as Application
        } else {
            throw NullPointerException(decryptString(byteArrayOf(), 208))
        }
    }

    fun init(context: Context) {
        application = toApplication(context)
    }

    fun getApplication(): Application {
        return application ?: throw UninitializedPropertyAccessException(StringDecoder.decode(byteArrayOf(), 111))
    }

    fun getContext(): Context {
        return application ?: throw UninitializedPropertyAccessException(StringDecoder.decode(byteArrayOf(), 240))
    }
}

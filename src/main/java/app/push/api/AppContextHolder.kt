/*
 * Holds one process-wide Android context, set once, and a debug flag whose value gates the push
 * module's logging.
 */
package app.push.api

import android.annotation.SuppressLint
import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow

@SuppressLint("StaticFieldLeak")
object AppContextHolder {
    private var appContext: Context? = null
    val debugFlow = MutableStateFlow(false)

    fun setAppContext(appContext: Context) {
        // Later calls are ignored, so the first context passed wins.
        if (AppContextHolder.appContext != null) return
        AppContextHolder.appContext = appContext
    }

    /**
     * Throws if called before setAppContext.
     */
    fun getAppContext(): Context = appContext!!

    var isDebug: Boolean
        get() = debugFlow.value
        set(value) {
            debugFlow.value = value
        }
}

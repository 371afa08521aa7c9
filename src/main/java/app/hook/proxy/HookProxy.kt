package app.hook.proxy

import android.app.Application
import app.binding.layout2.SdkEntry
import app.ui.base.AppContext

/**
 * The launch hook the session gate runs behind: the launch page installs it (the application), and the
 * session-block flag intercepts it.
 */
object HookProxy {
    val instance: HookProxy
        get() = this

    var hook: Application? = null
        private set

    fun initialize() {
        hook = AppContext.shared.application
    }

    fun intercept(): Boolean = SdkEntry.isFlagEnabled()
}

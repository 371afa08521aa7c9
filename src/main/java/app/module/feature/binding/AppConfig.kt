package app.module.feature.binding

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Debug

/**
 * Environment checks the content tabs run before they load: a VPN network, an HTTP proxy, an attached debugger.
 * The setters keep the code of the check that refused, per check.
 */
object AppConfig {

    private var count = 0
    private var level = 0
    private var mode = 0

    @JvmStatic
    fun setCount(code: Int) {
        count = code
    }

    @JvmStatic
    fun setLevel(code: Int) {
        level = code
    }

    @JvmStatic
    fun setMode(code: Int) {
        mode = code
    }

    /** A VPN network is active. */
    @JvmStatic
    fun isActive(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < 23) return false
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    /** An HTTP proxy is set for the process. */
    @JvmStatic
    fun isEnabled(): Boolean = !System.getProperty("http.proxyHost").isNullOrEmpty()

    /** A debugger is attached. */
    @JvmStatic
    fun isDebug(): Boolean = Debug.isDebuggerConnected()
}

package app.common.ui

import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Sets a screen's status bar: dark or light icons, and whether the content is drawn under it.
 */
class AdRenderer private constructor(private val fragment: Fragment) {

    private var lightStatusBar = false
    private var statusBarOverlay = false

    fun setLightStatusBar(light: Boolean) {
        lightStatusBar = light
    }

    fun setStatusBarOverlay(overlay: Boolean) {
        statusBarOverlay = overlay
    }

    fun commit() {
        val window = fragment.activity?.window ?: return
        var flags = window.decorView.systemUiVisibility
        if (statusBarOverlay) {
            flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = Color.TRANSPARENT
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = if (lightStatusBar) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        window.decorView.systemUiVisibility = flags
    }

    companion object {
        @JvmStatic
        fun create(fragment: Fragment): AdRenderer = AdRenderer(fragment)
    }
}

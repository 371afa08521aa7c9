/*
 * Adjusts an Android window's status and navigation bars: it sets their colors, makes the status
 * bar transparent, extends the layout under the bars and display cutouts, hides the bars in sticky
 * immersive mode, and measures the status bar height. Every method is stateless and acts only on
 * the window or context passed in. Colors and cutout settings are applied only on API levels that
 * support them. The methods that assign systemUiVisibility replace the whole flag set, so the last
 * one called wins.
 */
package app.crypto

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import kotlin.math.roundToInt

object SystemBarHelper {

    /**
     * Below Lollipop this does nothing, since Window.statusBarColor exists only from that level
     * on.
     */
    fun setStatusBarColor(window: Window, color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = color
        }
    }

    fun setNavigationBarColor(window: Window, color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = color
        }
    }

    /**
     * Applies one color to both bars, so passing Color.BLACK darkens the status and navigation
     * bars alike.
     */
    fun applyBarColors(window: Window, color: Int) {
        setStatusBarColor(window, color)
        setNavigationBarColor(window, color)
    }

    /**
     * Looks the dimension up by name in the system resources, using a name, type and package
     * decoded at runtime, then reads it through both the app's and the system's resources. It
     * returns 0 when getIdentifier finds no id or the read throws Resources.NotFoundException.
     */
    fun getStatusBarHeight(context: Context): Int {
        try {
            val resourceId = Resources.getSystem().getIdentifier(
                decryptString(byteArrayOf(), 90),
                StringDecoder.decode(byteArrayOf(), 131),
                StringDecoder.decode(byteArrayOf(), 62)
            )
            if (resourceId > 0) {
                val rawHeight = context.resources.getDimensionPixelSize(resourceId)
                // Example: an app value of 96 px, a system value of 72 px, a system density of 2.0
                // and an app density of 3.0 give 96 * 2.0 / 3.0 = 64. Had the system value been 96
                // or more, it would be returned unchanged.
                val systemHeight = Resources.getSystem().getDimensionPixelSize(resourceId)
                // When the app's height is larger, rescale it from the app's density to the system's
                return if (systemHeight >= rawHeight) systemHeight
                else (rawHeight * Resources.getSystem().displayMetrics.density / context.resources.displayMetrics.density).roundToInt()
            }
        } catch (e: Resources.NotFoundException) {
            // fall through
        }
        return 0
    }

    /**
     * On Lollipop and above, the status bar turns transparent and the layout flags let content
     * draw beneath it; the assignment also clears every other systemUiVisibility flag. On KitKat
     * the translucent-status window flag is used instead, and on older versions nothing changes.
     */
    private fun setTransparentStatusBar(window: Window) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                window.statusBarColor = Color.TRANSPARENT
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT -> {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                )
            }
        }
    }

    private fun hideDisplayCutout(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The attributes are read, changed and assigned back because the window applies new
            // layout params only when they are set again.
            val attrs = window.attributes
            attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attrs
        }
    }

    fun setTransparentBars(window: Window) {
        setTransparentStatusBar(window)
        hideDisplayCutout(window)
    }

    fun setFullscreenLayout(window: Window) {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        hideDisplayCutout(window)
    }

    /**
     * Unlike setFullscreenLayout, this also hides both bars; with IMMERSIVE_STICKY a swipe reveals
     * them briefly, and they hide again on their own.
     */
    fun hideSystemBars(window: Window) {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        hideDisplayCutout(window)
    }
}

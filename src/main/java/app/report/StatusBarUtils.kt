/*
 * Adjusts an Android window's status and navigation bars: transparency, colours, immersive and
 * fullscreen layout flags, and display-cutout use. Each change is gated by API level, so older
 * devices skip what they lack. Public setters return the object itself so calls chain, as in
 * setTransparentStatusBar(window).addStatusBarPadding(context, toolbar). When content is laid out
 * under the status bar, getStatusBarHeight supplies the bar height in pixels and
 * addStatusBarPadding grows a view by it, keeping the view's content below the bar.
 */
package app.report

import app.util.codec.decryptString
import android.app.KeyguardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.u.boh.StringDecoder
import kotlin.math.roundToInt

@Suppress("DEPRECATION")
object StatusBarUtils {

    /** The web dialog reaches the helper as StatusBarUtils.instance. */
    @JvmStatic
    val instance: StatusBarUtils get() = this

    /**
     * On API 21+ the bar becomes transparent and layout flags let content draw beneath it. On API
     * 19–20 the translucent-status flag is used instead, and below 19 nothing changes. Assigning
     * systemUiVisibility replaces any flags set earlier.
     */
    private fun applyTransparentStatusBar(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.run {
                statusBarColor = Color.TRANSPARENT
                decorView.systemUiVisibility =
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }
    }

    /**
     * Returns false when the service lookup gives null or an object that is not a KeyguardManager.
     */
    fun isKeyguardLocked(context: Context): Boolean {
        val keyguardManager =
            context.getSystemService(decryptString(byteArrayOf(), 10)) as? KeyguardManager
        return keyguardManager?.isKeyguardLocked ?: false
    }

    /**
     * Adds the bar height to the view's laid-out height (not to params.height) and to its top
     * padding, so each repeated call adds the height again.
     */
    private fun applyStatusBarHeight(
        params: ViewGroup.LayoutParams,
        targetView: View,
        statusBarHeight: Int
    ) {
        params.height = targetView.height + statusBarHeight
        targetView.setPadding(
            targetView.paddingLeft, targetView.paddingTop + statusBarHeight,
            targetView.paddingRight, targetView.paddingBottom
        )
        targetView.layoutParams = params
    }

    fun setTransparentStatusBar(window: Window): StatusBarUtils {
        applyTransparentStatusBar(window)
        enableCutoutMode(window)
        return this
    }

    fun setStatusBarColor(window: Window, newColor: Int): StatusBarUtils {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = newColor
        }
        return this
    }

    fun setNavigationBarColor(window: Window, newColor: Int): StatusBarUtils {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = newColor
        }
        return this
    }

    fun applyBarColors(window: Window, newColor: Int): StatusBarUtils {
        setStatusBarColor(window, newColor)
        setNavigationBarColor(window, newColor)
        return this
    }

    /**
     * Hides both bars in sticky immersive mode: a swipe shows them briefly, then they hide again.
     * The flags overwrite, rather than add to, the existing visibility flags.
     */
    fun setImmersive(window: Window): StatusBarUtils {

        window.run {
            val uiOptions =
                    (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN)
            decorView.systemUiVisibility = uiOptions
            enableCutoutMode(window)
        }
        return this
    }

    fun setLayoutFullscreen(window: Window): StatusBarUtils {
        window.run {
            val uiOptions = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            decorView.systemUiVisibility = uiOptions
            enableCutoutMode(window)
        }
        return this
    }

    /**
     * getIdentifier takes its name, type and package from decoder calls, and 0 is returned when no
     * resource is found. If the system value is smaller than the app's, the app value is rescaled
     * by the density ratio. Example: 96 px at app density 4.0 with system density 3.0 gives
     * round(3.0 * 96 / 4.0) = 72.
     */
    fun getStatusBarHeight(context: Context): Int {
        try {
            val resourceId = Resources.getSystem().getIdentifier(
                StringDecoder.oOoOOOO0(
                    byteArrayOf(),
                    116
                ), StringDecoder.oOoOOOO0(byteArrayOf(), 174),
                    StringDecoder.oOoOOOO0(byteArrayOf(), 235)
            )
            if (resourceId > 0) {
                val screenHeight = context.resources.getDimensionPixelSize(resourceId)
                var statusBarHeight = Resources.getSystem().getDimensionPixelSize(resourceId)
                if (statusBarHeight < screenHeight) {
                    statusBarHeight = ((Resources.getSystem().displayMetrics.density
                            * screenHeight) / context.resources.displayMetrics.density).roundToInt()
                }
                return statusBarHeight
            }
        } catch (e: Resources.NotFoundException) {
            // Do nothing
        }
        return 0
    }

    /**
     * From API 28 the window may extend into the cutout on the short edges. attributes is assigned
     * back because the window applies attribute changes only when they are set.
     */
    private fun enableCutoutMode(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.run {
                val wlp = attributes
                wlp.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                attributes = wlp
            }
        }
    }

    fun addStatusBarPadding(context: Context, targetView: View): StatusBarUtils {
        val statusBarHeight = getStatusBarHeight(context)
        val params = targetView.layoutParams
        // With WRAP_CONTENT or MATCH_PARENT the view's real height is unknown until layout, so the
        // change is posted to run afterwards. A fixed height is applied at once.
        if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT || params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            targetView.post { applyStatusBarHeight(params, targetView, statusBarHeight) }
        } else {
            applyStatusBarHeight(params, targetView, statusBarHeight)
        }
        return this
    }
}

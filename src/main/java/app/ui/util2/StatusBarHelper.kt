/*
 * Sets up an activity window so content draws behind a transparent status bar and into display
 * cutouts, and chooses light or dark bar icons. enableEdgeToEdge and setTransparentStatusBar
 * return the helper so calls can be chained, and both apply the cutout mode.
 */
package app.ui.util2

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat

object StatusBarHelper {

    /**
     * 让布局延伸到状态栏区域（沉浸式）
     */
    fun enableEdgeToEdge(window: Window): StatusBarHelper {
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lays content out under the status bar while keeping
        // insets steady. Assigning the value replaces any flags already on the decor view.
        val systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
        window.decorView.systemUiVisibility = systemUiVisibility
        applyCutoutMode(window)
        return this
    }

    /**
     * 设置状态栏和导航栏的文字颜色（深色/浅色）
     * @param window 当前窗口
     * @param lightMode true 为浅色模式（黑色文字），false 为深色模式（白色文字）
     */
    fun setLightStatusBars(window: Window, lightMode: Boolean) {
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = lightMode
            isAppearanceLightNavigationBars = lightMode
        }
    }

    /**
     * 设置状态栏完全透明（兼容低版本）
     */
    fun setTransparentStatusBar(window: Window):StatusBarHelper {
        applyStatusBarColor(window)
        applyCutoutMode(window)
        return this
    }

    fun applyStatusBarColor(window: Window) {
        // From Lollipop the bar colour can be set directly. On KitKat only the translucent flag is
        // available, and older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.apply {
                statusBarColor = Color.TRANSPARENT
                decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }
    }

    fun applyCutoutMode(window: Window) {
        // SHORT_EDGES lets the window extend into a cutout along the short screen edges. The
        // attributes are assigned back so that the window applies the change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val layoutParams = window.attributes.apply {
                layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            window.attributes = layoutParams
        }
    }
}

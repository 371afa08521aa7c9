/*
 * Answers whether the activity's screen has a notch and computes the visible window frame shrunk
 * by the notch insets. From API 29 up it reads the platform DisplayCutout from the decor view's
 * root insets. On API 26 to 28 it picks a checker by device brand, and that checker's hasCutout
 * decides whether getCutoutRect is used. Below 26 it reports no notch and zero insets.
 */
package app.notch

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.DisplayCutout
import androidx.annotation.RequiresApi
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import java.lang.reflect.InvocationTargetException
import java.util.Locale

object NotchHelper {
    @JvmStatic
    @Throws(IllegalAccessException::class, InvocationTargetException::class) fun hasNotch(activity: Activity): Boolean {
        val sdkInt = Build.VERSION.SDK_INT
        // The test is strictly greater than 28, so API 28 devices use the brand checker rather
        // than DisplayCutout.
        return if (sdkInt > 28) {
            getDisplayCutout(activity) != null
        } else if (sdkInt >= 26) {
            val notchChecker = getNotchChecker()
            notchChecker.hasCutout(activity)
        } else {
            false
        }
    }

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    @JvmStatic
    fun getNotchInsets(activity: Activity): Rect {
        // Starts from the window's visible display frame and moves each edge inward by the
        // matching inset; for example, frame (0,0,1080,2340) with a top inset of 80 becomes
        // (0,80,1080,2340).
        val visible = getVisibleFrame(activity)
        val insets: Rect
        val sdkInt = Build.VERSION.SDK_INT
        insets = when {
            sdkInt > 28 -> {
                getCutoutInsets(activity)
            }
            sdkInt >= 26 -> {
                getVendorInsets(activity)
            }
            else -> {
                Rect(0, 0, 0, 0)
            }
        }
        visible.left += insets.left
        visible.top += insets.top
        visible.right -= insets.right
        visible.bottom -= insets.bottom
        return visible
    }

    /**
     * Returns an empty rect when the checker reports no cutout or cannot size one, so the caller
     * always has a rect to subtract.
     */
    @RequiresApi(api = 26) @Throws(IllegalAccessException::class, InvocationTargetException::class) private fun getVendorInsets(activity: Activity): Rect {
        val notchChecker = getNotchChecker()
        return if (notchChecker.hasCutout(activity)) {
            notchChecker.getCutoutRect(activity) ?: Rect()
        } else {
            Rect()
        }
    }

    /**
     * Safe insets are zero on edges without a cutout, and a null cutout yields an empty rect.
     */
    @RequiresApi(api = 28) private fun getCutoutInsets(activity: Activity): Rect {
        val displayCutout = getDisplayCutout(activity)
                ?: return Rect()
        return Rect(displayCutout.safeInsetLeft, displayCutout.safeInsetTop, displayCutout.safeInsetRight, displayCutout.safeInsetBottom)
    }

    @RequiresApi(28) private fun getDisplayCutout(activity: Activity): DisplayCutout? {
        // Root insets are null until the decor view is attached, and this throws instead of
        // reporting no notch, so call it only after the window is attached.
        val rootWindowInsets = activity.window.decorView.rootWindowInsets
                ?: throw NullPointerException(decryptString(byteArrayOf(), 75))
        return rootWindowInsets.displayCutout
    }

    /**
     * Upper-casing with Locale.ROOT keeps the match independent of the default locale; an
     * unmatched brand falls back to the base checker, which never reports a cutout.
     */
    @RequiresApi(26) private fun getNotchChecker(): DimenNotchChecker {
        val brand = brand.uppercase(Locale.ROOT)
        return when (brand) {
            decryptString(byteArrayOf(), 119) -> PropertyNotchProvider()
            StringDecoder.decode(byteArrayOf(), 97) -> FeatureNotchChecker()
            StringDecoder.decode(byteArrayOf(), 162) -> ReflectionNotchChecker()
            decryptString(byteArrayOf(), 72) -> HuaweiNotchProvider()
            else -> DimenNotchChecker()
        }
    }

    private val brand: String
        get() = Build.BRAND

    private fun getVisibleFrame(activity: Activity): Rect {
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        return rect
    }

    private fun logDebug(`object`: Any) {
        Log.d(StringDecoder.decode(byteArrayOf(), 0), `object`.toString())
    }
}

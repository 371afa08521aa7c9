package app.notch

import android.content.Context
import android.graphics.Rect

/** What NotchHelper asks a vendor notch checker: whether the screen has a cutout and where it lies. */
interface ADInitListener {
    fun hasCutout(context: Context): Boolean

    fun getCutoutRect(context: Context): Rect?
}

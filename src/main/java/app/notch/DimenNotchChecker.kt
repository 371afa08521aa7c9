/*
 * Default vendor cutout checker: it reports no cutout, but it can size one from a dimension
 * resource looked up by name. It then places that height on the screen edge that matches the
 * current rotation. Subclasses override only hasCutout.
 */
package app.notch

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.WindowManager
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import java.lang.reflect.InvocationTargetException

@SuppressLint("DiscouragedApi", "InternalInsetResource")
open class DimenNotchChecker : ADInitListener {
    @Throws(IllegalAccessException::class, InvocationTargetException::class) override fun hasCutout(context: Context): Boolean {
        return false
    }

    /**
     * getIdentifier returns 0 when no resource matches, so the height becomes 0 and the result is
     * an all-zero rect.
     */
    override fun getCutoutRect(context: Context): Rect? {
        val identifier = context.resources.getIdentifier(decryptString(byteArrayOf(), 47),
            StringDecoder.decode(byteArrayOf(), 207), decryptString(byteArrayOf(), 134))
        val height = if (identifier > 0) context.resources.getDimensionPixelOffset(identifier) else 0
        return getRotatedRect(context, height)
    }

    /**
     * Rotation 0 insets the top, 1 the left and 3 the right, while 2 insets nothing; for example,
     * height 80 at rotation 1 gives Rect(80,0,0,0).
     */
    fun getRotatedRect(mContext: Context, height: Int): Rect {
        val mWindowManager = mContext.getSystemService(StringDecoder.decode(byteArrayOf(), 98)) as WindowManager
        val defaultDisplay = mWindowManager.defaultDisplay
        return when (defaultDisplay.rotation) {
            1 -> Rect(height, 0, 0, 0)
            3 -> Rect(0, 0, height, 0)
            0 -> Rect(0, height, 0, 0)
            else -> Rect(0, 0, 0, 0)
        }
    }

}

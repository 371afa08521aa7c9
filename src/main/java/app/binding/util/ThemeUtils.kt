/*
 * Turns theme attributes into colors or color resource ids: each getter resolves an attribute
 * through resolveThemeAttr and, when that yields 0, falls back to a color parsed from a decoded
 * string or to a fixed color resource.
 */
package app.binding.util

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.core.content.ContextCompat
import app.util.codec.decryptString
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder

/**
 * Theme color utilities
 */
object ThemeUtils {
    @JvmStatic
    fun getThemeColor(context: Context): Int {
        val resId = resolveThemeAttr(context, R.attr.ysd)
        // A nonzero id means the attribute resolved to a resource reference, so ContextCompat
        // reads that color for the current configuration.
        return if (resId != 0)
            ContextCompat.getColor(context, resolveThemeAttr(context, R.attr.ysd))
        else Color.parseColor(decryptString(byteArrayOf(), 164))
    }

    @JvmStatic
    fun getAccentColor(context: Context): Int {
        val resId = resolveThemeAttr(context, R.attr.dnq)
        return if (resId != 0)
            ContextCompat.getColor(context, resolveThemeAttr(context, R.attr.dnq))
        else Color.parseColor(StringDecoder.decode(byteArrayOf(), 165))
    }

    @JvmStatic
    fun getThemeColorRes(context: Context): Int {
        val resId = resolveThemeAttr(context, R.attr.dnq)
        // Returns an id, not a color, so callers must still resolve it.
        return if (resId == 0) R.color.k52 else resId
    }

    @JvmStatic
    fun getSecondaryColor(context: Context): Int {
        val resId = resolveThemeAttr(context, R.attr.vt2)
        return if (resId != 0)
            ContextCompat.getColor(context, resolveThemeAttr(context, R.attr.vt2))
        else Color.parseColor(decryptString(byteArrayOf(), 204))
    }

    /**
     * Resolve theme attribute, returns 0 if not found
     */
    @JvmStatic
    fun resolveThemeAttr(context: Context, attributeId: Int): Int {
        val outValue = TypedValue()
        // Passing true follows references to the final resource; resourceId stays 0 when the
        // attribute is missing or holds a literal value.
        context.theme.resolveAttribute(attributeId, outValue, true)
        return outValue.resourceId
    }
}

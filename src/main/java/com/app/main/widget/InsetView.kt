/*
 * Sizes an empty view to the window's top system inset, so it can hold the space under the status
 * bar. onApplyWindowInsets copies the insets once into a shared Rect and asks for a new layout.
 * onMeasure then reads the stored top value as the view's height.
 */
package com.app.main.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import app.binding.DebugLog
import app.util.codec.decryptString
import com.u.boh.StringDecoder

class InsetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    /**
     * Once stored, these values stay fixed for the view's lifetime unless the stored top is zero,
     * which lets later insets overwrite them.
     */
    private val systemInsets = Rect()

    /**
     * Splits the spec into mode and size and lets the caller's lambda choose the result.
     */
    private inline fun resolveMeasureSpec(measureSpec: Int, defaultSize: (Int, Int) -> Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        return defaultSize(specMode, specSize)
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // After a non-zero top has been stored, later inset dispatches pass through unchanged.
        if (systemInsets.top > 0) {
            return insets
        }

        systemInsets.left = insets.systemWindowInsetLeft
        systemInsets.top = insets.systemWindowInsetTop
        systemInsets.right = insets.systemWindowInsetRight
        systemInsets.bottom = insets.systemWindowInsetBottom


        DebugLog.Log2.debug(
            "${StringDecoder.decode(byteArrayOf(), 40)}$systemInsets${StringDecoder.decode(byteArrayOf(), 95)}${this.hashCode()}${decryptString(byteArrayOf(), 226)}${insets.isConsumed}".toString()
        )
        // Lays out again only when the stored top differs from the current height, for example a
        // top of 72 while the measured height is still 0.
        if (systemInsets.top != measuredHeight) {
            requestLayout()
        }
        return insets
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width follows the measure spec; height is always the top system inset
        val widthSize = resolveMeasureSpec(widthMeasureSpec) { _, specSize ->
            specSize
        }
        val heightSize = resolveMeasureSpec(widthMeasureSpec) { _, _ ->
            systemInsets.top
        }
        setMeasuredDimension(widthSize, heightSize)
    }


    companion object {
        @JvmField
        val TAG: String =
            StringDecoder.decode(byteArrayOf(), 241);
    }


}

/*
 * Converts sizes between pixels, dp and sp using the system display metrics, and measures a view
 * outside any layout pass to find its width and height. The four conversions round to the nearest
 * int by adding 0.5 before truncating. For example, with a density of 2.75, 10 dp gives 27.5 +
 * 0.5, which truncates to 28 px.
 */
package app.crypto

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

object ViewMeasureUtils {
    

    fun spToPx(sp: Float): Int {
        val metrics = Resources.getSystem().displayMetrics
        return (sp * metrics.scaledDensity + 0.5f).toInt()
    }

    fun pxToSp(px: Float): Int {
        val metrics = Resources.getSystem().displayMetrics
        return (px / metrics.scaledDensity + 0.5f).toInt()
    }

    fun dpToPx(dp: Float): Int {
        val metrics = Resources.getSystem().displayMetrics
        return (dp * metrics.density + 0.5f).toInt()
    }

    fun pxToDp(px: Float): Int {
        val metrics = Resources.getSystem().displayMetrics
        return (px / metrics.density + 0.5f).toInt()
    }

    /**
     * getViewWidth and getViewHeight each run a full measure pass, so when both sizes are needed,
     * call measureView once.
     */
    fun getViewWidth(view: View): Int {
        val size = measureView(view)
        return size[0]
    }

    fun getViewHeight(view: View): Int {
        val size = measureView(view)
        return size[1]
    }

    /**
     * 测量View的宽和高
     *
     * @param view 待测量的View
     *
     * @return int[] {width, height}
     */
    fun measureView(view: View): IntArray {
        val size = IntArray(2)
        var layoutParams = view.layoutParams
        if (layoutParams == null) {
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // 测量不约束方向的View大小
        val widthSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width)
        // The height skips getChildMeasureSpec: a positive height in pixels is measured EXACTLY,
        // and any other value, including the negative MATCH_PARENT and WRAP_CONTENT, leaves the
        // height unbounded.
        val heightSpec = layoutParams.height
        // 根据提供的LayoutParams生成MeasureSpec
        // 根据View不同的MeasureSpec模式和LayoutParams获取相应的MeasureSpec
        view.measure(widthSpec, if (heightSpec > 0) View.MeasureSpec.makeMeasureSpec(heightSpec, View.MeasureSpec.EXACTLY) else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // measure stores its results on the view itself, so they stay readable after this call as
        // well.
        size[0] = view.measuredWidth
        size[1] = view.measuredHeight
        return size
    }

    fun toPixels(value: Float, unit: Int): Float {
        val metrics = Resources.getSystem().displayMetrics
        // Physical units use the horizontal xdpi, where 1 pt is 1/72 inch and 1 mm is 1/25.4 inch;
        // for example, 12 pt at 440 xdpi gives about 73.3 px, and an unknown unit gives 0f instead
        // of an error.
        return when (unit) {
            TypedValue.COMPLEX_UNIT_PX -> value
            TypedValue.COMPLEX_UNIT_DIP -> value * metrics.density
            TypedValue.COMPLEX_UNIT_SP -> value * metrics.scaledDensity
            TypedValue.COMPLEX_UNIT_PT -> value * metrics.xdpi * (1.0f / 72)
            TypedValue.COMPLEX_UNIT_IN -> value * metrics.xdpi
            TypedValue.COMPLEX_UNIT_MM -> value * metrics.xdpi * (1.0f / 25.4f)
            else -> 0f
        }
    }
}

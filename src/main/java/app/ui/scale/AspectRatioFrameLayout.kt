/*
 * Hosts one child that is measured and laid out at a fixed content size, then scaled so it fills
 * the container's width, with the height following the content's aspect ratio. setContent stores
 * the size and mode. onMeasure computes scaleFactor and onLayout applies it, so layout uses the
 * factor from the latest measure pass. When the mode is not 4 or the size is unknown, plain
 * FrameLayout behaviour applies.
 */
package app.ui.scale

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.util.codec.decryptString

class AspectRatioFrameLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var scaleMode = 0
    private var contentWidth = 0
    private var contentHeight = 0
    private var scaleFactor = 1f

    fun setContent(
            content: View,
            contentWidth: Int,
            contentHeight: Int,
            scaleMode: Int
    ) {
        this.contentWidth = contentWidth
        this.contentHeight = contentHeight
        this.scaleMode = scaleMode
        // Resetting the factor keeps a value from earlier content out of use until the next
        // measure pass recomputes it.
        scaleFactor = 1f

        addView(content)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (shouldScale()) {
            measureScaledContent(widthMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (shouldScale()) {
            layoutScaledContent(left, top, right, bottom)
        } else {
            super.onLayout(changed, left, top, right, bottom)
        }
    }

    // Scaling applies only in mode 4 with a known content size
    private fun shouldScale(): Boolean {
        return scaleMode == 4 && contentWidth > 0 && contentHeight > 0
    }

    private fun measureScaledContent(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val child = getChildAt(0) ?: return

        val desiredWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val contentAreaWidth = desiredWidth - paddingStart - paddingEnd
        // Example: a 1080 px width with no padding and content 360 px wide gives a factor of 3.0,
        // and content 640 px high then gives a measured height of 1920.
        scaleFactor = contentAreaWidth.toFloat() / contentWidth.toFloat()
        val scaledHeight = (contentHeight.toFloat() * scaleFactor).toInt() + paddingTop + paddingBottom

        setMeasuredDimension(desiredWidth, scaledHeight)

        // The child is measured at its unscaled content size, and its on-screen size comes only
        // from scaleX and scaleY set during layout.
        val childWidthSpec = MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY)
        val childHeightSpec = MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY)
        child.measure(childWidthSpec, childHeightSpec)
    }

    // Lays the child out at its content size, centered, and scales it to fit the width
    private fun layoutScaledContent(left: Int, top: Int, right: Int, bottom: Int) {
        val child = getChildAt(0) ?: return

        val viewWidth = right - left
        val viewHeight = bottom - top
        val availableWidth = viewWidth - paddingStart - paddingEnd
        val availableHeight = viewHeight - paddingTop - paddingBottom

        // Worked example: an available area of 1080x1920 with content of 360x640 gives overflows
        // of -720 and -1280. The child then spans 360 to 720 horizontally and 640 to 1280
        // vertically, centred in the area. Scaling by 3.0 about the default centre pivot makes it
        // fill the whole area.
        val overflowX = contentWidth - availableWidth
        val overflowY = contentHeight - availableHeight
        val extraLeft = -overflowX / 2
        val extraRight = overflowX / 2
        val extraTop = -overflowY / 2
        val extraBottom = overflowY / 2

        val childLeft = paddingStart + extraLeft
        val childRight = viewWidth - paddingEnd + extraRight
        val childTop = paddingTop + extraTop
        val childBottom = viewHeight - paddingBottom + extraBottom

        child.apply {
            scaleX = scaleFactor
            scaleY = scaleFactor
            layout(childLeft, childTop, childRight, childBottom)
        }
    }

    companion object {
        @JvmField
        val DECODED_NAME = decryptString(byteArrayOf(), 142)
    }
}

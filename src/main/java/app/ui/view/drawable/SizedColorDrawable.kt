/*
 * Paints one solid color into its bounds shrunk by per-side insets, and reports the width and
 * height given at construction as its intrinsic size. A color of 0 skips drawing; the paint and
 * rect are created lazily on the first real draw and reused afterwards.
 */
package app.ui.view.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

class SizedColorDrawable(private val width: Int, private val height: Int) : Drawable() {

    // creates a square drawable by setting same width and height
    constructor(size: Int) : this(size, size)

    /**
     * Changing it does not invalidate, so callers must trigger the redraw.
     */
    var color = 0

    private var insetLeft: Int = 0
    private var insetTop: Int = 0
    private var insetRight: Int = 0
    private var insetBottom: Int = 0

    private val paint: Paint by lazy { Paint() }
    private val rectBuffer: Rect by lazy { Rect() }

    override fun draw(canvas: Canvas) {
        if (color == 0) {
            return
        }
        paint.color = color
        // For example, bounds (0,0,100,40) with 4 px insets on every side draw (4,4,96,36); insets
        // larger than half a side leave an empty or inverted rect.
        rectBuffer.set(bounds)
        rectBuffer.left += insetLeft
        rectBuffer.top += insetTop
        rectBuffer.right -= insetRight
        rectBuffer.bottom -= insetBottom
        canvas.drawRect(rectBuffer, paint)
    }

    override fun getIntrinsicHeight() = height
    override fun getIntrinsicWidth() = width
    override fun getOpacity() = PixelFormat.TRANSPARENT
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}

    /**
     * Only stored here; the new insets take effect at the next draw because nothing is
     * invalidated.
     */
    fun setInsets(left: Int, top: Int, right: Int, bottom: Int) {
        insetLeft = left
        insetTop = top
        insetRight = right
        insetBottom = bottom
    }
}

/*
 * Draws a filled rectangle or rounded rectangle with an optional stroke, switching fill and stroke
 * colors while the pressed state is set. onBoundsChange copies the bounds into a float rect used
 * by draw and getOutline, and in pill mode recomputes the corner radius as half the height.
 * onStateChange tracks pressed only when pressedColor is nonzero, which is also the condition
 * under which isStateful reports true. Most property setters call invalidateSelf so the next draw
 * picks up the change, and setSize and setPaddings feed the intrinsic size and getPadding.
 */
package app.ui.view.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.StateSet
import androidx.annotation.RequiresApi
import app.util.display.DisplayUtils as DensityUtils

/**
 * Non-ninepatched drawable with mutable background and corners
 */
@Suppress("MemberVisibilityCanBePrivate")
class RoundRectDrawable(context: Context?, color: Int) : Drawable() {
    /**
     * The factories pass a null context, so the initial corner radius is 5 px before any override.
     */
    companion object {

        @JvmStatic
        fun createPill(color: Int): RoundRectDrawable {
            return RoundRectDrawable(null, color).apply { pill = true }
        }

        @JvmStatic
        fun create(color: Int, cornerRadiusPx: Float): RoundRectDrawable {
            return RoundRectDrawable(null, color).apply { cornerRadius = cornerRadiusPx }
        }

        @JvmStatic
        fun createOutline(cornerRadiusPx: Float): RoundRectDrawable {
            // With fill color 0, draw paints only a stroke, and only once defaultStrokeColor is
            // set.
            return RoundRectDrawable(null, 0).apply {
                this.cornerRadius = cornerRadiusPx
            }
        }
    }

    private val statePressed = intArrayOf(android.R.attr.state_pressed)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.style = Paint.Style.FILL
    }

    var color: Int = color
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }
    /**
     * This stroke color is used only while pressed, so a change redraws only when it is visible.
     */
    var strokeColor: Int = 0
        set(value) {
            if (field != value) {
                field = value
                if (pressed) {
                    invalidateSelf()
                }
            }
        }
    var defaultStrokeColor: Int = 0
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }
    var strokeWidth: Float = 1f

    var pressedColor: Int = 0
        set(value) {
            if (field != value) {
                field = value
                if (pressed) {
                    invalidateSelf()
                }
            }
        }

    /**
     * With a context the default radius is 2 dp converted to pixels; otherwise it is 5 pixels.
     */
    var cornerRadius: Float = if (context != null) DensityUtils.dpToPx(context, 2f).toFloat() else 5f
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }

    /**
     * Read only in onBoundsChange, so setting it takes effect at the next bounds change.
     */
    var pill: Boolean = false

    private var pressed = false
    private val bounds = RectF()

    private val padding = Rect()
    private val size = Point()

    fun setCornerRadius(px: Int) {
        cornerRadius = px.toFloat()
    }

    fun setSize(width: Int, height: Int) {
        size.set(width, height)
        invalidateSelf()
    }

    fun setPaddings(left: Int, top: Int, right: Int, bottom: Int) {
        padding.set(left, top, right, bottom)
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        // A pressedColor of 0 means there is no pressed fill, so the normal color is kept.
        paint.color = if (pressed && pressedColor != 0) pressedColor else color
        val drawStroke = if (pressed && strokeColor != 0) strokeColor else defaultStrokeColor
        // Nothing is painted when fill and stroke are both 0; a nonzero color with zero alpha
        // still goes through the draw calls.
        if (paint.color == 0 && drawStroke == 0) {
            return
        }

        // Radii of 1 px or less draw a plain rectangle using the integer bounds.
        if (cornerRadius > 1f) {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)
        } else {
            canvas.drawRect(getBounds(), paint)
        }

        if (drawStroke != 0) {
            // The paint is shared, so the fill style is restored after stroking; the color is
            // reset at the start of the next draw.
            val lastStyle = paint.style
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.color = drawStroke
            if (cornerRadius > 1f) {
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)
            } else {
                canvas.drawRect(getBounds(), paint)
            }
            paint.style = lastStyle
        }
    }

    override fun getIntrinsicHeight(): Int {
        // Falls back to 35 when setSize was not called or was given a nonpositive value.
        return if (size.y <= 0) 35 else size.y
    }

    override fun getIntrinsicWidth(): Int {
        return if (size.x <= 0) 35 else size.x
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    @RequiresApi(21)
    override fun getOutline(outline: Outline) {
        if (cornerRadius > 1f) {
            outline.setRoundRect(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt(), cornerRadius)
        } else {
            outline.setRect(getBounds())
        }
        outline.alpha = 1f
    }

    /**
     * reports the explicit padding only when all four sides are set
     */
    override fun getPadding(padding: Rect): Boolean {
        // keep provided padding
        return if (this.padding.left != 0 && this.padding.top != 0 && this.padding.right != 0 && this.padding.bottom != 0) {
            // For example, padding (8,8,8,0) has a zero side, so the base Drawable padding is
            // reported instead.
            padding.set(this.padding)
            true
        } else {
            super.getPadding(padding)
        }
    }

    override fun isStateful(): Boolean {
        return if (pressedColor != 0) {
            true
        } else super.isStateful()
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        this.bounds.set(bounds)
        if (pill) {
            // For example, bounds 48 px high give radius 24, so the short ends become half
            // circles.
            cornerRadius = this.bounds.height() / 2.0f
        }
    }

    override fun onStateChange(stateSet: IntArray): Boolean {
        // Without a pressed color the pressed flag is never updated and keeps its last value.
        if (pressedColor == 0) return false

        val wasPressed = pressed
        // Matches when stateSet contains state_pressed; returning true on a change tells the view
        // to redraw.
        pressed = StateSet.stateSetMatches(statePressed, stateSet)
        return if (wasPressed != pressed) {
            true
        } else {
            super.onStateChange(stateSet)
        }
    }

    /**
     * we can't change opacity
     */
    override fun setAlpha(alpha: Int) {}

    /**
     * we're always colored
     */
    override fun setColorFilter(colorFilter: ColorFilter?) {}
}

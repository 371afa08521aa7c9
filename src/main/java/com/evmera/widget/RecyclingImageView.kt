/*
 * An image view that drops its drawable on detach and restores it on reattach, if nothing else was
 * set meanwhile and the bitmap is still usable. savedDrawable carries the drawable across each
 * detach and attach pair. onDraw logs any drawing exception and clears the image instead of
 * letting it propagate. A separate map caches view lookups by id until clearCache empties it.
 */
package com.evmera.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.util.LogUtils
import app.util.codec.decryptString

/**
 * 脱离窗口时释放图片、重新附加到窗口时恢复图片的 ImageView
 */
class RecyclingImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Written only on detach and never reset, so the view keeps a reference to the last detached
     * drawable.
     */
    private var savedDrawable: Drawable? = null

    // findCachedView 使用的视图缓存
    @JvmField
    val viewCache = mutableMapOf<Int, View>()

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        savedDrawable?.let { drawable ->
            if (this.drawable == null && isValidDrawable(drawable)) {
                setImageDrawable(drawable)
            }
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        savedDrawable = drawable
        setImageDrawable(null)
    }

    /**
     * 检查 Drawable 是否仍可显示（位图存在且未被回收）
     */
    private fun isValidDrawable(drawable: Drawable?): Boolean {
        if (drawable == null) return false

        if (drawable is BitmapDrawable) {
            // A BitmapDrawable with no bitmap or a recycled one is rejected; other drawable types
            // pass unchecked.
            val bitmap = drawable.bitmap ?: return false
            if (bitmap.isRecycled) return false
        }

        return true
    }

    /**
     * 安全的 onDraw 处理
     */
    public override fun onDraw(canvas: Canvas?) {
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
            LogUtils.error(decryptString(byteArrayOf(), 72), e)
            // 清理有问题的 Drawable
            setImageDrawable(null)
        }
    }

    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        // Only successful lookups are stored, so a missing id is searched again on every call.
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    fun clearCache() {
        viewCache.clear()
    }
}

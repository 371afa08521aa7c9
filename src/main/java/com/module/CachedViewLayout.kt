/*
 * Reserves a blank strip exactly as tall as the status bar.
 */
package com.module

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.report.StatusBarUtils

/**
 * 占位视图：宽度按测量规格取默认值，高度等于状态栏高度
 */
class CachedViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An exact or at-most spec gives the spec size, and an unspecified spec gives
        // suggestedMinimumWidth; the height spec is never read.
        val realWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        setMeasuredDimension(realWidth,
            StatusBarUtils.getStatusBarHeight(context)
        )
    }
}

/*
 * Inflates a layout into the activity's decor view as a hidden overlay and toggles its visibility.
 * A click on the root hides it again unless isDismissOnClick is false.
 */
package app.ui.base.fragment

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

/**
 * 一个布局视图.
 * 使用inflate机制实现, 添加到 Activity 的 decorView 上
 */
open class InlineLayoutView(activity: Activity, @LayoutRes layoutId: Int, listener: OnInflatedListener? = null) {

    var view: View
    var isDismissOnClick = true

    init {
        // Assumes decorView is a FrameLayout. Otherwise this cast throws.
        val container = activity.window.decorView as FrameLayout
        // Inflating without attaching gives the view layout params from the container, and addView
        // then attaches it explicitly.
        view = LayoutInflater.from(activity).inflate(layoutId, container, false)

        view.visibility = View.GONE

        view.setOnClickListener { onViewClicked(view) }

        container.addView(view)

        // Runs after addView, so the listener receives a view already in the hierarchy.
        listener?.onInflated(view)
    }

    /**
     * ViewGroup 中视图点击的回调
     */
    private fun onViewClicked(view: View) {
        if (isDismissOnClick){ // 点击时是否需要关闭界面
            hide() // 触摸后隐藏
        }
    }

    open fun show() {
        view.visibility = View.VISIBLE
    }

    /**
     * 使用INVISIBLE时默认绘制宽高边界, 而GONE时不绘制
     */
    open fun hide() {
        view.visibility = View.INVISIBLE
    }

    /**
     * False both for the initial GONE state and after hide sets INVISIBLE.
     */
    val isVisible: Boolean
        get() = view.visibility == View.VISIBLE

    /**
     * 布局加载并添加完成后的回调
     */
    interface OnInflatedListener {
        fun onInflated(view: View)
    }

}

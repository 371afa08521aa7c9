/*
 * Base class for dialog fragments that inflate a data-binding layout, deliver a typed value
 * through a lazily created presenter, and size their own window. Callers open the dialog with
 * showObservable, which delegates to the presenter's showDialog, and setItem emits values through
 * that same presenter. The binding is created in createView. It gets this fragment as its
 * lifecycle owner one frame after onActivityCreated, and it is unbound in onDestroyView. The inner
 * FullWidthDialog reads the overridable background, width, height, elevation and gravity hooks
 * when it is created.
 */
package app.base.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.ui.base.PresenterDialogFragment
import app.ui.base.ScreenDimens
import app.ui.view.drawable.RoundRectDrawable
import app.util.display.DisplayUtils as DensityUtils
import io.reactivex.rxjava3.core.Observable
import kotlin.math.roundToInt

abstract class BaseDialogFragment2<T> : PresenterDialogFragment() {

    /**
     * Null before createView, or when createBinding returns null; kept so that the lifecycle owner
     * can be attached later and removed on teardown.
     */
    private var binding: ViewDataBinding? = null
    private var presenter: FragmentObservable<T>? = null
    /**
     * Width-to-height ratio. Any value above zero replaces getFixedHeight when the window is laid
     * out.
     */
    var widthRatio: Float = 0f

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding?

    abstract fun createPresenter(): FragmentObservable<T>

    open fun onBindingReady() {}

    open fun configureWindow(window: Window) {}

    /**
     * Built lazily on first use, which happens when the dialog window is created. The corner
     * radius is applied only if a context is attached at that point.
     */
    open val backgroundDrawable: Drawable by lazy {
        RoundRectDrawable(context, Color.WHITE).apply {
            context?.let { ctx ->
                setCornerRadius(DensityUtils.dp2px(ctx, 8))
            }
        }
    }

    /**
     * Screen width minus a margin of 72 passed through dp2px; without a context the raw 72 is
     * subtracted. For example, on a 1080-wide screen where dp2px returns 216, the width is 864.
     */
    open fun getDialogWidth(): Int =
        ScreenDimens.instance.getScreenWidth() - (context?.let { DensityUtils.dp2px(it, 72) } ?: 72)

    open fun getFixedHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * A negative value leaves the window's elevation unchanged.
     */
    open fun getElevation(): Int = -1

    /**
     * Zero keeps the window's default gravity.
     */
    open fun getGravity(): Int = 0

    /**
     * Created on the first call and reused afterwards, so setItem and showObservable work with the
     * same presenter instance.
     */
    private fun getPresenter(): FragmentObservable<T>? {
        if (presenter == null) {
            presenter = createPresenter()
        }
        return presenter
    }

    open fun setItem(item: T) {
        getPresenter()?.emitResult(item)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val b = createBinding(inflater, container)
        binding = b
        return b?.root
    }

    fun releaseBinding() {
        binding?.apply {
            unbind()
            setLifecycleOwner(null)
        }
        binding = null
    }

    /**
     * The presenter shows this fragment and returns the Observable that delivers the dialog's
     * values.
     */
    fun showObservable(fragmentManager: FragmentManager, event: String?): Observable<T> =
        getPresenter()!!.showDialog(fragmentManager, event, this@BaseDialogFragment2)

    /** Attaches the lifecycle owner to the binding on the next frame. */
    fun scheduleBindingReady() {
        // Deferring by one frame means onBindingReady runs only after the binding already has this
        // fragment as its lifecycle owner.
        Choreographer.getInstance().postFrameCallback { _ ->
            binding?.setLifecycleOwner(this@BaseDialogFragment2)
            onBindingReady()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        scheduleBindingReady()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the title area so the bound layout fills the dialog.
        setStyle(STYLE_NO_TITLE, 0)
    }

    /**
     * Uses the inner dialog class so that the window sizing below runs when the dialog is created.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        FullWidthDialog(context, theme)

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.apply {
            unbind()
            setLifecycleOwner(null)
        }
    }

    inner class FullWidthDialog(context: Context?, themeResId: Int) : AppCompatDialog(context, themeResId) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val window = window ?: return
            window.apply {
                setBackgroundDrawable(this@BaseDialogFragment2.backgroundDrawable)
                val preferredWidth = getDialogWidth()
                val fixedHeight = this@BaseDialogFragment2.getFixedHeight()
                // Example: a width of 864 with a widthRatio of 1.5 gives a height of 576.
                // Otherwise the fixed height is used, which is WRAP_CONTENT by default.
                val h = if (widthRatio > 0 && preferredWidth > 0) {
                    (preferredWidth / widthRatio).roundToInt()
                } else {
                    fixedHeight
                }
                setLayout(preferredWidth, h)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    setClipToOutline(true)
                }
                this@BaseDialogFragment2.getElevation().takeIf { it >= 0 }?.let {
                    decorView.elevation = it.toFloat()
                }
                if (this@BaseDialogFragment2.getGravity() != 0) {
                    setGravity(this@BaseDialogFragment2.getGravity())
                }
                // Runs last, so a subclass can override any of the window settings applied above.
                this@BaseDialogFragment2.configureWindow(window)
            }
        }

        /**
         * Decor padding is cleared on start so the content reaches the edges set by setLayout.
         */
        override fun onStart() {
            super.onStart()
            (window ?: return).decorView?.setPadding(0, 0, 0, 0)
        }
    }
}

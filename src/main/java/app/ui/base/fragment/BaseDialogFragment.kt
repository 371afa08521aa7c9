/*
 * Creates dialog fragments whose view binding is built by reflection from the subclass's type
 * argument, then sizes and positions the dialog window from overridable properties. The lifecycle
 * runs in order: onCreate sets the no-title style, onCreateView inflates the binding, and
 * onViewCreated may block cancelling, applies the window layout and sets isViewReady.
 * onDestroyView clears isViewReady again. dismissListener is called once on dismiss and then
 * dropped.
 */
package app.ui.base.fragment

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.ui.color.getFragmentColor
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

/**
 * 基础Dialog，提取常用方法
 */
abstract class BaseDialogFragment<Binding : ViewDataBinding> : DialogFragment(),
    View.OnClickListener {
    // 为 true 时禁止通过返回键和触摸外部区域关闭弹框
    open val isCancelableOnTouch: Boolean
        get() = true
    open val windowAnimations: Int
        get() =// 窗口动画效果, 0 表示不设置
            0
    open val gravity: Int
        get() =// 默认居中，
            Gravity.CENTER

    open val windowWidth: Int
        get() =// 默认包裹内容，
            ViewGroup.LayoutParams.WRAP_CONTENT

    open val windowHeight: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * Lazy, so the color is first resolved inside applyWindowLayout, after the view exists, and
     * the same drawable is reused later.
     */
    open val backgroundDrawable: Drawable by lazy {
        ColorDrawable(getFragmentColor(this, R.color.xyd))
    }
    /**
     * Assigned only in createBindingView. Reading it before onCreateView, or after the reflective
     * lookup failed, throws the lateinit access exception.
     */
    lateinit var binding: Binding

    /**
     *  当前界面是否准备就绪：是否已进行初始化, 可在初始化后影响前端互动
     */
    var isViewReady = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置无标题样式
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createBindingView(inflater, container)
    }

    override fun onDestroyView() {
        // Cleared before super runs, so any teardown code that checks the flag already sees false.
        isViewReady = false
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener is nulled after it is called, so a later dismiss does not call it again.
        // Callers must set a listener again before each show.
        dismissListener?.onDismissed()
        dismissListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 在视图创建后应用对话框配置
        if (isCancelableOnTouch) {
            configureDialog()
        }
        applyWindowLayout()
        isViewReady = true
    }

    override fun onClick(view: View) {
        // no impl
    }

    // region Dialog Callback
    abstract class BaseDialogCallback {
        open fun onCreated(fragment: BaseDialogFragment<*>, vararg result: Any?) {}
        open fun onStarted(fragment: BaseDialogFragment<*>, vararg result: Any?) {}
        open fun onDismissed() {}
        open fun onDestroyed(fragment: BaseDialogFragment<*>, vararg result: Any?) {}
    }

    // region Code Helper methods
    /**
     * 配置对话框 通过监听返回键事件
     */
    private fun configureDialog() {
        // Both flags are turned off, so neither back nor an outside tap cancels the dialog. The
        // key listener also consumes back so it does nothing.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener())
    }

    /**
     * 应用窗口属性
     */
    private fun applyWindowLayout() {
        val window = dialog?.window
        if (window != null) {
            window.setBackgroundDrawable(backgroundDrawable)
            val windowAttr = window.attributes
            windowAttr.gravity = gravity
            windowAttr.width = windowWidth
            windowAttr.height = windowHeight
            // 0 leaves the window's default animation unchanged.
            if (windowAnimations != 0) {
                windowAttr.windowAnimations = windowAnimations
            }
            // The attributes object is set back on the window so the changed gravity, size and
            // animation take effect.
            window.attributes = windowAttr
        }
    }

    /**
     * 使用反射方式创建视图Binding
     * 要求Fragment必须是带泛型参数的，否则会抛出异常
     */
    private fun createBindingView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Uses the direct superclass only, so a class extending BaseDialogFragment<SomeBinding>
        // works. A subclass of such a class may get a non-parameterized superclass, and the cast
        // fails outside the try.
        val superClass = javaClass.genericSuperclass as ParameterizedType
        try {
            val bindingClass = superClass.actualTypeArguments[0] as Class<*>
            // Looks up a method with the (LayoutInflater, ViewGroup, boolean) signature whose name
            // comes from StringDecoder.
            val bindingMethod = bindingClass.getDeclaredMethod(
                StringDecoder.decode(byteArrayOf(), 165),
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            // The receiver is null because the method is invoked statically. Passing false keeps
            // the root unattached, because the fragment adds the returned view itself.
            binding = bindingMethod.invoke(
                null,
                inflater,
                container,
                false
            ) as Binding
            // Ties bound LiveData to the view's lifecycle, so updates stop at onDestroyView rather
            // than at fragment destruction.
            binding.lifecycleOwner = viewLifecycleOwner
            return binding.root
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        // Reached only when a reflective call failed. The fragment then has no view and binding
        // stays uninitialized.
        return null
    }
    // endregion
    /**
     * 自定义的回调方法
     */
    var dismissListener: BaseDialogCallback? = null

    private class BackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(
            dialog: DialogInterface?,
            keyCode: Int,
            event: KeyEvent?
        ): Boolean {
            // Returns true for back on both down and up events, consuming it. Every other key
            // passes through.
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }
    // endregion
}

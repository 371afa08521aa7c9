/*
 * Inflates a data-binding layout and shows it in a full-screen dialog, with an optional way to
 * return an Int result. onCreateDialog builds a FullScreenDialog whose window takes its size,
 * gravity and flags from the fragment's open properties, and then calls the configureWindow hook.
 * onCreateView assigns binding, and onViewCreated then calls onViewReady followed by onDataReady.
 * showForResult, postResult and dismissWithResult all go through one lazily created result object,
 * so a result that is posted reaches the stream that showForResult returned.
 */
package app.ui.fragment.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.ui.dialog.result.AutoDisposeObserver
import app.ui.dialog.result.IntDialogResult
import app.ui.util2.StatusBarHelper
import io.reactivex.rxjava3.core.Observable

/**
 * BaseDialogFragment
 *
 * 基于 DataBinding 的对话框基类。
 * - 支持自定义 width/height（默认 MATCH_PARENT）
 * - 支持触摸外部取消控制
 * - 支持窗口对齐方式
 * - 支持子类定制 Window
 * - 支持结果回调（Observable）
 */
open class BaseDialogFragment<B : ViewDataBinding>(@param:LayoutRes private val layoutId: Int) : AppCompatDialogFragment() {

    /**
     * Created on first use by ensureResultSubject and reused afterwards, so showing the dialog and
     * posting a result share one instance.
     */
    private var resultSubject: AutoDisposeObserver<Int>? = null
    private fun ensureResultSubject(): AutoDisposeObserver<Int>? {
        if (resultSubject == null) {
            resultSubject = createResultSubject()
        }
        return resultSubject
    }
    /**
     * 返回当前 Dialog 的结果获取器。
     *
     * 默认使用 IntDialogResult，子类可覆盖。
     */
    open fun createResultSubject(): AutoDisposeObserver<Int> = IntDialogResult(this)

    /** 是否在点击外部时取消 Dialog  */
    open var isCanceledOnTouchOutside: Boolean = false

    /** Dialog 宽度（默认为 MATCH_PARENT）  */
    open val width: Int = WindowManager.LayoutParams.MATCH_PARENT

    /** Dialog 高度（默认为 MATCH_PARENT）  */
    open val height: Int = WindowManager.LayoutParams.MATCH_PARENT

    /** 为 false 时窗口添加 FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS  */
    open var isKeepStatusBar: Boolean = false

    /** Dialog 对齐方式，控制显示位置（NO_GRAVITY 时不设置）  */
    open val gravity: Int
        get() = Gravity.NO_GRAVITY



    /** DataBinding 实例（统一字段类型）  */
    lateinit var binding: B


    /** 创建全屏 Dialog（支持自定义参数）  */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // One flag drives three settings. When it is false, a touch outside does not close the
        // dialog, and neither the dialog nor the fragment can be cancelled.
        val context = context
        return if (context != null) {
            FullScreenDialog(context, theme).also {
                it.setCanceledOnTouchOutside(this.isCanceledOnTouchOutside)
                it.setCancelable(this.isCanceledOnTouchOutside)
                this.setCancelable(this.isCanceledOnTouchOutside)
            }
        } else {
            // With no context, the default dialog is used instead, so width, height, gravity and
            // configureWindow are not applied.
            super.onCreateDialog(savedInstanceState)
        }
    }

    /** 创建布局（默认绑定 DataBinding）  */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is a lateinit field and gets its value here; onDestroy later reads it.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Using the fragment as lifecycle owner lets LiveData expressions in the layout update
        // while the fragment is active.
        binding.setLifecycleOwner(this)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is unbound first, and only then is its lifecycle owner cleared.
        binding.unbind()
        binding.setLifecycleOwner(null)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewReady always runs before onDataReady, once per created view.
        onViewReady()
        onDataReady()
    }

    open fun onViewReady() {
        // 用户扩展
    }

    open fun onDataReady() {
        // 用户扩展
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** 全屏样式 Dialog（沉浸式逻辑统一复用）  */
    inner class FullScreenDialog(context: Context, theme: Int) : AppCompatDialog(context, theme) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // The window takes the outer fragment's width and height, which are MATCH_PARENT
                // by default, so it fills the screen.
                setLayout(width, height)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    setClipToOutline(true)
                }

                // The gravity is set only when a subclass overrides it; NO_GRAVITY keeps the
                // theme's placement.
                if (gravity != Gravity.NO_GRAVITY) {
                    this.setGravity(gravity)
                }

                // When isKeepStatusBar keeps its default of false, the window draws the system bar
                // backgrounds itself.
                if (!isKeepStatusBar) {
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                }

                // configureWindow is called last, so a subclass can override any setting made
                // above.
                configureWindow(this)
            }
        }

        override fun onStart() {
            super.onStart()
            window?.let {
                // This runs on every start, so edge-to-edge mode and the zero decor padding are
                // applied again after the dialog is shown again.
                StatusBarHelper.enableEdgeToEdge(it)
                it.decorView.setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * 提供可选的 window 配置接口，供子类覆写扩展
     */
    open fun configureWindow(window: Window) {
        // 用户扩展
    }
    open fun postResult(result: Int) {
        ensureResultSubject()?.emitResult(result)
    }
    /**
     * 展示 Dialog 并等待返回结果。
     *
     * @param fragmentManager FragmentManager
     * @param tag Fragment 标识符
     * @return Observable<Int> 流式结果接口
     */
    fun showForResult(
        fragmentManager: FragmentManager,
        tag: String?
    ): Observable<Int> {
        // 复用或创建结果获取器
        val subject = this@BaseDialogFragment.ensureResultSubject()
        // 返回绑定在该 Dialog 上的 Observable
        return subject!!.showDialogForResult(fragmentManager, tag, this)
    }
    /**
     * 分发结果并关闭 Dialog。
     *
     * @param result 结果值
     */
    fun dismissWithResult(result: Int) {
        // The result is posted before dismissAllowingStateLoss, which closes the dialog even after
        // the state has been saved.
        postResult(result)
        this@BaseDialogFragment.dismissAllowingStateLoss()
    }
}

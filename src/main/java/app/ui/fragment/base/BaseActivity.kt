package app.ui.fragment.base

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.ext.config.AppConfig
import app.binding.ext.config.ConfigRegistry
import app.ui.fragment.dialog.callback.FragmentResultCallback
import com.app.viewmodel.BaseViewModel
import app.ui.util2.StatusBarHelper
import java.util.concurrent.atomic.AtomicReference

/**
 * Activity 基类
 * - 通过 DataBinding 设置布局
 * - 封装 initView / initData / onSetup 初始化流程
 * - 提供 ViewModel 创建钩子
 * - 支持状态栏样式设置（由子类决定）
 * - 可配置是否固定字体缩放
 */
abstract class BaseActivity<VB : ViewDataBinding, VM : BaseViewModel>(
    @param:LayoutRes @field:LayoutRes private val layoutId: Int
) : AppCompatActivity() {

    // 在 onResume / onPause 中通知的监听对象
    var lifecycleListener: AtomicReference<Any?> = AtomicReference<Any?>()
    /** ViewModel 实例（延迟创建） */
    val viewModel: VM by lazy { createViewModel() }

    private var initialized = false

    /**
    * 只调用一次 onFirstInit()。
    */
    fun initializeOnce() {
        if (!initialized) {
            initialized = true
            onFirstInit()
        }
    }

    override fun getResources(): Resources {
        // 返回 scaledResources
        return scaledResources
    }

    // 根据配置决定是否固定字体缩放
    val scaledResources: Resources
        get() {
            /**
             * 配置值为 true 或未设置时跟随系统字体大小；
             * false 时固定字体缩放为 1.0
             */
            val value = ConfigRegistry.get(AppConfig.appTag) as Boolean?
            return if (value ?: true) {
                // 跟随系统字体大小变化
                super.getResources()
            } else {
                // 不跟随系统的字体大小，固定使用100%字体大小
                val resources = this.createConfigurationContext(super.getResources().getConfiguration()).getResources()
                resources.getConfiguration().fontScale = 1.0f // 不跟随字体变化
                resources.getDisplayMetrics().scaledDensity = resources.getDisplayMetrics().density * resources.getConfiguration().fontScale // 维持字体尺寸
                resources
            }
        }

    /**
     * 可选占位符：由 initializeOnce() 调用，最多执行一次
     * （在 onPause 中 isFinishing 为 true 时触发）。
     * 子类无需强制重写。
     */
    open fun onFirstInit() {
        // 用户扩展
    }

    /**
     * Activity 生命周期：onCreate
     * @param savedInstanceState 保存的状态（横竖屏切换会触发）
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // 在 super 之前访问 lifecycle
        lifecycle

        // 设置透明状态栏
        val window = this.window
        StatusBarHelper.setTransparentStatusBar(window)
        applyStatusBarStyle(this)
        super.onCreate(savedInstanceState)
        // 初始化 DataBinding 并获取 Binding 对象
        @Suppress("UNCHECKED_CAST")
        val binding = DataBindingUtil.setContentView(this, layoutId) as VB
        onBindingCreated(binding)
        // 标准初始化流程（子类实现）
        initView(savedInstanceState)   // 初始化视图
        initData()                     // 数据初始化
        onSetup()

    }

    /**
     * binding 创建后调用。
     */
    fun onBindingCreated(binding: VB) {
        // 空实现
    }

    /**
     * 初始化视图（必须实现）
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 初始化数据（默认空实现）
     */
    open fun initData() {
        // 子类可选实现
    }

    /**
     * 初始化完成后的最终回调。
     *
     * 可以在此处注册监听、发起异步任务等。
     */
    open fun onSetup() {
        // 默认空实现，子类可选覆写
    }

    /**
     * Activity 生命周期：onPause
     * 通知 lifecycleListener；Activity 结束时调用 initializeOnce()。
     */
    override fun onPause() {
        super.onPause()
        val listener = lifecycleListener.get()
        if (listener != null && listener is FragmentResultCallback) {
            (listener as FragmentResultCallback).onPause(this)
        }
        if (this.isFinishing) initializeOnce()
    }

    /**
     * Activity 生命周期：onResume
     */
    override fun onResume() {
        super.onResume()
        val listener = lifecycleListener.get()
        if (listener != null && listener is FragmentResultCallback) {
            (listener as FragmentResultCallback).onResume(this)
        }
    }

    /**
     * 设置状态栏样式（黑 / 白）
     * @param context 上下文
     */
    fun applyStatusBarStyle(context: Context) {
        val styleBlack = statusBarDark
        if (styleBlack != null && context is Activity) {
            StatusBarHelper.setLightStatusBars(context.window, styleBlack)
        }
    }

    /**
     * 默认返回 null，此时不设置状态栏样式；
     * 非 null 时传给 StatusBarHelper.setLightStatusBars。
     */
    open val statusBarDark: Boolean?
        get() = null

    /**
     * 创建当前 Activity 对应的 ViewModel。
     *
     * 子类必须重写此方法以返回 ViewModel 的具体实例。
     * @return 当前 Activity 的 ViewModel 实例
     */
    abstract fun createViewModel(): VM
}

/*
 * Base fragment that inflates a data-binding layout and then calls subclass hooks in a fixed
 * order. onAttach applies the optional status bar style, onViewCreated calls initViews,
 * initListeners and initData, and the first onResume calls onFirstResume. Pause and resume are
 * forwarded to whatever FragmentResultCallback is held in resultRef, and a pause while the
 * activity is finishing triggers onActivityFinishing once. The view model is created lazily on
 * first access, and views that are looked up are cached until the view is destroyed.
 */
package app.ui.fragment.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.application.AppLogger
import app.ui.dialog.result.callback.FragmentResultCallback
import app.ui.util2.StatusBarHelper
import com.app.viewmodel.BaseViewModel
import java.util.concurrent.atomic.AtomicReference

abstract class BaseBindingFragment<VB : ViewDataBinding, VM : BaseViewModel>(
    @LayoutRes private val layoutResId: Int,
) : Fragment() {

    lateinit var binding: VB
    /**
     * This is not reset in onDestroyView, so onFirstResume runs once per fragment instance even
     * when its view is recreated.
     */
    private var firstResumeDone = false
    private var finishHandled = false

    private val viewCache = mutableMapOf<Int, View>()
    /**
     * onPause and onResume ignore any value that is not a FragmentResultCallback.
     */
    var resultRef: AtomicReference<Any?> = AtomicReference()

    /**
     * createViewModel runs on the first read of viewModel, not during construction.
     */
    private val viewModelLazy = lazy { createViewModel() }
    val viewModel: VM get() = viewModelLazy.value

    abstract fun createViewModel(): VM
    abstract fun initViews()

    open fun initListeners() {}   // không bắt buộc
    open fun initData() {}        // không bắt buộc
    open fun onFirstResume() {}   // không bắt buộc

    /** Cho Fragment tự set màu chữ status bar theo nền riêng của màn */
    open fun getLightStatusBarFlag(): Boolean? = null

    private fun applyWindowStyle(context: Context) {
        // A null flag leaves the status bar untouched, and nothing happens either when the context
        // is not an Activity.
        getLightStatusBarFlag()?.let { lightIcons ->
            (context as? Activity)?.let { StatusBarHelper.setLightStatusBars(it.window, lightIcons) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        applyWindowStyle(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListeners()
        initData()
    }

    /** Override để xử lý logic khi finish */
    open fun onActivityFinishing() {}

    private fun finishOnce() {
        if (!finishHandled) {
            finishHandled = true
            onActivityFinishing()
        }
    }

    override fun onPause() {
        super.onPause()
        (resultRef.get() as? FragmentResultCallback)?.onFragmentPaused(this)

        try {
            // requireActivity throws IllegalStateException when the fragment is detached, and that
            // exception is logged instead of crashing onPause.
            if (requireActivity().isFinishing) finishOnce()
        } catch (e: Exception) {
            AppLogger.logMessage(e.toString())
        }
    }

    override fun onResume() {
        super.onResume()
        if (!firstResumeDone) {
            onFirstResume()
            firstResumeDone = true
        }
        (resultRef.get() as? FragmentResultCallback)?.onFragmentResumed(this)
    }

    // View cache
    open fun getCachedView(@IdRes id: Int): View? =
        viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }

    open fun clearViewCache() = viewCache.clear()

    override fun onDestroyView() {
        super.onDestroyView()
        // getCachedView adds only views it actually finds, and clearing here drops the references
        // to the destroyed view hierarchy.
        clearViewCache()
    }
}

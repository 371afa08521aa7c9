/*
 * Shows a child fragment chosen by a key from the subclass, loading it through a view model shared
 * by the activity. Once the deferred run fires, the loading layout appears and the view model is
 * asked for the fragment. Its callback returns through the companion helper to handleResult, which
 * either places the fragment in the container or keeps the loading layout showing the result
 * message. Views looked up by id are cached until the view is destroyed.
 */
package app.fragment.loader

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.callback.Resource
import app.report.FragmentNavigator
import app.util.LogUtils as Logger2
import app.ui.base.BindingFragment
import app.ui.binding.ViewBindingBase
import app.util.codec.decryptString

/**
 * 容器基类Fragment
 * 职责：独立加载和显示指定类型的fragment
 */
abstract class ContainerFragment : BindingFragment<ViewBindingBase>() {
    
    /**
     * Scoped to the activity, so every container in that activity shares one instance; lazy, so
     * requireActivity runs only on first use.
     */
    private val viewModel: FragmentLoaderViewModel by lazy {
        ViewModelProvider(requireActivity())[FragmentLoaderViewModel::class.java]
    }
    
    /**
     * 获取要加载的fragment类型标识
     */
    abstract fun getContentKey(): String

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBindingBase {
        val binding = ViewBindingBase.inflate(inflater,container, false)
        // Subclasses turn the placeholder on by overriding isPlaceholderVisible; the default hides
        // it.
        if (isPlaceholderVisible()) {
            binding.placeholderView.visibility = View.VISIBLE
        } else {
            binding.placeholderView.visibility = View.GONE
        }
        return binding

    }

    open fun isPlaceholderVisible(): Boolean {
        return false
    }

    override fun onDeferredRun() {
        super.onDeferredRun()
        loadContent( )
    }



    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun findViewByIdCached(id: Int): View? {
        // When the view or the lookup is null, the inner return leaves before anything is stored,
        // so a miss is retried on the next call.
        return viewCache.getOrPut(id) { view?.findViewById(id) ?: return null }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the old view hierarchy and must not be returned once a new one is
        // created.
        clearViewCache()
    }

    
    /**
     * 加载内容
     */
    private fun loadContent() {
        Logger2.logDebug(decryptString(byteArrayOf(), 27), decryptString(byteArrayOf(), 121) + getContentKey())
        showLoading()
        
        val currentActivity = requireActivity()
        viewModel.loadFragment(currentActivity, getContentKey()) { result ->
            onResult(this, result)
        }
    }
    
    /**
     * 显示加载状态
     */
    private fun showLoading() {
        getBinding2().loadingLayout.visibility = View.VISIBLE
    }
    
    /**
     * 隐藏加载状态
     */
    private fun hideLoading() {
        getBinding2().loadingLayout.visibility = View.GONE
    }
    
    private fun handleResult(result: Resource<Fragment>) {
        val fragment = result.data
        if (fragment != null) {
            hideLoading()
            showFragment(fragment)
        } else {
            // On failure the loading layout stays visible with only the spinner hidden, so it
            // shows the message instead; a null message gives empty text.
            showLoading()
            getBinding2().progressView.visibility = View.GONE
            getBinding2().messageText.text = result.message ?: ""
        }
    }
    
    /**
     * 显示fragment
     */
    private fun showFragment(fragment: Fragment) {
        // The child fragment manager nests the loaded fragment inside this container's own view.
        FragmentNavigator.showFragment(childFragmentManager, fragment, getBinding2().fragmentContainer.id)
    }
    
    companion object {
        @JvmField
        val DECODED_VALUE: String = decryptString(byteArrayOf(), 30)

        private fun onResult(
            container: ContainerFragment,
            result: Resource<Fragment>
        ) {
            container.handleResult(result)
        }
    }
}

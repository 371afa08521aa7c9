/*
 * Shows a single web page whose URL arrives through ExpiringCache. initViews takes a UrlHolder
 * under a fixed key and copies its URL into the fragment. It then has WebViewModel configure the
 * WebView and loads the URL. A missing entry, or one that is not a UrlHolder, closes the activity
 * instead. Views that have been looked up are kept in a map, which is emptied when the view is
 * destroyed.
 */
package app.webview.page

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.cache.expiring.ExpiringCache
import app.core.ui.databinding.WebFragmentBinding
import app.ui.fragment.base.BaseBindingFragment
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder

/**
 * 通用 WebView 页面 Fragment
 */
class WebFragment : BaseBindingFragment<WebFragmentBinding, WebViewModel>(R.layout.fragment_web) {

    private var url: String = ""
    fun setUrl(url: String) { this.url = url }

    override fun createViewModel(): WebViewModel =
        ViewModelProvider(this, WebViewModel.WebViewModelFactory())[WebViewModel::class.java]

    override fun initViews() {
        // 从 ExpiringCache 取出页面参数，取不到则关闭页面
        val holder = ExpiringCache.getInstance().take(StringDecoder.decryptString(byteArrayOf(), 227)) as? UrlHolder
        // The safe cast also turns an entry of the wrong type into null. The return stops setup
        // for a page that is closing.
        if (holder == null) { requireActivity().finish(); return }

        holder.loadInto(this)
        // Settings and clients are applied before loadUrl so that they already take effect on the
        // first load.
        viewModel.configureWebView(binding.webView)
        binding.webView.loadUrl(url)
    }

    val viewCache15 = mutableMapOf<Int, View>()

    /**
     * Returns the cached view, or else looks it up in the current view and caches it. Before the
     * view exists, or for an unknown id, this yields null, and null is not cached.
     */
    override fun getCachedView(id: Int): View? = viewCache15[id] ?: view?.findViewById<View>(id)?.also { viewCache15[id] = it }

    override fun clearViewCache() = viewCache15.clear()

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 41)
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, views from the destroyed hierarchy would be returned after the view is
        // recreated.
        clearViewCache()
    }


}

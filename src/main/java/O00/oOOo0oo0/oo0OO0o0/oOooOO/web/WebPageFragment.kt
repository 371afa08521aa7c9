/*
 * Hosts a WebView page inside a fragment. When the activity is created, a request taken from
 * FragmentCache is given this fragment. A WebPageService is then resolved through ARouter and
 * yields a loader, and the activity-scoped WebViewModel configures the WebView before the URL
 * loads. Back presses first try the view model's history and otherwise finish the host activity.
 * Scrolling past two thirds of the screen height reports the URL once through EventService.
 */
package O00.oOOo0oo0.oo0OO0o0.oOooOO.web

import app.ui.task.FragmentCache
import app.ui.base.BindingFragment
import app.ui.base.PresenterActivity
import app.route.ext.get
import app.binding.DebugLog
import O00.oOOo0oo0.oo0OO0o0.oOooOO.binding.RouteParams
import O00.oOOo0oo0.oo0OO0o0.oOooOO.web.WebPageBinding
import app.route.service.EventService
import com.alibaba.android.arouter.launcher.ARouter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.u.boh.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.ScreenUtils

class WebPageFragment : BindingFragment<WebPageBinding>() {

    /**
     * Scoped to the activity, so fragments of the same activity share one instance;
     * NewInstanceFactory needs WebViewModel to have a no-argument constructor.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(WebViewModel::class.java)
    }

    @JvmField
    var url: String = ""

    @JvmField
    var title: String = ""

    @JvmField
    var isFullScreen: Boolean = false

    var navigator: WebPageService? = null

    @JvmField
    var route: String? = StringDecoder.decryptString(byteArrayOf(), 132)

    private val hasReportedScroll = AtomicBoolean(false)

    /**
     * Starts enabled, so it intercepts back presses as soon as it is registered.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val consumed = viewModel.goBackIfPossible(binding.webView)
            if (consumed) return
            // Disabling lets later back presses reach other handlers while the activity finishes.
            isEnabled = false
            DebugLog.Log2.debug(StringDecoder.decryptString(byteArrayOf(), 23))
            (activity as? PresenterActivity)?.let { act ->
                act.getScope().launch { act.finishActivity() }
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WebPageBinding {
        return WebPageBinding.inflate(inflater, container, false)
    }

    override fun onLazyLoad(savedInstanceState: Bundle?) {
        super.onLazyLoad(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val listener = FragmentCache.getInstance()
            .get<RouteLauncher.RouteRequest?>(StringDecoder.decryptString(byteArrayOf(), 231))
            ?: return
        listener.fillInfo(this)
        // 通过路由获取服务实例，仅在获取成功时替换
        (ARouter.getInstance()
            .build(StringDecoder.decryptString(byteArrayOf(), 253))
            .navigation() as? WebPageService)?.let { navigator = it }

        binding.setViewModel(viewModel)
        if (route.isNullOrEmpty()) route = StringDecoder.decryptString(byteArrayOf(), 112)
        // Loader is null when no navigator was found, and configureWebView and bind are then given
        // or skip a null loader.
        val loader = navigator?.openPage(route)
        viewModel.configureWebView(binding.webView, title, loader, isFullScreen)
        loader?.bind(
            requireActivity(),
            requireActivity(),
            binding.webView
        )
        // Stored before loading so reloadUrl has the URL to reload.
        viewModel.setUrl(url)
        binding.reloadView.setOnClickListener { viewModel.reloadUrl(binding.webView) }
        binding.webView.loadUrl(url)
        attachScrollListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Exceptions from teardown are swallowed so destroying the view never throws.
        try {
            binding.webView.run {
                stopLoading()
                destroy()
            }
        } catch (e: Exception) { /* ignore */ }
    }

    private fun attachScrollListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only on API 23 and above; older devices never report scrolling.
            binding.webView.setOnScrollChangeListener { _: View, _, scrollY: Int, _, _ ->
                if (!hasReportedScroll.get() && scrollY >= ((ScreenUtils.getScreenSize(activity)[1] * 2) / 3)) {
                    val service = RouteParams.instance.navigate(StringDecoder.decryptString(byteArrayOf(), 219)) as EventService?
                    service?.dispatch(url)
                    // Set even when no service was found, so the report is attempted at most once
                    // per fragment instance.
                    hasReportedScroll.set(true)
                }
            }
        }
    }
}

package app.ui.launch

import app.ui.fragment.base.BaseBindingFragment
import app.databinding.layout4.viewmodel.LaunchViewModel
import app.ui.host.ServiceLocator
import app.binding.permission.Permission
import app.binding.permission.PermissionRequester
import app.router.Router
import app.binding.layout3.LayoutBinding
import androidx.lifecycle.ViewModelProvider
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder

/**
 * Launch page.
 *
 * Looks up a [PermissionRequester] lazily via [ServiceLocator]. When none is
 * available, or when its callback reports `false`, it navigates to the next
 * page and finishes the activity.
 */
class LaunchFragment : BaseBindingFragment<LayoutBinding, LaunchViewModel>(R.layout.zq9), Permission {

    private val lazyModel: PermissionRequester? by lazy {
        ServiceLocator.get(PermissionRequester::class.java)
    }

    override fun createViewModel(): LaunchViewModel =
        ViewModelProvider(this)[LaunchViewModel::class.java]

    fun getModel(): PermissionRequester? = lazyModel

    /**
     * Navigate to the next page via [Router] and finish the current activity.
     */
    fun navigateAndFinish() {
        Router.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 42))
            .navigation()
        requireActivity().finish()
    }

    override fun initViews() {
        val requester = getModel()
        if (requester == null) {
            navigateAndFinish()
        } else {
            requester.requestPermission(this) { granted ->
                if (!granted) {
                    navigateAndFinish()
                }
            }
        }
    }
}

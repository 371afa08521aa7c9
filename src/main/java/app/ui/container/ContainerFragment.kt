/*
 * Hosts one child fragment inside the frame layout and shares LaunchViewModel with its activity.
 * On first resume it asks FragmentLoader for a fragment under a key returned by StringDecoder,
 * then swaps that fragment into the frame through FragmentHelper.
 */
package app.ui.container

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.application.FragmentHelper
import app.databinding.layout4.viewmodel.LaunchViewModel
import app.fragment.loader2.FragmentLoader
import app.ui.databinding.frame.FrameBinding
import app.ui.fragment.base.BaseBindingFragment
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder

class ContainerFragment : BaseBindingFragment<FrameBinding, LaunchViewModel>(R.layout.aj2) {

    override fun createViewModel(): LaunchViewModel {
        // Scoping the ViewModel to the activity gives this fragment the same LaunchViewModel
        // instance as anything else scoped to that activity.
        return ViewModelProvider(requireActivity())[LaunchViewModel::class.java]
    }

    override fun initViews() {}

    // Puts the fragment found under the decoded key into the frame layout
    override fun onFirstResume() {
        val currentBinding = binding
        val decrypt = StringDecoder.decrypt(byteArrayOf(), 161)
        val fragment: Fragment? = FragmentLoader.getFragment(decrypt)

        // If no fragment is found, the frame stays empty and nothing fails.
        if (fragment != null) {
            FragmentHelper.replaceFragment(childFragmentManager, currentBinding.frameLayout.id, fragment)
        }
    }
}

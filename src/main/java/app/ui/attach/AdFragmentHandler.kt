package app.ui.attach

import android.view.View
import androidx.fragment.app.FragmentContainerView

/** Takes the fragment containers of an ad-marked screen. */
class AdFragmentHandler : ViewAttachHook() {
    override fun shouldInterceptView(view: View) = view is FragmentContainerView
}

package app.ui.attach

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Takes the root views of the dialog fragments shown inside an ad-marked screen's content. */
class AdDialogHandler : ViewAttachHook() {
    override fun shouldInterceptView(view: View): Boolean {
        val fragment = runCatching { FragmentManager.findFragment<Fragment>(view) }.getOrNull()
        return fragment is DialogFragment && fragment.view === view
    }
}

package app.common.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Base of the app's content fragments: sets the status bar up once the view exists, and says whether
 * the fragment's loading dialog may be cancelled.
 */
abstract class BaseFragment : Fragment() {

    open fun isLoadingCancelable(): Boolean = true

    open fun setupStatusBar() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupStatusBar()
    }
}

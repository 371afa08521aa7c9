package app.ui.dialog.result.callback

import androidx.fragment.app.Fragment

/** A listener a binding fragment may hold in its resultRef: told when the fragment pauses and resumes. */
interface FragmentResultCallback {
    fun onFragmentPaused(fragment: Fragment)

    fun onFragmentResumed(fragment: Fragment)
}

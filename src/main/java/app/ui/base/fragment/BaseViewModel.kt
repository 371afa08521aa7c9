package app.ui.base.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The view model of a binding fragment: its [state] (loading, empty or a message) drives the fragment's
 * loading dialog.
 */
open class BaseViewModel : ViewModel() {
    val state = MutableLiveData<FragmentHelperBase>()
}

/*
 * Holds a lazily created provider and an observable data item that the UI can read or update.
 */
package app.binding.layouts

import androidx.lifecycle.MutableLiveData
import app.data.DataItem
import com.app.viewmodel.BaseViewModel
import app.provider.DefaultProvider

class DataViewModel : BaseViewModel() {

    private val repositoryLazy = lazy { DefaultProvider() }
    private val repository by repositoryLazy

    val liveData = MutableLiveData<DataItem>()
}

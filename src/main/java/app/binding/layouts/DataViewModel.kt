package app.binding.layouts

import androidx.lifecycle.MutableLiveData
import app.data.DataItem
import app.databinding.layout4.base.BaseViewModel
import app.provider.DefaultProvider

class DataViewModel : BaseViewModel() {

    private val repositoryLazy = lazy { DefaultProvider() }
    private val repository by repositoryLazy

    val liveData = MutableLiveData<DataItem>()
}

/*
 * Holds the state and actions behind a settings screen. A LiveData flag mirrors an SDK marker, and
 * handlers open a picker dialog, resume navigation and refresh the remote configuration.
 * refreshState copies the marker into the LiveData on the main thread. applySavedState later
 * pushes the LiveData value back to the marker and to the session manager.
 */
package app.debug.info

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.activity.tracker.SessionManager
import O00.oOOo0oo0.oo0OO0o0.oOooOO.sdk.NavigationDispatcher
import app.binding.layout2.SdkFlagWriter
import O00.oOOo0oo0.oo0OO0o0.oOoOOOO0.data.repository.ConfigRepository
import app.route.ext.findAppCompatActivity
import app.route.ext.showToast
import app.util.codec.decryptString
import com.app.viewmodel.BaseViewModel
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsViewModel : BaseViewModel() {

    private val enabledState = MutableLiveData<Boolean>()


   fun showPicker(context : View) {
       // Does nothing if the view's context has no AppCompat activity.
       context.context.findAppCompatActivity()?.let {
           AssetListFragment.newInstance().showObservable(it.supportFragmentManager , decryptString(byteArrayOf(),
               155)).subscribeBy(onNext = { })
       }
    }


    fun getEnabledState():MutableLiveData<Boolean>{
        return enabledState
    }

    fun applySavedState() {
        // A LiveData that was never set counts as disabled.
        val enable = enabledState.value ?: false
        // The marker is written only when it differs from the wanted value, but the session
        // manager is updated on every call.
        if (SdkFlagWriter.isMarkerActive() != enable)
            SdkFlagWriter.writeMarker(enable)
        SessionManager.getInstance().setEnabled(enable)
    }

    fun clearCache() {
        NavigationDispatcher.instance.resume()
    }

    fun loadSettings() {

        viewModelScope.launch {
            ConfigRepository.getInstance().refresh(true)
            // Runs after the refresh call returns within the same coroutine.
            showToast(getApplication() ,decryptString(byteArrayOf(), 115))
        }
    }

    suspend fun refreshState() {
        // LiveData.value has to be set on the main thread, so this switches context before
        // writing.
        withContext(Dispatchers.Main) {
            enabledState.value = SdkFlagWriter.isMarkerActive()
        }
    }

}
